package me.parlor.ui.kotlin

/**
 * A value that LiveData delivers once: the first getContentIfNotHandled hands it out, later calls
 * give null. The content itself may be null (see eventNullable).
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
