// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineCache {
    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public void put(String id, FlutterEngine engine) {
        engines.put(id, engine);
    }

    public FlutterEngine get(String id) {
        return engines.get(id);
    }
}
