/*
 * Holds a list of chat entities and keeps it current by applying insert, remove and change
 * commands that arrive in batches from a shared flow. Each command is applied to a copy of the
 * private list. On success the copy replaces the list and is emitted on the state flow along with
 * the command type. A failed command is logged, and the list stays as it was. `updateAllBy` maps
 * every item through a function and publishes the result as a change.
 */
package me.parlor.domain.data.entity.chat

import android.util.Log

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

import me.parlor.domain.components.chat.CommandType
import me.parlor.util.extentions.mutableCopyOf

class ChatCache<T : IEntity>(
    threadId: String,
) {

    val cache: MutableStateFlow<CommandList<T>> = MutableStateFlow(CommandList.empty())

    private var _cache: List<T> = emptyList()

    init {
        Log.d(
            ChatCache::class.java.simpleName,
            "ChatCache initialized for thread: $threadId"
        )
    }

    /**
     * Collecting a `SharedFlow` never completes, so this suspends until its coroutine is
     * cancelled; commands in a batch are applied one at a time in order.
     */
    suspend fun initWith(flow: SharedFlow<List<Command<T>>>): Nothing = flow.collect { commandList ->
        for (command in commandList) {
            processCommand(command)
        }
    }

    private suspend fun processCommand(command: Command<T>) = runCatching {
        val body = command.body

        // Working on a copy means a command that throws midway leaves `_cache` and the emitted
        // state untouched.
        val cacheCopy = _cache.mutableCopyOf()

        when (command.type) {
            CommandType.INSERT -> {
                body?.let { cacheCopy.add(it) }
            }

            CommandType.REMOVE -> {
                cacheCopy.removeIf { item -> item.id == body?.id }
            }

            CommandType.CHANGE -> cacheCopy.apply {
                body?.let {
                    // If no item has the body's id, this gives -1 and the assignment throws;
                    // `runCatching` then logs it, and nothing is emitted.
                    val indexTo: Int = indexOfFirst { item -> item.id == it.id }

                    this@apply[indexTo] = it
                }
            }
            else -> Unit
        }

        command.type to cacheCopy
    }.onFailure { throwable ->
        Log.e(
            ChatCache::class.java.simpleName,
            "processing command failed: ",
            throwable
        )
    }.onSuccess { (commandType, updateCache) ->
        Log.e(
            ChatCache::class.java.simpleName,
            "Cache size: ${updateCache.size}, command: $commandType"
        )
        Log.i(
            ChatCache::class.java.simpleName,
            "Cached model: ${updateCache.takeLast(1)}"
        )
        // The list is replaced before emitting, so collectors and later commands both see the
        // updated list.
        _cache = updateCache
        cache.emit(CommandList(_cache, commandType))
    }

    suspend fun updateAllBy(action: (T) -> T): Result<Unit> = runCatching {
        val cacheCopy = _cache.mutableCopyOf()

        for (item in _cache) {
            val updatedMessage = action.invoke(item)

            cacheCopy[_cache.indexOf(item)] = updatedMessage
        }

        _cache = cacheCopy
        cache.emit(CommandList(_cache, CommandType.CHANGE))
    }
}
