package me.parlor.domain.components.chat

import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import io.flutter.plugin.common.MethodChannel
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.domain.components.flutter.channel.MessengerChannel
import me.parlor.domain.components.flutter.manager.FlutterManager
import me.parlor.presentation.service.MessagingServiceFCM
import me.parlor.presentation.ui.screens.chat.list.ChatListFragment
import me.parlor.presentation.ui.screens.chat.message.ChatActivity
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.test.Backend
import me.parlor.test.launchApp
import me.parlor.test.startedFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Chats between Bob, whose app runs from its launcher, and other users, whose apps are second
 * messenger engines with their sessions, through the backend.
 */
@RunWith(RobolectricTestRunner::class)
class ChatThroughMessengerTest {

    /** Another user's app: a messenger engine signed in with a session of their own. */
    private inner class Partner(signedUp: ParseUser) {
        val user: ParseUser = ParseUser.logIn(signedUp.username, Backend.PASSWORD)
        val app = FlutterManager(ParlorApp.get())
        val messenger = MessengerChannel(app).also { it.run(user.sessionToken) {} }

        fun startChat(with: ParseUser, title: String): String {
            var chatId: String? = null
            messenger.startChat(title, with.objectId) { chatId = it }
            idleUntil { chatId != null }
            return chatId!!
        }

        fun send(chatId: String, text: String) =
            MethodChannel(app.dartExecutor, "parlor/messenger/threads/$chatId").invokeMethod("sendMessage", text)
    }

    @Test
    fun theChatListShowsInvitesAndChatsThatAreAcceptedDeclinedAndDeleted() {
        val bob = Backend.newUser("bob", complete = true)
        val users = listOf(Backend.newUser("alice", complete = true), Backend.newUser("carol", complete = true))
        val (alice, carol) = users.map { Partner(it) }
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        val dashboard = dashboard()
        val tabs = dashboard.findViewById<ViewGroup>(R.id.bottomNavigation)
        tabs.getChildAt(DashboardActivity.Tab.MESSAGES.ordinal).performClick()

        val aliceChat = alice.startChat(bob, "Hi bob")
        val carolChat = carol.startChat(bob, "Hi")
        idleUntil { row(dashboard, "alice") != null && row(dashboard, "carol") != null }
        assertEquals(" ", badge(tabs))

        // accepted: the chat opens; declined: the invite is gone here and on the backend
        row(dashboard, "alice")!!.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        idleUntil { startedFrom(dashboard) == ChatActivity::class.java.name }
        row(dashboard, "carol")!!.performClick()
        answer(DialogInterface.BUTTON_NEGATIVE)
        idleUntil { row(dashboard, "carol") == null && invites(bob).isEmpty() }
        assertEquals(listOf<Any>(), ParseQuery.getQuery<ParseObject>("ChatThread").get(carolChat).getList<Any>("invited"))

        // Alice writes: the badge counts the unread message
        alice.send(aliceChat, "hello bob")
        idleUntil { badge(tabs) == "1" && row(dashboard, "alice") != null }

        // deleted: Bob leaves the chat; an invite deleted is declined
        row(dashboard, "alice")!!.performLongClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        idleUntil { row(dashboard, "alice") == null }
        carol.startChat(bob, "Hi again")
        idleUntil { row(dashboard, "carol") != null }
        row(dashboard, "carol")!!.performLongClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        idleUntil { row(dashboard, "carol") == null && invites(bob).isEmpty() }
        assertTrue(bob.objectId !in ParseQuery.getQuery<ParseObject>("ChatThread").get(aliceChat).getList<String>("members"))
    }

    private fun dashboard(): DashboardActivity {
        val launcher = launchApp()
        idleUntil { startedFrom(launcher) == DashboardActivity::class.java.name }
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
    }

    /** The chat list's row named after the user, if shown. */
    private fun row(dashboard: DashboardActivity, name: String): View? {
        val list = dashboard.supportFragmentManager.fragments.firstOrNull { it is ChatListFragment }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (it.findViewById<View>(R.id.elem_chat_list_contact_name) as? TextView)?.text?.toString() == name }
    }

    private fun answer(button: Int) {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
    }

    private fun badge(tabs: ViewGroup): String? {
        val icon = (tabs.getChildAt(DashboardActivity.Tab.MESSAGES.ordinal) as ViewGroup).getChildAt(0) as ViewGroup
        return (icon.getChildAt(1) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    private fun invites(user: ParseUser) =
        ParseQuery.getQuery<ParseObject>("ChatInvite").whereEqualTo("toUser", user).find()

    /** The system's part: the services that the app's push connection started run. */
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(ParlorApp.get()).nextStartedService ?: return
            Robolectric.buildService(MessagingServiceFCM::class.java, intent).create().startCommand(0, 1)
        }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
