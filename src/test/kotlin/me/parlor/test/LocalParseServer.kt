package me.parlor.test

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

/**
 * The Parse server of the settings (res/values/settings.xml: this machine, port 1337), answering
 * every request with the user named in it, signed in with the session "r:<name>".
 */
class LocalParseServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 1337), 0).apply {
        createContext("/parse/") { exchange ->
            val request = exchange.requestURI.rawQuery.orEmpty() + exchange.requestBody.readBytes().decodeToString()
            val user = Regex("username\"?[=:]\"?(\\w+)").find(request)?.groupValues?.get(1)
            val body = if (user == null) "{}" else
                """{"objectId":"$user","username":"$user","nickname":"$user","sessionToken":"r:$user",""" +
                    """"createdAt":"2026-12-17T00:00:00.000Z","updatedAt":"2026-12-17T00:00:00.000Z"}"""
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    /** Signs the user out first, so that the next test starts with nobody signed in. */
    override fun close() {
        com.parse.ParseUser.logOut()
        server.stop(0)
    }
}
