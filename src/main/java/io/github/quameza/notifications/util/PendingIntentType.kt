package io.github.quameza.notifications.util

/**
 * Sealed class representing the different types of PendingIntent that can be generated
 * for notification actions or interactions.
 */
sealed class PendingIntentType {

    /**
     * Indicates that the PendingIntent will launch an Activity.
     */
    object Activity : PendingIntentType()

    /**
     * Indicates that the PendingIntent will trigger a BroadcastReceiver.
     */
    object Broadcast : PendingIntentType()

    /**
     * Indicates that the PendingIntent will start a Service.
     */
    object Service : PendingIntentType()

}
