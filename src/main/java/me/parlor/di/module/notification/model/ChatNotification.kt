/*
 * Shows incoming chat messages grouped by conversation. Each conversation gets its own channel and
 * notification id. Entries go through showOrUpdate, which calls buildContentStyle back for
 * rendering. An entry carrying an image URL renders as a big picture; otherwise the entry list
 * renders as a multi-line text summary.
 */
package me.parlor.di.module.notification.model

import android.content.Context
import android.content.Intent
import android.util.Size
import androidx.core.app.NotificationCompat
import io.github.quameza.notifications.FactoryGroupNotification
import io.github.quameza.notifications.config.GlobalNotificationConfiguration
import io.github.quameza.notifications.entry.NotificationEntry
import javax.inject.Inject
import me.parlor.di.module.notification.util.createNavigationIntent
import me.parlor.di.module.notification.util.getBitmap
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel
import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.presentation.naviagtor.RoutDirectionFactory

/**
 * Key under which an entry's data map stores the message image URL.
 */
private const val IMAGE_KEY = "image"

class ChatNotification @Inject constructor(
    private val config: GlobalNotificationConfiguration,
) : FactoryGroupNotification<MessageReceivedPushModel>(config) {

    fun buildNotification(model: MessageReceivedPushModel) {

        // Throws if the push has no thread id, so only conversation pushes may reach this method.
        val conversationId = model.threadObjectId!!

        // One channel per conversation, named after the sender, e.g. "Chat: Ann".
        createChannel(
            channelId = conversationId,
            channelName = "Chat: ${model.senderName}",
        )
        // The inherited getNotifId is keyed by the conversation id, so every message in a thread
        // passes the same key to showOrUpdate.
        val notifId = getNotifId(conversationId)

        // Content is "Image" for picture messages, else the text, or "" when there is none. The
        // notification shows even while the app is in the foreground.
        showOrUpdate(
            entry = NotificationEntry(
                target = conversationId,
                notifId = notifId,
                author = model.senderName,
                content = if (model.imageUrl != null) "Image" else model.text ?: "",
                pendingIntent = getPendingIntent(model),
                data = HashMap<String, Any>().apply {
                    // Storing the URL here lets buildContentStyle pick the picture style later.
                    model.imageUrl?.let {
                        put(IMAGE_KEY, it)
                    }
                },
            ),
            notificationLargeIcon = loadImage(
                model.senderProfilePic
            ) { imageUrl ->
                getBitmap(config.context, imageUrl, Size(200, 200))
            },
            showInCaseOfForeground = true
        )
    }

    override fun buildContentStyle(
        ntf: List<NotificationEntry>,
        notif: NotificationEntry
    ): NotificationCompat.Style {
        val imageUrl = notif.data[IMAGE_KEY] as? String
        // A missing, non-string or empty URL falls back to the text style.
        return if (!imageUrl.isNullOrEmpty()) createImageContentStyle(notif)
        else createTextContentStyle(ntf, notif)
    }

    private fun createImageContentStyle(notif: NotificationEntry): NotificationCompat.Style =
        NotificationCompat.BigPictureStyle().also { style ->
            kotlin.runCatching {
                // The cast holds because buildContentStyle checked the value before choosing this
                // style.
                val imageUrl = notif.data[IMAGE_KEY] as String
                style.bigPicture(loadImage(imageUrl) { getBitmap(config.context, it) })
            }
        }

    private fun createTextContentStyle(
        ntf: List<NotificationEntry>,
        notif: NotificationEntry
    ): NotificationCompat.Style {
        val bigTextStyle = NotificationCompat.BigTextStyle()
        // With three entries from Ann the title reads "Ann (3)"; a single entry shows just "Ann".
        bigTextStyle
            .setBigContentTitle(
                if (ntf.size > 1) "${notif.author} (${ntf.size})" else notif.author
            )
            .setSummaryText(notif.author)

        // Only the last five contents show; with seven messages, messages three through seven
        // appear, one per line.
        bigTextStyle.bigText(
            ntf.takeLast(5)
                .map { it.content }
                .joinToString("\n")
        )
        return bigTextStyle
    }

    override fun getIntent(context: Context, model: MessageReceivedPushModel): Intent {
        val chatIntent = ChatIntent.from(model)
        return createNavigationIntent(
            context = context,
            routDirection = RoutDirectionFactory.createChatDirectionWith(chatIntent)
        )
    }

    /**
     * Channels here are created per conversation in buildNotification, not from this value.
     */
    override fun getChannelId(): String = ""

    override fun getDescription(): String = ""
}
