// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.embedding.engine.dart;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DartExecutor implements BinaryMessenger {

    /** A Dart module: started with the messenger of the engine that runs it. */
    public interface DartModule {
        void run(DartSide dart);
    }

    /** What a Dart module does with the channels: handle what the app sends, and send to the app; the app's context. */
    public interface DartSide {
        Context context();

        void setMessageHandler(String channel, MessageHandler handler);

        void send(String channel, Object message, Reply reply);
    }

    public static class DartEntrypoint {
        public final String pathToBundle;
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String pathToBundle, String dartEntrypointFunctionName) {
            this.pathToBundle = pathToBundle;
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }
    }

    private static final Map<String, DartModule> MODULES = new ConcurrentHashMap<>();
    private final Map<String, MessageHandler> appHandlers = new ConcurrentHashMap<>();
    private final Map<String, MessageHandler> dartHandlers = new ConcurrentHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    public DartExecutor(Context context) {
        this.context = context;
    }

    public static void registerModule(String entrypointFunctionName, DartModule module) {
        MODULES.put(entrypointFunctionName, module);
    }

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        DartModule module = MODULES.get(entrypoint.dartEntrypointFunctionName);
        if (module == null) return;
        module.run(new DartSide() {
            @Override
            public Context context() {
                return context;
            }

            @Override
            public void setMessageHandler(String channel, MessageHandler handler) {
                if (handler == null) dartHandlers.remove(channel);
                else dartHandlers.put(channel, handler);
            }

            @Override
            public void send(String channel, Object message, Reply reply) {
                deliver(appHandlers.get(channel), message, reply);
            }
        });
    }

    @Override
    public void send(String channel, Object message, Reply reply) {
        deliver(dartHandlers.get(channel), message, reply);
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        if (handler == null) appHandlers.remove(channel);
        else appHandlers.put(channel, handler);
    }

    private void deliver(MessageHandler handler, Object message, Reply reply) {
        main.post(() -> {
            if (handler != null) {
                handler.onMessage(message, answer -> {
                    if (reply != null) main.post(() -> reply.reply(answer));
                });
            } else if (reply != null) {
                reply.reply(null);
            }
        });
    }
}
