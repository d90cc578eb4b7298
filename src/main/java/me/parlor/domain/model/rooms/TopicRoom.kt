/*
 * Holds one room entry that Gson fills from the JSON keys named in each SerializedName, and that
 * Android can pass between components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the fields in exactly the same order and encoding. The nullable linkedUserId uses a
 * presence flag, and each Boolean travels as an Int. equals and hashCode are written out by hand
 * over all fourteen properties, so a new property must be added to both, and to both parcel
 * methods, in matching positions.
 */
package me.parlor.domain.model.rooms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * type is the only non-nullable String, and createFromParcel enforces this with !! when it reads
 * the value back.
 */
data class TopicRoom(
    @SerializedName("room_id") val roomId: Int,
    @SerializedName("room_name") val roomName: String?,
    @SerializedName("room_order") val roomOrder: Int,
    @SerializedName("room_object_id") val roomObjectId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("type") val type: String,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("profile_image_url") val profileImageUrl: String?,
    @SerializedName("linked_user_id") val linkedUserId: Int?,
    @SerializedName("turned_on") val turnedOn: Boolean,
    @SerializedName("is_room_container") val isRoomContainer: Boolean,
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_dynamic") val isDynamic: Boolean
) : Parcelable, RoomAdapterItem {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other has a null javaClass, which never equals this class, so null returns false
        // here.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail because the class check above has already passed, and it
        // smart-casts other for the comparisons below.
        other as TopicRoom

        if (roomId != other.roomId) return false
        if (roomName != other.roomName) return false
        if (roomOrder != other.roomOrder) return false
        if (roomObjectId != other.roomObjectId) return false
        if (name != other.name) return false
        if (title != other.title) return false
        if (type != other.type) return false
        if (iconUrl != other.iconUrl) return false
        if (profileImageUrl != other.profileImageUrl) return false
        if (linkedUserId != other.linkedUserId) return false
        if (turnedOn != other.turnedOn) return false
        if (isRoomContainer != other.isRoomContainer) return false
        if (isEnabled != other.isEnabled) return false
        if (isDynamic != other.isDynamic) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is seeded with roomId and folds in each property as 31 * result + hash. For
        // example, roomId 5 with a null roomName gives 5, then 31 * 5 + 0 = 155.
        var result = roomId
        result = 31 * result + (roomName?.hashCode() ?: 0)
        result = 31 * result + roomOrder
        result = 31 * result + (roomObjectId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (profileImageUrl?.hashCode() ?: 0)
        // An Int serves as its own hash. A null therefore hashes the same as 0, while equals still
        // tells the two apart.
        result = 31 * result + (linkedUserId ?: 0)
        result = 31 * result + turnedOn.hashCode()
        result = 31 * result + isRoomContainer.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isDynamic.hashCode()
        return result
    }

    /**
     * No file descriptors are written, so there are no special contents to report.
     */
    override fun describeContents() = 0

    /**
     * The write order here is the read order in CREATOR, and any change must be mirrored there.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(roomId)
        dest.writeString(roomName)
        dest.writeInt(roomOrder)
        dest.writeString(roomObjectId)
        dest.writeString(name)
        dest.writeString(title)
        dest.writeString(type)
        dest.writeString(iconUrl)
        dest.writeString(profileImageUrl)
        // Presence flag followed by the value
        if (linkedUserId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(linkedUserId)
        }
        // Booleans are written as 1 or 0. The reader treats any nonzero value as true.
        dest.writeInt(if (turnedOn) 1 else 0)
        dest.writeInt(if (isRoomContainer) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isDynamic) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TopicRoom> = object : Parcelable.Creator<TopicRoom> {
            // Kotlin evaluates the arguments left to right, so each read takes the next slot in
            // write order. The first linkedUserId Int is the presence flag, and a 0 yields null
            // without reading a value.
            override fun createFromParcel(parcel: Parcel) =
                TopicRoom(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

            // Returns an array of nulls of the requested size for the Parcelable framework to
            // fill.
            override fun newArray(size: Int): Array<TopicRoom?> {
                return arrayOfNulls(size)
            }
        }
    }
}
