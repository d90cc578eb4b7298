/*
 * Posts a standalone notification when a followed celebrity comes online; tapping it opens that
 * celebrity's profile. Each call to buildNotification registers the channel, then shows a fresh
 * entry whose tap intent comes from getIntent.
 */
package me.parlor.di.module.notification.model

import android.content.Context
import android.content.Intent
import android.util.Size
import io.github.quameza.notifications.FactorySingleNotification
import io.github.quameza.notifications.entry.NotificationEntry
import javax.inject.Inject
import me.parlor.di.module.notification.util.createNavigationIntent
import me.parlor.di.module.notification.util.getBitmap
import me.parlor.domain.components.firebase.fcm.CelebrityOnlinePushModel
import me.parlor.presentation.naviagtor.RoutDirectionFactory

class CelebrityOnlineNotification @Inject constructor(
    val context: Context,
    private val channelID: String,
    private val channelDescription: String
) : FactorySingleNotification<CelebrityOnlinePushModel>(CelebrityNotificationConfig.build(context)) {

    /**
     * The navigation intent carries a profile direction built from the push model.
     */
    override fun getIntent(context: Context, model: CelebrityOnlinePushModel): Intent {
        val direction = RoutDirectionFactory.createCelebrityProfileDirection(model)
        return createNavigationIntent(context, direction)
    }

    fun buildNotification(model: CelebrityOnlinePushModel) {
        // The channel is registered before every show, so it already exists when the first
        // notification is posted.
        createChannel(channelId)

        // The id is the current time truncated to Int, so successive pushes get distinct ids and
        // stack up instead of replacing each other. The sender's picture is fetched at 200×200 as
        // the large icon.
        show(
            entry = NotificationEntry(
                channelId,
                System.currentTimeMillis().toInt(),
                model.title,
                channelId,
                model.senderName,
                model.alert,
                getPendingIntent(model)
            ),
            notificationLargeIcon = loadImage(
                model.senderProfilePic
            ) { imageUrl ->
                getBitmap(context, imageUrl, Size(200, 200))
            })
    }

    override fun getChannelId() = channelID

    override fun getDescription() = channelDescription
}
