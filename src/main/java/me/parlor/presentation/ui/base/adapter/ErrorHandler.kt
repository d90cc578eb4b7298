/*
 * Keeps the last error and maps known error types to a string resource. A retry callback is
 * optional.
 */
package me.parlor.presentation.ui.base.adapter

import me.parlor.R
import me.parlor.repositoriy.exception.FirebaseUnavaibleException

class ErrorHandler() {

    private var error: Throwable? = null
    var retry: OnErrorRetry? = null

    fun isHandledError(error: Throwable): Boolean {
        // The error is stored even when it is not recognized, so isErrorHandler() turns true while
        // this call returns false.
        this.error = error
        return getErrorMessage() != null
    }

    /**
     * Only FirebaseUnavaibleException maps to a message. No stored error gives null.
     */
    fun getErrorMessage(): Int? = when (error) {
        is FirebaseUnavaibleException -> R.string.firebase_unavailable_exception
        else -> null
    }

    fun retryAction() = retry?.retryAction()

    fun clearError() {
        error = null
    }

    fun isActionAvaible(): Boolean = retry != null

    fun isErrorHandler(): Boolean = error != null

    interface OnErrorRetry {
        fun retryAction()
    }
}
