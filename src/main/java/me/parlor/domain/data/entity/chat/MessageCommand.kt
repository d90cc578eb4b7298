/*
 * Command whose body is a MessageEntity. An extension parses any object's toString() as a JSON
 * array of such commands. It returns null both for an empty array and on any exception, which it
 * logs.
 */
package me.parlor.domain.data.entity.chat

import android.util.Log

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

import me.parlor.domain.components.chat.CommandType

data class MessageCommand(
        override val type: CommandType,
        override val index: Int = 0,
        override val position: Int = 0,
        override val count: Int = 0,
        override val to: Int = 0,
        override val from: Int = 0,
        @SerializedName("object") override val body: MessageEntity?
) : Command<MessageEntity> {


    companion object {

        /**
         * For example, "[]" yields null, and a one-item array yields a one-element list.
         */
        fun Any.mapToMsgCommand(): List<MessageCommand>? {
            return try {
                val message = Gson().fromJson<List<MessageCommand>>(this.toString(),
                        object : TypeToken<List<MessageCommand>>() {}.type)
                // A JSON null input leaves message null, so this call throws into the catch below
                // and also yields null.
                if (message.isEmpty()) {
                    null
                } else {
                    message
                }

            } catch (cause: Exception) {
                // The log tag is the receiver's runtime class, not MessageCommand.
                Log.e(this.javaClass.simpleName, "Error: $cause")
                null
            }
        }
    }
}
