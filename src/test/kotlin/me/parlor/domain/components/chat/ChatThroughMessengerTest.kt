package me.parlor.domain.components.chat

import android.os.Looper
import com.parse.ParseUser
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.runBlocking
import me.parlor.app.ParlorApp
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.test.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * One user starts a chat with another and writes in it; the other user gets the invite, accepts it
 * and reads the message: the app's chat code on the messenger module, against the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThroughMessengerTest {

    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun stopWorker() {
        worker.shutdownNow()
    }

    @Test
    fun aMessageSentInANewChatReachesTheInvitedUser() {
        val component = ParlorApp.get().getAppComponent()
        val manager = component.chatManager()
        val chats = ChatsUseCase(component.scope(), manager)

        val bob = Backend.newUser("bob")
        val alice = Backend.newUser("alice")
        signIn(chats, manager, alice)
        val room = await { manager.getOrCreateChat(bob.objectId, InitChatParams(title = "Hi bob")) }
        await { room.sendMessage(MessageSendParam(message = "hello bob")) }
        chats.stop()
        idleUntil { !manager.onInitialized.value }

        signIn(chats, manager, bob)
        idleUntil { manager.chatRooms.value.rooms.any { it.isInvite } }
        val invite = manager.chatRooms.value.rooms.first { it.isInvite }
        assertEquals(alice.objectId, invite.companion?.userId)
        worker.submit { runBlocking { runCatching { manager.acceptInvite(invite.chatId) } } }
        idleUntil { manager.chatRooms.value.rooms.any { !it.isInvite && it.lastMessage != null } }

        val chat = manager.chatRooms.value.rooms.first { !it.isInvite }
        assertEquals(room.chatId, chat.chatId)
        assertEquals(alice.objectId, chat.companion?.userId)
        assertEquals("hello bob", chat.lastMessage?.text)
    }

    private fun signIn(chats: ChatsUseCase, manager: IChatManager, user: ParseUser) {
        ParseUser.logIn(user.username, Backend.PASSWORD)
        chats.initChats()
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
