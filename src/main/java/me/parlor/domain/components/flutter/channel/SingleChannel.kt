/*
 * Bridges one named Flutter message channel into a coroutine flow: each incoming JSON-decoded
 * message passes through the mapper and, when non-null, is emitted on result from a coroutine
 * launched in the given scope.
 */
package me.parlor.domain.components.flutter.channel

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.JSONMessageCodec
import kotlinx.coroutines.flow.MutableSharedFlow
import me.parlor.domain.components.user.scope.UserScope
import java.util.UUID

class SingleChannel<T : Any>(
    defaultValue: T? = null,
    executor: DartExecutor,
    private val scope: UserScope,
    val channelName: String = UUID.randomUUID().toString(),
    private val mapper: (Any?) -> T?
) {
    private val channel = BasicMessageChannel<Any>(executor, channelName, JSONMessageCodec.INSTANCE)
    val result: MutableSharedFlow<T> = MutableSharedFlow()

    /**
     * A non-null defaultValue is emitted once at construction, through the same scope as channel
     * messages.
     */
    init {
        defaultValue?.let {
            scope.launch {
                result.emit(it)
            }
        }
        channel.setMessageHandler { message, _ ->
            scope.launch {
                // Messages the mapper cannot convert are dropped
                mapper(message)?.let { result.emit(it) }
            }
        }
    }
}
