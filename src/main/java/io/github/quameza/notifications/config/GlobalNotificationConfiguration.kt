package io.github.quameza.notifications.config

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Look of every notification that one factory posts: its small icon, accent colour and the large
 * icon used when a notification brings none.
 */
class GlobalNotificationConfiguration private constructor(
    val context: Context,
    @DrawableRes val smallIcon: Int,
    @ColorInt val color: Int,
    @DrawableRes val defaultIcon: Int,
) {

    class Builder {
        private var smallIcon = 0
        private var color = 0
        private var defaultIcon = 0

        fun smallIcon(@DrawableRes icon: Int) = apply { smallIcon = icon }

        fun color(@ColorInt color: Int) = apply { this.color = color }

        fun defaultIcon(@DrawableRes icon: Int) = apply { defaultIcon = icon }

        fun build(context: Context) =
            GlobalNotificationConfiguration(context.applicationContext, smallIcon, color, defaultIcon)
    }
}
