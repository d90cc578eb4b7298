/*
 * Lists the four chat command kinds; each constant's type string equals its Gson serialized name.
 */
package me.parlor.domain.components.chat

import com.google.gson.annotations.SerializedName

enum class CommandType(val type: String) {

    @SerializedName("insert")
    INSERT("insert"),

    @SerializedName("remove")
    REMOVE("remove"),

    @SerializedName("change")
    CHANGE("change"),

    @SerializedName("move")
    MOVE("move")
}
