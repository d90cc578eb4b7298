// Stand-in for the Flutter engine (io.flutter, an engine: not rebuilt): channels carry messages between the
// app and the Dart side inside the process; a Dart module is plain Java registered under its entrypoint name.
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Method calls cross as {"method", "args"} maps; answers come back as {"result"}, {"error"} or null
 * for a method that the other side does not implement.
 */
public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Map<String, Object> call = new HashMap<>();
        call.put("method", method);
        call.put("args", arguments);
        messenger.send(name, call, reply -> {
            if (callback == null) return;
            if (!(reply instanceof Map)) {
                callback.notImplemented();
                return;
            }
            Map<?, ?> answer = (Map<?, ?>) reply;
            if (answer.containsKey("error")) {
                List<?> error = (List<?>) answer.get("error");
                callback.error((String) error.get(0), (String) error.get(1), error.get(2));
            } else {
                callback.success(answer.get("result"));
            }
        });
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) -> {
            Map<?, ?> call = (Map<?, ?>) message;
            handler.onMethodCall(new MethodCall((String) call.get("method"), call.get("args")), new Result() {
                @Override
                public void success(Object result) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("result", result);
                    reply.reply(answer);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("error", Arrays.asList(errorCode, errorMessage, errorDetails));
                    reply.reply(answer);
                }

                @Override
                public void notImplemented() {
                    reply.reply(null);
                }
            });
        });
    }
}
