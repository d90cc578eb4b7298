/*
 * Carries the two strings of an ad entry that can sit among rooms as a RoomAdapterItem. It parcels
 * them in key-then-id order.
 */
package me.parlor.domain.model.rooms

import android.os.Parcel
import android.os.Parcelable

data class TopicRoomAd(
    val adMobKey: String,
    val adMobId: String
) : Parcelable, RoomAdapterItem {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adMobKey)
        dest.writeString(adMobId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopicRoomAd> = object : Parcelable.Creator<TopicRoomAd> {
            // Reads in write order. The !! makes a null string from the parcel throw rather than
            // build an ad.
            override fun createFromParcel(parcel: Parcel) =
                TopicRoomAd(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<TopicRoomAd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
