// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.plugin.common;

/** Messages go between the two sides as objects; each side's handler is looked up by channel name. */
public interface BinaryMessenger {
    interface Reply {
        void reply(Object message);
    }

    interface MessageHandler {
        void onMessage(Object message, Reply reply);
    }

    /** From the app to the Dart side; a channel without a Dart handler answers null. */
    void send(String channel, Object message, Reply reply);

    /** The app's handler for what the Dart side sends on the channel. */
    void setMessageHandler(String channel, MessageHandler handler);
}
