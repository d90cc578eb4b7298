/*
 * Builds and posts notifications for models of type T. The base class supplies the shared steps:
 * the channel, the pending intent, a builder styled from a NotificationEntry and the
 * configuration, and a post that runs only when notifications are enabled.
 * FactorySingleNotification posts each entry on its own. FactoryGroupNotification gathers entries
 * per target in a locked map and reposts one notification per target until that target is cleared.
 */
package io.github.quameza.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import io.github.quameza.notifications.config.GlobalNotificationConfiguration
import io.github.quameza.notifications.entry.NotificationEntry
import io.github.quameza.notifications.util.PendingIntentType

/**
 * Creates channels and posts notifications built from [NotificationEntry]s with the look of [config].
 */
abstract class BaseNotification<T>(private val config: GlobalNotificationConfiguration) :
    NotificationFactory<T>() {

    protected val manager: NotificationManagerCompat get() = NotificationManagerCompat.from(config.context)

    fun createChannel(channelId: String, channelName: String = channelId) {
        // Channels exist only from API 26, so on older devices this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            config.context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }

    /** The same key always gives the same notification id. */
    fun getNotifId(key: String): Int = key.hashCode()

    /**
     * Returns null without calling loader when url is null or empty. Any exception thrown by
     * loader also becomes null, so a failed image only loses the large icon.
     */
    fun loadImage(url: String?, loader: (String) -> Bitmap?): Bitmap? =
        url?.takeIf { it.isNotEmpty() }?.let { runCatching { loader(it) }.getOrNull() }

    fun getPendingIntent(model: T, type: PendingIntentType = PendingIntentType.Activity): PendingIntent {
        val context = config.context
        val intent = getIntent(context, model)
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        // The millisecond clock, cut to its low 32 bits, is the request code, so pending intents
        // made in different milliseconds usually stay apart even when their intents compare equal.
        val requestCode = System.currentTimeMillis().toInt()
        return when (type) {
            PendingIntentType.Activity -> PendingIntent.getActivity(context, requestCode, intent, flags)
            PendingIntentType.Broadcast -> PendingIntent.getBroadcast(context, requestCode, intent, flags)
            PendingIntentType.Service -> PendingIntent.getService(context, requestCode, intent, flags)
        }
    }

    /**
     * True only while the process has a resumed activity; a paused or stopped app counts as
     * background.
     */
    protected fun isInForeground(): Boolean =
        ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /**
     * The channel falls back to target and the title falls back to author. With no large icon, the
     * configuration's default drawable is decoded on every call. Auto-cancel removes the
     * notification when it is tapped.
     */
    protected fun builder(entry: NotificationEntry, largeIcon: Bitmap?): NotificationCompat.Builder =
        NotificationCompat.Builder(config.context, entry.channelId ?: entry.target)
            .setSmallIcon(config.smallIcon)
            .setColor(config.color)
            .setLargeIcon(largeIcon ?: BitmapFactory.decodeResource(config.context.resources, config.defaultIcon))
            .setContentTitle(entry.title ?: entry.author)
            .setContentText(entry.content)
            .setContentIntent(entry.pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

    /**
     * Silences lint's permission check on notify. The enabled check below drops the notification
     * without any error when the app's notifications are turned off.
     */
    @Suppress("MissingPermission")
    protected fun post(notifId: Int, builder: NotificationCompat.Builder) {
        if (manager.areNotificationsEnabled()) manager.notify(notifId, builder.build())
    }
}

/** Posts each entry as a notification of its own. */
abstract class FactorySingleNotification<T>(config: GlobalNotificationConfiguration) :
    BaseNotification<T>(config) {

    fun show(entry: NotificationEntry, notificationLargeIcon: Bitmap? = null) {
        // The entry is posted under its notifId, so a later entry with the same notifId replaces
        // it on screen.
        post(entry.notifId, builder(entry, notificationLargeIcon))
    }
}

/**
 * Keeps the entries of each target together: every new entry updates the one notification of its
 * target, styled from all the entries so far, until [clearNotificationsBy] clears them.
 */
abstract class FactoryGroupNotification<T>(config: GlobalNotificationConfiguration) :
    BaseNotification<T>(config) {

    private val entries = mutableMapOf<String, MutableList<NotificationEntry>>()

    /**
     * By default each entry's content goes on its own line, and a null content gives an empty
     * line. Contents "hi" and "there" read as "hi", a newline, then "there".
     */
    protected open fun buildContentStyle(ntf: List<NotificationEntry>, notif: NotificationEntry): NotificationCompat.Style =
        NotificationCompat.BigTextStyle().bigText(ntf.joinToString("\n") { it.content.orEmpty() })

    fun showOrUpdate(
        entry: NotificationEntry,
        notificationLargeIcon: Bitmap? = null,
        showInCaseOfForeground: Boolean = false,
    ) {
        // An entry skipped here while the app is in the foreground is never recorded, so later
        // updates for its target leave it out.
        if (!showInCaseOfForeground && isInForeground()) return
        val list = synchronized(entries) {
            // toList takes a snapshot under the lock, so the style is built from a list that later
            // adds cannot change.
            entries.getOrPut(entry.target) { mutableListOf() }.apply { add(entry) }.toList()
        }
        // The id comes from the target and not from entry.notifId, so each call replaces the
        // target's single notification.
        post(getNotifId(entry.target), builder(entry, notificationLargeIcon).setStyle(buildContentStyle(list, entry)))
    }

    fun clearNotificationsBy(target: String) {
        synchronized(entries) { entries.remove(target) }
        manager.cancel(getNotifId(target))
    }
}
