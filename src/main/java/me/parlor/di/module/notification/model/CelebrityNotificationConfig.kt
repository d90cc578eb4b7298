/*
 * Builds the notification configuration for celebrity-online alerts, using the call drawable as
 * small and default icon.
 */
package me.parlor.di.module.notification.model

import android.content.Context
import androidx.core.content.ContextCompat
import io.github.quameza.notifications.config.GlobalNotificationConfiguration
import me.parlor.R

internal object CelebrityNotificationConfig {

    /**
     * A new configuration is built on every call, tinted with colorPrimary.
     */
    fun build(context: Context): GlobalNotificationConfiguration {
        return GlobalNotificationConfiguration.Builder()
            .smallIcon(R.drawable.call)
            .color(ContextCompat.getColor(context, R.color.colorPrimary))
            .defaultIcon(R.drawable.call)
            .build(context)
    }
}
