// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.embedding.engine.loader;

public class FlutterLoader {
    private boolean initialized;

    /** Loads the app bundle: its one Dart module, the messenger, written in Java (stubs/messenger). */
    public void startInitialization(android.content.Context context) {
        if (!initialized) {
            io.flutter.embedding.engine.dart.DartExecutor.registerModule("messenger", new messenger.MessengerModule());
        }
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    /** There is no compiled Dart bundle: Dart modules are registered Java code. */
    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
