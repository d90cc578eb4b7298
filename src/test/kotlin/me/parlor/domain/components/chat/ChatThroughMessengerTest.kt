package me.parlor.domain.components.chat

import android.os.Looper
import com.parse.ParseUser
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.runBlocking
import me.parlor.app.ParlorApp
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * One user starts a chat with another and writes in it; the other user gets the invite, accepts it
 * and reads the message: the app's chat code on the messenger module, with the Parse server of the
 * settings answered on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThroughMessengerTest {

    private lateinit var parseServer: HttpServer
    private val worker = Executors.newSingleThreadExecutor()

    @Before
    fun startParseServer() {
        parseServer = HttpServer.create(InetSocketAddress("127.0.0.1", 1337), 0)
        parseServer.createContext("/parse/") { exchange ->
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
        parseServer.start()
    }

    @After
    fun stopParseServer() {
        parseServer.stop(0)
        worker.shutdownNow()
    }

    @Test
    fun aMessageSentInANewChatReachesTheInvitedUser() {
        val manager = ParlorApp.get().getAppComponent().chatManager()

        signIn(manager, "alice")
        val room = await { manager.getOrCreateChat("bob", InitChatParams(title = "Hi bob")) }
        await { room.sendMessage(MessageSendParam(message = "hello bob")) }
        manager.stop()
        idleUntil { !manager.onInitialized.value }

        signIn(manager, "bob")
        idleUntil { manager.chatRooms.value.rooms.any { it.isInvite } }
        val invite = manager.chatRooms.value.rooms.first { it.isInvite }
        assertEquals("alice", invite.companion?.userId)
        worker.submit { runBlocking { runCatching { manager.acceptInvite(invite.chatId) } } }
        idleUntil { manager.chatRooms.value.rooms.any { !it.isInvite && it.lastMessage != null } }

        val chat = manager.chatRooms.value.rooms.first { !it.isInvite }
        assertEquals(room.chatId, chat.chatId)
        assertEquals("alice", chat.companion?.userId)
        assertEquals("hello bob", chat.lastMessage?.text)
    }

    private fun signIn(manager: IChatManager, name: String) {
        ParseUser.logIn(name, "secret")
        manager.loadChats(ParseUserWrapper.getCurrentUser())
        idleUntil { manager.onInitialized.value }
    }

    private fun <T> await(block: suspend () -> T): T {
        val result: Future<T> = worker.submit<T> { runBlocking { block() } }
        idleUntil { result.isDone }
        return result.get()
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
