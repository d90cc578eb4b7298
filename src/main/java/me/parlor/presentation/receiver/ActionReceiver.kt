/*
 * Receives notification action broadcasts and injects chatsUseCase through the profile component.
 * handleActions only acts on reply actions that carry non-empty text and a non-blank sender id.
 * sendMessage then gets or creates the chat room for that sender and sends the text on an IO
 * coroutine. Injection must run before sendMessage, because chatsUseCase is lateinit.
 */
package me.parlor.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import me.parlor.app.ParlorApp
import me.parlor.domain.components.chat.MessageSendParam
import me.parlor.domain.usecase.ChatsUseCase

private val TAG = "ActionReceiver"

class ActionReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Key of the extra holding the id of the sender to reply to.
         */
        @JvmField
        var KEY_SENDER_ID = "message_id"

        /**
         * Key used to retrieve action type from extras.
         */
        @JvmField
        var KEY_ACTION = "action_type"

        /**
         * Static reply action. Used in the receiver to identify the action type.
         */
        @JvmField
        var REPLY_ACTION = "reply_action"
    }

    @Inject
    lateinit var chatsUseCase: ChatsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        Log.d(TAG, "onReceive: $intent")
        // This fills chatsUseCase. Reading it before this call throws
        // UninitializedPropertyAccessException.
        ParlorApp.get().getProfileComponent().plusProfile().inject(this)
    }

    private fun handleActions(context: Context, intent: Intent, message: String?) {
        val actionKey = intent.getStringExtra(KEY_ACTION)
        if (REPLY_ACTION == actionKey) {
            // A missing sender id becomes "", which then fails the isNotBlank check, so nothing is
            // sent.
            val senderId = intent.getStringExtra(KEY_SENDER_ID) ?: ""
            if (!TextUtils.isEmpty(message) && senderId.isNotBlank()) {
                // The isEmpty check above already rules out null, so !! cannot throw here.
                sendMessage(context, message!!, senderId)
            }
        }
    }

    private fun sendMessage(context: Context, charSequence: CharSequence, senderId: String): Job {
        // Each call creates a fresh scope on the IO dispatcher. The returned Job lets the caller
        // wait for or cancel the send.
        return CoroutineScope(Dispatchers.IO).launch {
            val chatRoom = chatsUseCase.getOrCreateChatRoom(senderId)
            val messageSendParam = MessageSendParam(charSequence.toString())
            // The completion callback is empty, so the result of the send is ignored.
            chatRoom.sendMessage(messageSendParam) {}
        }
    }
}
