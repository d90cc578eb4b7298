/*
 * Wraps a result with its Status, optional data and optional message; the companion factories fix
 * which status each instance carries.
 */
package me.parlor.domain.data

data class DataStatus<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): DataStatus<T> {
            return DataStatus(Status.SUCCESS, data, null)
        }

        /**
         * Only error sets message; success and loading leave it null.
         */
        fun <T> error(message: String, data: T?): DataStatus<T> {
            return DataStatus(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): DataStatus<T> {
            return DataStatus(Status.LOADING, data, null)
        }
    }
}
