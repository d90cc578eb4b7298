/*
 * Turns an incoming push payload into a BasePushModel subclass chosen by its "action" value,
 * reading either an Android Bundle or a string Map. The Bundle overload hands the whole Bundle to
 * each model's constructor. The Map overload mostly fills models field by field through setters,
 * except for "notification", which it first copies into a Bundle. Both overloads return null for
 * an action they do not handle, and they do not handle the same set: "thread_invite" is recognised
 * only from a Map, and an empty action only from a Bundle.
 */
package me.parlor.domain.components.firebase.fcm;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;

public class PushFactory {
    private static final String MESSAGE_RECIEVED = "message_recieved";
    private static final String THREAD_INVITE = "thread_invite";
    private static final String NOTIFICATION = "notification";
    /**
     * Both invite strings, the current one and the older one, lead to a DirectCallModel in each
     * overload.
     */
    private static final String DIRECT_CALL_INVITE = "direct_call_inviteV3";
    private static final String DIRECT_CALL_INVITE_OLD = "direct_call_invite";

    public static BasePushModel createPushModel(Bundle data) {
        BasePushModel model = null;
        String action = data.getString("action");
        // TextUtils.isEmpty is true for both null and "", so a Bundle without an action is read as
        // an ordinary received message.
        if (TextUtils.isEmpty(action)) {
            return new MessageReceivedPushModel(data);
        }
        switch (action) {
            // Here, as in the Map overload, "notification" builds a CelebrityOnlinePushModel.
            case NOTIFICATION:
                model = new CelebrityOnlinePushModel(data);
                break;
            case DIRECT_CALL_INVITE:
            case DIRECT_CALL_INVITE_OLD:
                model = new DirectCallModel(data);
                break;
            case MESSAGE_RECIEVED:
                model = new MessageReceivedPushModel(data);
                break;
        }
        // Any other action, "thread_invite" included, leaves model null.
        return model;
    }

    public static BasePushModel createPushModel(Context context, Map<String, String> data) {
        String action = data.get("action");
        Log.i("newAuth", "action " + action);
        BasePushModel model = null;
        // A switch on a String calls hashCode on it, so a Map without an "action" key throws
        // NullPointerException here rather than returning null.
        switch (action) {
            case NOTIFICATION: {
                // built as the Bundle entry point builds it, the model that its notification takes
                Bundle bundle = new Bundle();
                for (Map.Entry<String, String> entry : data.entrySet()) bundle.putString(entry.getKey(), entry.getValue());
                model = new CelebrityOnlinePushModel(bundle);
                break;
            }
            case MESSAGE_RECIEVED: {
                MessageReceivedPushModel messageModel = new MessageReceivedPushModel();
                messageModel.setAction(action);
                messageModel.setMessageEntityId(data.get("message_entity_id"));
                messageModel.setMessageType(data.get("pr_message_type"));
                messageModel.setMessageSenderEntityId(data.get("message_sender_entity_id"));
                messageModel.setThreadObjectId(data.get("threadObjectId"));
                messageModel.setThreadEntityId(data.get("thread_entity_id"));
                messageModel.setMessageDate(data.get("message_date"));
                // The same "message_date" string is kept as text and also parsed as a long.
                // Long.valueOf throws NumberFormatException when that value is absent or not a
                // plain integer, so this action requires the key.
                messageModel.setSendTimeStemp(Long.valueOf(data.get("message_date")));
                messageModel.setMsg(data.get("message"));
                messageModel.setSenderProfilePic(data.get("sender_profile_pic"));
                messageModel.setSenderName(data.get("sender_name"));
                messageModel.setText(data.get("text"));
                // Integer.parseInt likewise throws when "unreadMessageCount" is missing or not
                // numeric.
                messageModel.setUnreadMessageCount(Integer.parseInt(data.get("unreadMessageCount")));
                messageModel.setImageUrl(context, data.get("imageUrl"));
                model = messageModel;
                break;
            }
            case DIRECT_CALL_INVITE_OLD:
            case DIRECT_CALL_INVITE: {
                DirectCallModel callModel = new DirectCallModel();
                callModel.setInviteId(data.get("invite_id"));
                callModel.setCreator_objectId(data.get("creator_objectId"));
                callModel.setCreator_image_url(data.get("creator_image_url"));
                callModel.setTarget_objectId(data.get("target_objectId"));
                callModel.setAlert(data.get("alert"));
                callModel.setAction(action);
                callModel.setMsg(data.get("message"));
                model = callModel;
                break;
            }
            // Only the Map overload recognises thread invites. It reuses MessageReceivedPushModel
            // but sets no message id, type, date or image, and it still needs a parseable
            // "unreadMessageCount".
            case THREAD_INVITE: {
                MessageReceivedPushModel inviteModel = new MessageReceivedPushModel();
                inviteModel.setAction(action);
                inviteModel.setMessageSenderEntityId(data.get("message_sender_entity_id"));
                inviteModel.setThreadObjectId(data.get("threadObjectId"));
                inviteModel.setThreadEntityId(data.get("thread_entity_id"));
                inviteModel.setMsg(data.get("message"));
                inviteModel.setSenderProfilePic(data.get("sender_profile_pic"));
                inviteModel.setSenderName(data.get("sender_name"));
                inviteModel.setText(data.get("text"));
                inviteModel.setUnreadMessageCount(Integer.parseInt(data.get("unreadMessageCount")));
                model = inviteModel;
                break;
            }

        }

        return model;
    }


}
