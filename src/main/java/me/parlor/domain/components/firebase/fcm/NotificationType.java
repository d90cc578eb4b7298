/*
 * Values for a push model's action field, as DirectCallFactory uses DIRECT_CALL_INVITE_v3. SOURCE
 * retention keeps the annotation out of compiled classes.
 */
package me.parlor.domain.components.firebase.fcm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotificationType {

    String MESSAGE_RECEIVED = "message_recieved";

    String DIRECT_CALL_INVITE = "direct_call_invite";
    String DIRECT_CALL_INVITE_v3 = "direct_call_inviteV3";
    String CHAT_INVITE_v4 = "thread_invite";

    String CELEBRITY_ONLINE = "notification";

    String ANONINM_MESSAGE = "";

}
