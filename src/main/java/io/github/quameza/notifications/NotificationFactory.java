package io.github.quameza.notifications;

import android.content.Context;
import android.content.Intent;

/**
 * What each notification factory tells about itself: its channel, the channel's description and
 * the screen that a tap on a notification for a model opens.
 */
public abstract class NotificationFactory<T> {

    public abstract String getChannelId();

    public abstract String getDescription();

    public abstract Intent getIntent(Context context, T model);
}
