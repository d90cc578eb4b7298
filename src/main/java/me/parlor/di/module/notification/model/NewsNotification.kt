/*
 * Shows news pushes as standalone notifications on one channel, registered once at construction.
 * buildNotification posts each push with the sender's name, text and picture. getIntent chooses
 * the tap target based on the push action.
 */
package me.parlor.di.module.notification.model

import android.content.Context
import android.content.Intent
import android.util.Size
import io.github.quameza.notifications.FactorySingleNotification
import io.github.quameza.notifications.config.GlobalNotificationConfiguration
import io.github.quameza.notifications.entry.NotificationEntry
import javax.inject.Inject
import me.parlor.di.module.notification.util.createNavigationIntent
import me.parlor.di.module.notification.util.getBitmap
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity

class NewsNotification @Inject constructor(
    private val channelID: String,
    private val channelDescription: String,
    private val config: GlobalNotificationConfiguration
) :
    FactorySingleNotification<MessageReceivedPushModel>(config) {

    /**
     * Runs after the constructor properties are assigned, so getChannelId already returns
     * channelID here.
     */
    init {
        createChannel(channelId)
    }

    override fun getIntent(
        context: Context,
        model: MessageReceivedPushModel
    ): Intent {
        // An invite opens the chat list, where it waits for its answer; every other news push opens
        // AuthorizedActivity.
        if (model.action == "thread_invite") return createNavigationIntent(context, RoutDirection(Screens.CHATS_LIST))
        return Intent(
            context,
            AuthorizedActivity::class.java
        )
    }

    /**
     * No channel is created here; this relies on the init block having run. Each push gets a
     * time-based Int id and so a separate notification.
     */
    fun buildNotification(push: MessageReceivedPushModel) {

        show(
            entry = NotificationEntry(
                channelId,
                System.currentTimeMillis().toInt(),
                null,
                channelId,
                push.senderName,
                push.text,
                getPendingIntent(push)
            ),
            notificationLargeIcon = loadImage(
                push.senderProfilePic
            ) { imageUrl ->
                getBitmap(config.context, imageUrl, Size(200, 200))
            })
    }

    /**
     * Backs both the channel registered in init and the channel field of every entry.
     */
    override fun getChannelId() = channelID

    override fun getDescription() = channelDescription
}
