/*
 * Settings for the Pusher client: the auth endpoint and key, the private channel pattern filled
 * with a user id, and the event name that is received bare and sent with the client- prefix.
 */
package me.parlor.domain.components.pusher;

public interface PusherConstants {
    String AUTH_PATH = "https://backend.example/pusher/auth";
    String API_KEY = "YOUR_PUSHER_APP_ID";

    String PRIVATE_TOPICK = "private-%1$s";
    String PUSHER_TOPICK = "private-topictalk";
    String EVENT_CHANEL = "parlorEvent";

    String KEY = "YOUR_PUSHER_KEY";
    String SECRED = "YOUR_PUSHER_SECRET";
    String EVENT_SEND_CHANEL = "client-" + EVENT_CHANEL;
}
