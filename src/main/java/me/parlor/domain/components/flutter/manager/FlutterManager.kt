/*
 * Creates one FlutterEngine per manager and starts the "messenger" Dart entrypoint from the app
 * bundle. It then registers the engine in FlutterEngineCache under FLUTTER_ENGINE_ID and exposes
 * its DartExecutor to the channel classes.
 */
package me.parlor.domain.components.flutter.manager

import android.content.Context
import io.flutter.FlutterInjector
import io.flutter.Log
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import javax.inject.Inject

private const val FLUTTER_ENGINE_ID = "MESSENGER"

class FlutterManager @Inject constructor(context: Context) : IFlutterManager {
    private val tag = this::class.java.simpleName
    private val flutterEngine: FlutterEngine

    init {
        val container = FlutterEngine(context)
        val flutterLoader = FlutterInjector.instance().flutterLoader()
        // The loader must already be initialized, since the bundle path comes from it; otherwise
        // construction fails with AssertionError and no engine is cached.
        if (flutterLoader.initialized()) {
            container.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint(
                    flutterLoader.findAppBundlePath(),
                    "messenger"
                )
            )
        } else {
            throw AssertionError("DartEntryPoints can only be  created once a FlutterEngine is created.")
        }
        flutterEngine = container
        FlutterEngineCache.getInstance().put(FLUTTER_ENGINE_ID, flutterEngine)
        Log.d(tag, "FlutterEngine initialized")
    }

    override val dartExecutor: DartExecutor
        get() = flutterEngine.dartExecutor
}
