/*
 * Lists chat message kinds with their integer codes, and the SerializedName strings let Gson map a
 * JSON value such as 1001 to GIFT_KISSES.
 */
package me.parlor.domain.data.entity.chat

import com.google.gson.annotations.SerializedName

enum class ChatMessageType(val value: Int) {
    @SerializedName("0") TEXT(0),
    @SerializedName("1") LOCATION(1),
    @SerializedName("2") PHOTO(2),
    @SerializedName("99") SYSTEM(99),
    @SerializedName("100") COMMAND(100),
    @SerializedName("1000") GIFT_STARS(1000),
    @SerializedName("1001") GIFT_KISSES(1001),
    @SerializedName("1002") GIFT_HEARTS(1002)
}
