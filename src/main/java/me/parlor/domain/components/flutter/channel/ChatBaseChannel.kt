package me.parlor.domain.components.flutter.channel

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import me.parlor.domain.components.user.scope.UserScope
import me.parlor.domain.data.entity.chat.MessageCommand
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

abstract class ChatBaseChannel(
    methodName: String,
    executor: DartExecutor,
    scope: UserScope
) {
    protected val tag = this.javaClass.simpleName
    protected val methodChannel = MethodChannel(executor, methodName)

    protected val messageChannel = SingleChannel<MutableList<MessageCommand>>(
        executor = executor,
        mapper = {
            with(MessageCommand) { (it ?: return@SingleChannel null).mapToMsgCommand()?.toMutableList() }
                ?.onEach { command -> command.body?.initWith(ParseUserWrapper.getCurrentUser().objectId) }
        },
        scope = scope
    )

    protected val unreadChannel = SingleChannel<Int>(
        defaultValue = 0,
        executor = executor,
        mapper = {
            it as? Int
        },
        scope = scope
    )

    protected val presenceChannel = SingleChannel<Boolean>(
        defaultValue = false,
        executor = executor,
        mapper = {
            it as? Boolean
        },
        scope = scope
    )

    protected fun init() {
        methodChannel.setMethodCallHandler(this::onMethodCall)
    }

    open fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        println("$tag method: ${call.method} arguments: ${call.arguments}")
    }
}
