package me.parlor.domain.data.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

/**
 * isProfileComplete checks the raw fields, so an "xx" placeholder counts as filled even though
 * getGender, getLanguage and getCountry return null for it.
 */
data class ParlorUser(
    /* os */
    val os: String = "android",

    /* email address */
    val emailAddress: String? = null,

    /* password */
    val password: String? = null,

    /* nickname */
    val nickName: String? = null,

    /* gender */
    private val gender: String? = null,

    /* age */
    val age: String? = null,

    /* language */
    private val language: String? = null,

    /* country */
    private val country: String? = null,

    /* puns */
    private val puns: String? = null,

    /* user agent string */
    val userAgent: String? = null,

    /* Parlor version */
    val parlorVersion: String? = null,

    /* Profile image url */
    private val imageUrl: String? = null,

    /* push_provider */
    val pushProvider: String? = null,

    /* push_providers */
    val pushProviders: String? = null,

    /* faces */
    private val faces: FacesModel = FacesModel(),

    /* parlor id */
    val parlorId: ParlorId = ParlorId(""),

    /* celebrity */
    val isCelebrity: Boolean = false,

    /* isVipCelebrity */
    val isVipCelebrity: Boolean = false,
    val isNew: Boolean = false,
    val enable: Boolean = false,
    val badImage: Boolean  = false,
    val rating: Double? = null,
    val ratingTotal: Double? = null,
    /* age entered at sign up */
    val signUpAge: Long? = null,
    /* profile name, the unique name the user chose */
    val profileName: String? = null
    ): Parcelable {
    
    companion object {
        /**
         * Android looks up CREATOR as a static field, so it must stay a plain field and not a
         * getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ParlorUser> = Creator()
    }
    
    class Creator : Parcelable.Creator<ParlorUser> {
        /**
         * Reads must follow writeToParcel field for field; a field added on only one side shifts
         * every later value.
         */
        override fun createFromParcel(parcel: Parcel) = ParlorUser(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<FacesModel>(ParlorUser::class.java.classLoader)!!,
            parcel.readParcelable<ParlorId>(ParlorUser::class.java.classLoader)!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<ParlorUser?> = arrayOfNulls(size)
    }
    
    /* Is user profile complete? */
    fun isProfileComplete(): Boolean =
        !(TextUtils.isEmpty(age) || TextUtils.isEmpty(country) ||
                TextUtils.isEmpty(gender) || TextUtils.isEmpty(language) ||
                TextUtils.isEmpty(nickName))
    
    /* gender, or null when it is the "xx" placeholder */
    fun getGender(): String? = gender.toEmptyIfNotCompete()
    
    /* language, or null when it is the "xx" placeholder */
    fun getLanguage(): String? = language.toEmptyIfNotCompete()
    
    /* country, or null when it is the "xx" placeholder */
    fun getCountry(): String? = country.toEmptyIfNotCompete()
    
    /*
     * getFaces
     * fills the first face from imageUrl if there are no faces yet
     */
    fun getFaces(): FacesModel {
        // This getter writes into the held faces object; the fill runs only while faces is empty
        // and imageUrl is set.
        if (faces.isEmpty() && imageUrl != null)
            faces[0] = Uri.parse(imageUrl)
        return faces
    }
    
    /*
     * imgUrl
     * Util function to get the current user image url
     */
    fun getImgUrl(): String? {
        // imageUrl is used only when there are no faces; otherwise the first face wins.
        return if(faces.isEmpty()) imageUrl
        else faces[0].uri.toString()
    }
    
    /*
     * getProfilePhotoUrl
     * first face when it is local, otherwise empty
     */
    fun getProfilePhotoUrl(): String =
        if (!faces.isEmpty() && faces[0].isLocal) faces[0].toString()
        else ""
    
    /*
     * getPuns
     * avoid null pointer exception
     */
    fun getPuns() : String = puns ?: ""
    
    /* Write a ParlorUser to the Parcel */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // os, faces and parlorId are non-null here, so the !! reads in Creator hold for data
        // written by this method.
        dest.writeString(os)
        dest.writeString(emailAddress)
        dest.writeString(password)
        dest.writeString(nickName)
        dest.writeString(gender)
        dest.writeString(age)
        dest.writeString(language)
        dest.writeString(country)
        dest.writeString(puns)
        dest.writeString(userAgent)
        dest.writeString(parlorVersion)
        dest.writeString(imageUrl)
        dest.writeString(pushProvider)
        dest.writeString(pushProviders)
        dest.writeParcelable(faces, flags)
        dest.writeParcelable(parlorId, flags)
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(if (isCelebrity) 1 else 0)
        dest.writeInt(if (isVipCelebrity) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(if (badImage) 1 else 0)
        // Nullable numbers carry a presence flag: null writes only 0, while a rating of 4.5 writes
        // 1 then 4.5.
        if (rating == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(rating)
        }
        if (ratingTotal == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(ratingTotal)
        }
        if (signUpAge == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(signUpAge)
        }
        dest.writeString(profileName)
    }
    
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0
}
