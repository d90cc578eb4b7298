/*
 * Wraps a Gson-parsed response made up of a nullable room list, a count and an error flag, and
 * parcels it. Each room is written by TopicRoom's writeToParcel and read back by
 * TopicRoom.CREATOR, so the room layout is defined in one place.
 */
package me.parlor.domain.model.rooms

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TopicRoomsV4Results(
    @SerializedName("category") val categories: List<TopicRoom>?,
    @SerializedName("category_count") val categoryCount: Int,
    @SerializedName("is_error") val isError: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0/1 flag keeps a null list distinct from an empty one. An empty list writes 1 and then
        // size 0.
        if (categories == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(categories.size)

            categories.forEach { it.writeToParcel(dest, flags) }
        }

        // categoryCount is written on its own and is not checked against the list size.
        dest.writeInt(categoryCount)
        dest.writeInt(if (isError) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TopicRoomsV4Results> = object : Parcelable.Creator<TopicRoomsV4Results> {
            override fun createFromParcel(parcel: Parcel): TopicRoomsV4Results {
                return TopicRoomsV4Results(
                    if (parcel.readInt() == 0) null else ArrayList<TopicRoom>().apply {
                        val count = parcel.readInt()

                        for (i in 0 until count) {
                            add(TopicRoom.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readInt(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<TopicRoomsV4Results?> {
                return arrayOfNulls(size)
            }
        }
    }
}
