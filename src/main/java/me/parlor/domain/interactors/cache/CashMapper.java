/*
 * Copies a received push model into a PushMessage cache row, one field at a time. The sender id is
 * stored twice: as the raw string in senderId and parsed into message_sender_id.
 */
package me.parlor.domain.interactors.cache;

import android.util.Log;

import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel;
import me.parlor.repositoriy.cache.db.entity.PushMessage;

public class CashMapper {

    public static PushMessage map(MessageReceivedPushModel message) {
        Log.i("NavigationService", "map model = "+message.toString()+message.getMsg());
        PushMessage cash = new PushMessage();
        cash.messageId = message.getMessageEntityId();
        cash.message = message.getMsg();
        cash.chatId = message.getThreadObjectId();
        // A non-numeric or null sender id, e.g. "abc", makes Long.parseLong throw
        // NumberFormatException. The exception is ignored, so message_sender_id keeps the value
        // the PushMessage constructor gave it.
        try{
        cash.message_sender_id = Long.parseLong(message.getMessageSenderEntityId()); } catch (NumberFormatException ignored){}
        cash.senderName = message.getSenderName();
        cash.senderId = message.getMessageSenderEntityId();
        cash.message_time = message.getSend_time_stemp();
        cash.senderProfilePic = message.getSenderProfilePic();
        cash.imageUrl = message.getImageUrl();
        return cash;
    }
}
