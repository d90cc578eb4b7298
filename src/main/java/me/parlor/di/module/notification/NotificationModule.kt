/*
 * Supplies one singleton Dagger binding per notification kind, each built from the injected
 * Context. Chat and news notifications receive a launcher-icon configuration from the private
 * helper below. Direct-call and celebrity notifications instead get a channel name and description
 * from string resources and build their own call-icon configuration.
 */
package me.parlor.di.module.notification

import android.content.Context
import androidx.core.content.ContextCompat
import dagger.Module
import dagger.Provides
import io.github.quameza.notifications.config.GlobalNotificationConfiguration
import javax.inject.Singleton
import me.parlor.R
import me.parlor.di.module.notification.model.CelebrityOnlineNotification
import me.parlor.di.module.notification.model.ChatNotification
import me.parlor.di.module.notification.model.DirectCallNotification
import me.parlor.di.module.notification.model.NewsNotification

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideChatNotifications(context: Context): ChatNotification {
        return ChatNotification(configuration(context))
    }

    @Provides
    @Singleton
    fun directCallNotifications(context: Context): DirectCallNotification {
        // The resource string passed second lands in the constructor's channelID, so the channel
        // id is the localized name text; the same holds for the celebrity binding below.
        return DirectCallNotification(
            context,
            context.getString(R.string.chanel_name_direct_call),
            context.getString(R.string.chanel_descriptions_direct_call)
        )
    }

    @Provides
    @Singleton
    fun provideNewsNotifications(context: Context): NewsNotification {
        return NewsNotification(
            context.getString(R.string.chanel_name_news),
            context.getString(R.string.chanel_descriptions_news),
            configuration(context)
        )
    }

    @Provides
    @Singleton
    fun provideCelebrityOnlineNotifications(context: Context): CelebrityOnlineNotification {
        return CelebrityOnlineNotification(
            context,
            context.getString(R.string.chanel_name_celebrity_online),
            context.getString(R.string.chanel_descriptions_celebrity_online)
        )
    }

    /**
     * This is plain private code, not a Dagger binding, so each provider that calls it builds its
     * own configuration instance.
     */
    @Singleton
    private fun configuration(context: Context): GlobalNotificationConfiguration {
        return GlobalNotificationConfiguration.Builder()
            .smallIcon(R.mipmap.ic_launcher)
            .color(ContextCompat.getColor(context, R.color.colorPrimary))
            .defaultIcon(R.mipmap.ic_launcher)
            .build(context)
    }
}
