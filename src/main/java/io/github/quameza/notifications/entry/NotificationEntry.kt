package io.github.quameza.notifications.entry

import android.app.PendingIntent

/**
 * One notification: [target] names the conversation or channel it belongs to, [notifId] the
 * notification that shows it. Without a [channelId] it is posted on the channel named [target].
 */
data class NotificationEntry(
    val target: String,
    val notifId: Int,
    val title: String? = null,
    val channelId: String? = null,
    val author: String? = null,
    val content: String? = null,
    val pendingIntent: PendingIntent? = null,
    val data: Map<String, Any> = emptyMap(),
)
