package me.parlor.domain.components.chat

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import com.parse.ParseUser
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import me.parlor.app.ParlorApp
import me.parlor.domain.components.flutter.channel.MessengerChannel
import me.parlor.domain.components.flutter.manager.FlutterManager
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.test.Backend
import me.parlor.test.runStartedServices
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Alice starts a chat with Bob and writes in it: Bob's app, on its dashboard, gets the invite through
 * the backend, accepts it and has her message in the chat, and the message's push reaches his app's
 * messaging service, which shows it. Alice's app is a second messenger engine with her session.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThroughMessengerTest {

    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun stopWorker() {
        worker.shutdownNow()
    }

    @Test
    fun aMessageReachesTheOtherUsersChatAndItsPushTheirApp() {
        val bob = Backend.newUser("bob")
        val aliceSession = Backend.newUser("alice").sessionToken
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val manager = ParlorApp.get().getAppComponent().chatManager()
        idleUntil { manager.onInitialized.value }

        val aliceApp = FlutterManager(ParlorApp.get())
        val aliceMessenger = MessengerChannel(aliceApp)
        var chatId: String? = null
        aliceMessenger.run(aliceSession) { aliceMessenger.startChat("Hi bob", bob.objectId) { chatId = it } }
        idleUntil { manager.chatRooms.value.rooms.any { it.isInvite } }
        val invite = manager.chatRooms.value.rooms.first { it.isInvite }
        worker.submit { runBlocking { manager.acceptInvite(invite.chatId) } }
        idleUntil { manager.chatRooms.value.rooms.any { it.chatId == chatId } }

        MethodChannel(aliceApp.dartExecutor, "parlor/messenger/threads/$chatId").invokeMethod("sendMessage", "hello bob")
        idleUntil { manager.chatRooms.value.rooms.first { it.chatId == chatId }.lastMessage?.text == "hello bob" }

        val notifications = shadowOf(ParlorApp.get().getSystemService(NotificationManager::class.java))
        idleUntil {
            runStartedServices()
            notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "hello bob" }
        }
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
