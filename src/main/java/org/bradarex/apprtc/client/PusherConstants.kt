/*
 * Pusher settings gathered as constants: keys, the auth endpoint, channel names and event names.
 * PRIVATE_TOPICK is a format pattern that takes one string argument.
 */
package org.bradarex.apprtc.client

interface PusherConstants {
    companion object {
        const val API_KEY = "YOUR_PUSHER_APP_ID"
        const val KEY = "YOUR_PUSHER_KEY"
        const val SECRED = "YOUR_PUSHER_SECRET"
        const val AUTH_PATH = "https://api.chatapp.example/pusher/auth"
        const val PUSHER_TOPICK = "private-topictalk"
        const val EVENT_CHANEL = "parlorEvent"
        const val PRIVATE_TOPICK = "private-%1\$s"
        const val EVENT_SEND_CHANEL = "client-parlorEvent"
    }
}
