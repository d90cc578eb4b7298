/*
 * Posts a standalone incoming-call notification that opens the call screen when tapped. Each call
 * to buildNotification registers the channel, then shows a new entry with a fixed title and the
 * push message as body. The caller's image serves as the large icon.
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
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.presentation.naviagtor.RoutDirectionFactory

class DirectCallNotification @Inject constructor(
    private val context: Context,
    private val channelID: String,
    private val channelDescription: String
) : FactorySingleNotification<DirectCallModel>(DirectCallNotificationConfig.build(context)) {

    fun buildNotification(model: DirectCallModel) {
        // The channel is registered before every show so it exists for the first post.
        createChannel(channelId)
        // The entry has a null first text field and the fixed author "Parlor Incoming Call". Its
        // time-based Int id gives each call its own notification.
        show(
            entry = NotificationEntry(
                channelId,
                System.currentTimeMillis().toInt(),
                null,
                channelId,
                "Parlor Incoming Call",
                model.msg,
                getPendingIntent(model)
            ),
            notificationLargeIcon = loadImage(model.creator_image_url) { imageUrl ->
                getBitmap(context, imageUrl, Size(200, 200))
            }
        )
    }

    override fun getIntent(context: Context, model: DirectCallModel): Intent {
        // The call direction is built from the push model, so the tap leads to that call.
        val direction = RoutDirectionFactory.createCallDirection(model)
        return createNavigationIntent(context, direction)
    }

    override fun getChannelId() = channelID

    override fun getDescription() = channelDescription
}
