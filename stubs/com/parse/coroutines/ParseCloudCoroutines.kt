// Stand-in for the Parse SDK's coroutines extensions (com.parse.coroutines, not served): cloud
// functions called from a coroutine.
package com.parse.coroutines

import com.parse.ParseCloud
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

suspend fun <T> callCloudFunction(functionName: String, params: Map<String, Any>): T =
    suspendCoroutine { continuation ->
        ParseCloud.callFunctionInBackground<T>(functionName, params) { result, e ->
            if (e == null) continuation.resume(result) else continuation.resumeWithException(e)
        }
    }
