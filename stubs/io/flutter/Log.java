// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter;

public final class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
