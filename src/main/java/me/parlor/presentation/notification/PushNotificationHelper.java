/*
 * Builds and posts the app's local notifications for anonymous pushes, celebrity-online alerts,
 * direct call invites and received chat messages. Each path starts from buildDefault and sets a
 * channel on Android O and later. All but the anonymous push attach a PendingIntent from
 * createNavigation, and every path ends in NotificationManagerCompat.notify, mostly through
 * publishNotification. Where a sender picture is used, posting waits for Glide to load it as a
 * bitmap and goes ahead with or without the icon. Call invites and chat messages use the fixed id
 * 585023393, so each new one replaces the one shown before.
 */
package me.parlor.presentation.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.components.firebase.fcm.CelebrityOnlinePushModel;
import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel;
import me.parlor.domain.data.entity.thread.ChatModel;
import me.parlor.presentation.naviagtor.RoutDirection;
import me.parlor.presentation.naviagtor.RoutDirectionFactory;
import me.parlor.presentation.naviagtor.Screens;
import me.parlor.presentation.receiver.ActionReceiver;
import me.parlor.presentation.service.NavigationService;
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity;
import me.parlor.repositoriy.cache.db.entity.PushMessage;

public class PushNotificationHelper {

    private static final String TAG = "PushNotificationHelper";
    /**
     * Channel ids set on the builder on Android O and later; IS_CELEBRITY_ONLINE below is also
     * used as a channel id.
     */
    public static final String CHANNEL_NEWS = "PARLOR_NEWS";
    public static final String CHANNEL_DIRECT_CALL = "DIRECT_CALL";
    public static final String CHANNEL_MESSAGE = "CHANT_MESSAGES";

    /**
     * Action and extra keys that getReplyPendingIntent puts on the quick-reply broadcast;
     * KEY_QUICK_REPLY_TEXT is the RemoteInput result key.
     */
    public static final String REPLY_ACTION = "reply_action";
    public static final String KEY_SENDER_ID = "message_id";
    public static final String KEY_ACTION = "action_type";
    public static final String KEY_NOTIFICATION_ID = "notfication_id";
    public static final String IS_CELEBRITY_ONLINE = "IS_CELEBRITY_ONLINE";
    public static final String KEY_QUICK_REPLY_TEXT = "quick_reply";
    /**
     * Fixed notification id for celebrity-online alerts, so a newer alert replaces the previous
     * one.
     */
    public static final int CELEBRITY_ONLINE = 30;

