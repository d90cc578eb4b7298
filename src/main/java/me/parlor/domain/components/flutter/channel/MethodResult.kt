package me.parlor.domain.components.flutter.channel

import android.util.Log
import io.flutter.plugin.common.MethodChannel

/**
 * The answer to one method call on a Flutter channel, handed to callback as a Result: the value
 * on success, a failure for an error or a method that the other side does not implement.
 */
class MethodResult(
    private val method: String,
    private val callback: (Result<Any?>) -> Unit
) : MethodChannel.Result {

    override fun success(result: Any?) = callback(Result.success(result))

    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        Log.e("MethodResult", "$method failed: $errorCode $errorMessage")
        callback(Result.failure(IllegalStateException("$method: $errorCode $errorMessage")))
    }

    override fun notImplemented() =
        callback(Result.failure(UnsupportedOperationException("$method is not implemented")))
}
