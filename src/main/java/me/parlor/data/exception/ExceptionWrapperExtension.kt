/*
 * Runs a suspending network call and turns its failures into domain exceptions. HTTP errors become
 * ServerException with the status message. Unknown host, socket and timeout errors all become
 * InternetConnectionException, and any other exception passes through unchanged.
 */
package me.parlor.data.exception

import me.parlor.domain.exception.InternetConnectionException
import me.parlor.domain.exception.ServerException
import retrofit2.HttpException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

suspend fun <R> wrapServerException(block: suspend () -> R): R {
    return try {
        block()
    } catch (e: HttpException) {
        throw ServerException(e.message() ?: "")
    } catch (e: UnknownHostException) {
        throw InternetConnectionException
    } catch (e: SocketException) {
        throw InternetConnectionException
    } catch (e: SocketTimeoutException) {
        throw InternetConnectionException
    }
}