    /**
     * Tapping opens AuthorizedActivity through a task stack. The title falls back to the app name
     * and the text to the aps alert when the message fields are null. Any exception, including a
     * null getAps() on that fallback, skips the notification and records a fixed-message
     * RuntimeException to Crashlytics.
     */
    public static void showAnonymousPush(Context context, MessageReceivedPushModel message) {
        try {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
            Intent profileIntent = new Intent(context, AuthorizedActivity.class);
            taskStackBuilder.addNextIntent(profileIntent);

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            // FLAG_MUTABLE exists and is required from API 31, where a PendingIntent must state
            // its mutability.
            if (Build.VERSION.SDK_INT >= 31) {
                flag = flag | PendingIntent.FLAG_MUTABLE;
            }
            PendingIntent pendingIntent = taskStackBuilder.getPendingIntent(0, flag);

            NotificationCompat.Builder notificationCompatBuilder = PushNotificationHelper.buildDefault(context, message.getAction())
                    .setContentTitle((message.getTitle() != null) ? message.getTitle() : context.getString(R.string.app_name))
                    .setContentText((message.getMsg() != null) ? message.getMsg() : message.getAps().getAlert())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);
            // buildDefault took the push's action as channel id; on O and later CHANNEL_NEWS
            // replaces it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationCompatBuilder.setChannelId(CHANNEL_NEWS);
            }
            // The id comes from the model's hash, so different pushes usually stack, while an
            // equal hash replaces the earlier notification.
            int id = message.hashCode();
            NotificationManagerCompat.from(context).notify(id, notificationCompatBuilder.build());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("Action type for an incoming push is null!"));
        }
    }

    public static void showCelebrityOnlineNotification(Context context, CelebrityOnlinePushModel onlinePushModel) {
        Log.d(TAG, "showCelebrityOnlineNotification " + onlinePushModel.toString());

        // setDefaults here replaces buildDefault's DEFAULT_ALL with sound and vibration only.
        NotificationCompat.Builder finalBuilder = buildDefault(context, onlinePushModel.getAction())
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentTitle(onlinePushModel.getTitle())
                .setContentText(onlinePushModel.getAlert())
                .setSmallIcon(R.drawable.call)
                .setAutoCancel(true)
                .setContentIntent(createNavigation(context, RoutDirectionFactory.createCelebrityProfileDirection(onlinePushModel)));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            finalBuilder.setChannelId(IS_CELEBRITY_ONLINE);
        }
        // TextUtils.isEmpty treats null as empty, so a missing picture posts at once. Otherwise
        // posting waits for Glide, and a failed load still posts without the large icon.
        if (!TextUtils.isEmpty(onlinePushModel.getSenderProfilePic())) {
            Log.d(TAG, "showCelebrityOnlineNotification !TextUtils.isEmpty");
            Glide.with(context).asBitmap()
                    .load(onlinePushModel.getSenderProfilePic())
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            // setLargeIcon returns the same builder, so iconBuilder and
                            // finalBuilder are one object.
                            NotificationCompat.Builder iconBuilder = finalBuilder.setLargeIcon(resource);
                            publishNotification(context, iconBuilder, CELEBRITY_ONLINE);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            publishNotification(context, finalBuilder, CELEBRITY_ONLINE);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        } else {
            publishNotification(context, finalBuilder, CELEBRITY_ONLINE);
        }
    }

    /**
     * Posting under an id already shown replaces that notification instead of adding one.
     */
    public static void publishNotification(Context context, NotificationCompat.Builder finalBuilder, int id) {
        Log.d(TAG, "publishNotification " + id);
        NotificationManagerCompat.from(context).notify(id, finalBuilder.build());
    }

    /**
     * actionType becomes the builder's channel id, which callers override with setChannelId on O
     * and later. Sets public lock-screen visibility, all defaults, high priority and the primary
     * color.
     */
    private static NotificationCompat.Builder buildDefault(Context context, String actionType) {
        Log.d(TAG, "NotificationCompat.Builder buildDefault "+actionType);
        return new NotificationCompat.Builder(context, actionType)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setDefaults(Notification.DEFAULT_ALL)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    /**
     * Posts only from the Glide callbacks, with the creator picture as large icon on success and
     * without it on failure, so nothing shows until the load settles. Tapping routes to the call
     * direction built from the model.
     */
    public static void showDirectCallInviteNotification(final Context context, DirectCallModel model) {
        Log.d(TAG, "showDirectCallInviteNotification " + model.toString());
        Log.d(TAG, "Receiving a direct call");

        // Same id as the chat message notifications and the reply intent's id extra, so a call
        // invite and chat notifications replace one another.
        int uniqueNotificationId = 585023393;

        final NotificationCompat.Builder builder = buildDefault(context, "message_recieved")
                .setSmallIcon(R.drawable.call)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setContentTitle(context.getString(R.string.incoming_call))
                .setContentText(model.getMsg())
                .setContentIntent(createNavigation(context, RoutDirectionFactory.createCallDirection(model)));

        final NotificationCompat.Builder finalBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            finalBuilder = builder.setChannelId(CHANNEL_DIRECT_CALL);
        } else {
            finalBuilder = builder;
        }
        Glide.with(context).asBitmap()
                .load(model.getCreator_image_url())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource,
                                                @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                        finalBuilder.setLargeIcon(resource);
                        publishNotification(context, finalBuilder, uniqueNotificationId);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        publishNotification(context, finalBuilder, uniqueNotificationId);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Returns without posting on a null or empty list. Otherwise it reverses the caller's list in
     * place, e.g. [m1, m2, m3] becomes [m3, m2, m1], so index 0 seen by the helpers is the
     * original last element. isFromOneChat is unboxed and must not be null.
     */
    public static void showMessageReceived(final Context context, Boolean isFromOneChat, final List<PushMessage> pushMessageList) {
        if (pushMessageList == null || pushMessageList.isEmpty()) {
            return;
        } else {
            Collections.reverse(pushMessageList);
        }
        NotificationCompat.Builder finalBuilder = buildDefault(context, "message_recieved")
                .setSmallIcon(R.drawable.ic_chat);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            finalBuilder = finalBuilder.setChannelId(CHANNEL_MESSAGE);
        }

        if (isFromOneChat) {
            showSingChatNotification(context, pushMessageList, finalBuilder);
        } else {
            showMultipleChatNotification(context, pushMessageList, finalBuilder);
        }
    }

    /**
     * Inbox-style summary that opens the chat list when tapped. The title counts the messages,
     * e.g. 3 for a three-item list, and each message adds one line of sender and text.
     */
    private static void showMultipleChatNotification(Context context,
                                                     List<PushMessage> pushMessageList,
                                                     NotificationCompat.Builder builder) {
        Log.d(TAG, "showMultipleChatNotification " + pushMessageList.toString());

        builder.setContentIntent(createNavigation(context, new RoutDirection(Screens.CHATS_LIST)));

        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);

        inboxStyle.setBigContentTitle(context.getString(R.string.unread_messag_chats_count, pushMessageList.size()));
        builder.setContentTitle(context.getString(R.string.unread_messag_chats_count, pushMessageList.size()));

        for (PushMessage pushMessage : pushMessageList) {
            inboxStyle.addLine(context.getString(R.string.multiple_chat_message,
                    pushMessage.senderName,
                    pushMessage.getNormalMeessage(context)));
        }

        builder.setStyle(inboxStyle);

        publishNotification(context, builder, 585023393);
    }

    /**
     * Messaging-style notification for one conversation, with the first element supplying the tap
     * target, the title sender, the reply recipient and the large icon. Messages are added in list
     * order, each with its own time and sender name.
     */
    private static void showSingChatNotification(Context context,
                                                 List<PushMessage> pushMessageList,
                                                 NotificationCompat.Builder builder) {
        Log.i("NavigationService", "showSingChatNotification " + pushMessageList.toString());

        builder.setContentIntent(createNavigation(context,
                RoutDirectionFactory.createChatDirection(ChatModel.Factory.openChatWithUser(pushMessageList.get(0).message_sender_id))));

        // The conversation title shows the first sender's name and the message count, e.g. three
        // messages give a count of 3.
        NotificationCompat.MessagingStyle messagingStyle =
                new NotificationCompat.MessagingStyle(
                        context.getString(R.string.single_chat_message_count, pushMessageList.get(0).senderName, pushMessageList.size())
                );

        for (PushMessage pushMessage : pushMessageList) {
            messagingStyle.addMessage(pushMessage.getNormalMeessage(context),
                    pushMessage.message_time,
                    pushMessage.senderName);
        }
        // Added before the Glide wait, so the posted notification carries the reply action
        // whichever way the load ends.
        setReplyAction(context, pushMessageList, builder);
        builder.setStyle(messagingStyle);
        if (TextUtils.isEmpty(pushMessageList.get(0).senderProfilePic)) {
            publishNotification(context, builder, 585023393);
        } else {
            Glide.with(context).asBitmap()
                    .load(pushMessageList.get(0).senderProfilePic)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                            builder.setLargeIcon(resource);
                            publishNotification(context, builder, 585023393);
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            publishNotification(context, builder, 585023393);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }
    }

    /**
     * Skips below Android N. Adds one action whose RemoteInput stores typed text under
     * KEY_QUICK_REPLY_TEXT and fires getReplyPendingIntent for the first message's sender.
     */
    private static void setReplyAction(Context context, List<PushMessage> pushMessageList, NotificationCompat.Builder builder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        builder.addAction(new NotificationCompat.Action.Builder(
                R.drawable.login_arror_fwd,
                context.getString(R.string.remote_input),
                PushNotificationHelper.getReplyPendingIntent(context, pushMessageList.get(0).message_sender_id))
                .addRemoteInput(new RemoteInput.Builder(KEY_QUICK_REPLY_TEXT)
                        .setLabel(context.getString(R.string.remote_input)).build())
                .build());
        builder.setShowWhen(true);
    }

    /**
     * Fixed request code 100 with FLAG_UPDATE_CURRENT means only one reply PendingIntent exists,
     * and each call overwrites its sender id extra. FLAG_MUTABLE on API 31 and later lets the
     * system add the RemoteInput text to the intent.
     */
    public static PendingIntent getReplyPendingIntent(Context context, long senderID) {
        Intent intent = new Intent(context, ActionReceiver.class);
        intent.setAction(REPLY_ACTION);
        intent.putExtra(KEY_NOTIFICATION_ID, 585023393);
        intent.putExtra(KEY_ACTION, REPLY_ACTION);
        intent.putExtra(KEY_SENDER_ID, senderID);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 31) {
            flag = flag | PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 100, intent, flag);
    }

    /**
     * The request code is the direction's hashCode, so different directions keep separate
     * PendingIntents, while an equal hash shares one and FLAG_UPDATE_CURRENT swaps in the newer
     * direction extra. Tapping starts NavigationService with the direction under the
     * build_navigation key.
     */
    private static PendingIntent createNavigation(Context context, RoutDirection routDirection) {
        Intent intent = new Intent(context, NavigationService.class);
        intent.setAction("build_navigation");
        intent.putExtra("build_navigation", routDirection);

        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 31) {
            flag = flag | PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getService(context, routDirection.hashCode(), intent, flag);
    }

    /**
     * Cancels by id, e.g. CELEBRITY_ONLINE or the fixed chat id 585023393.
     */
    public static void deleteNotification(Context context, int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
