package me.parlor.domain.components.flutter.channel

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.data.entity.chat.MessageCommand

abstract class ChatBaseChannel(
    methodName: String,
    executor: DartExecutor,
    scope: UserScope
) {
    protected val tag = this.javaClass.simpleName
    protected val methodChannel = MethodChannel(executor, methodName)

    protected val messageChannel = SingleChannel<MutableList<MessageCommand>>(
        executor = executor,
        customParser = {
            MessageCommand.mapToMsgCommand(it ?: return@SingleChannel null)
        },
        lifecycle = scope
    )

    protected val unreadChannel = SingleChannel<Int>(
        value = 0,
        executor = executor,
        customParser = {
            it as? Int
        },
        lifecycle = scope
    )

    protected val presenceChannel = SingleChannel<Boolean>(
        value = false,
        executor = executor,
        customParser = {
            it as? Boolean
        },
        lifecycle = scope
    )

    protected fun init() {
        methodChannel.setMethodCallHandler(this::onMethodCall)
    }

    open fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        println("$tag method: ${call.method} arguments: ${call.arguments}")
    }
}
