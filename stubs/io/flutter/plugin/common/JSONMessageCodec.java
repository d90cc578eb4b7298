// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.plugin.common;

/** JSON values cross the channel as maps, lists, strings, numbers and booleans. */
public final class JSONMessageCodec implements MessageCodec<Object> {
    public static final JSONMessageCodec INSTANCE = new JSONMessageCodec();

    private JSONMessageCodec() {
    }
}
