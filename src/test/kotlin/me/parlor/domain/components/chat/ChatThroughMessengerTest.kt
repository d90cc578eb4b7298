/*
 * Runs one user's app from its launcher and other users' apps as extra messenger engines, all
 * against the test backend. Each Partner logs in, keeps its session, and uses its MessengerChannel
 * and per-thread MethodChannels to start chats and send messages. The tests tap rows, dialog
 * buttons, menu items and notifications in the launched dashboard and chat screens. Every check
 * waits through waitUntil because backend replies and pushes arrive asynchronously. Helpers read
 * the UI (rows, badge, adapter view types, notifications) and the backend (invites, tokens,
 * threads). After each test, ownNothing clears the owned products so premium does not carry into
 * the next test.
 */
package me.parlor.domain.components.chat

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.own
import com.android.billingclient.api.ownNothing
import com.google.firebase.messaging.FirebaseMessaging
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
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.util.ui.FullScreenImageDialogFragment
import java.io.ByteArrayInputStream
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import me.parlor.test.waitUntil
import me.parlor.test.Backend
import me.parlor.test.launchDashboard
import me.parlor.test.runStartedServices
import me.parlor.test.startedFrom
import me.parlor.test.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
        /**
         * ParseUser.logIn makes this partner Parse's current user, so each test builds its
         * partners first and logs in the dashboard's user last.
         */
        val user: ParseUser = ParseUser.logIn(signedUp.username, Backend.PASSWORD)
        /**
         * The token is kept now because later logins change the current user; the partner's engine
         * and its cloud calls go on using this session.
         */
        val session: String = user.sessionToken
        /**
         * Each Partner has its own FlutterManager, so its engine and Dart side run apart from the
         * dashboard's and from the other partners'.
         */
        val app = FlutterManager(ParlorApp.get())
        /**
         * run starts the messenger with this partner's session and an empty callback.
         */
        val messenger = MessengerChannel(app).also { it.run(session) {} }

        /**
         * The callback only sets chatId; waitUntil polls until it has been set, then the id is
         * returned.
         */
        fun startChat(with: ParseUser, title: String): String {
            var chatId: String? = null
            messenger.startChat(title, with.objectId) { chatId = it }
            waitUntil(15) { chatId != null }
            return chatId!!
        }

        /**
         * Calls sendMessage on the thread's own channel, named with the chat id. The call does not
         * wait for a reply, so callers wait on the effect instead.
         */
        fun send(chatId: String, text: String) =
            MethodChannel(app.dartExecutor, "parlor/messenger/threads/$chatId").invokeMethod("sendMessage", text)
    }

    @Test
    fun theChatListShowsInvitesAndChatsThatAreAcceptedDeclinedAndDeleted() {
        val bob = Backend.newUser("bob", complete = true)
        val users = listOf(Backend.newUser("alice", complete = true), Backend.newUser("carol", complete = true))
        // Both partners are built, and so logged in, before the dashboard's user logs in on the
        // next line.
        val (alice, carol) = users.map { Partner(it) }
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        val dashboard = dashboard()
        val tabs = dashboard.findViewById<ViewGroup>(R.id.bottomNavigation)

        val aliceChat = alice.startChat(bob, "Hi bob")
        val carolChat = carol.startChat(bob, "Hi")
        waitUntil(15) { row(dashboard, "alice") != null && row(dashboard, "carol") != null }
        // With two invites and nothing unread, the badge text is a single space. A number appears
        // only once a message is unread, as at the "1" check below.
        assertEquals(" ", badge(tabs))

        // accepted: the chat opens; declined: the invite is gone here and on the backend
        row(dashboard, "alice")!!.performClick()
        // The positive button accepts the invite, which opens ChatActivity from the dashboard.
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil(15) { startedFrom(dashboard) == ChatActivity::class.java.name }
        row(dashboard, "carol")!!.performClick()
        // Declining must clear both the row and the user's ChatInvite records on the backend, and
        // leave the thread's invited list empty.
        answer(DialogInterface.BUTTON_NEGATIVE)
        waitUntil(15) { row(dashboard, "carol") == null && invites(bob).isEmpty() }
        assertEquals(listOf<Any>(), ParseQuery.getQuery<ParseObject>("ChatThread").get(carolChat).getList<Any>("invited"))

        // Alice writes: the badge counts the unread message
        alice.send(aliceChat, "hello bob")
        waitUntil(15) { badge(tabs) == "1" && row(dashboard, "alice") != null }

        // deleted: Bob leaves the chat; an invite deleted is declined
        row(dashboard, "alice")!!.performLongClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil(15) { row(dashboard, "alice") == null }
        carol.startChat(bob, "Hi again")
        waitUntil(15) { row(dashboard, "carol") != null }
        row(dashboard, "carol")!!.performLongClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil(15) { row(dashboard, "carol") == null && invites(bob).isEmpty() }
        // Deleting the accepted chat removes the user from the thread's members on the backend.
        assertTrue(bob.objectId !in ParseQuery.getQuery<ParseObject>("ChatThread").get(aliceChat).getList<String>("members"))
    }

    @Test
    fun inAChatBobSendsTextPhotosAndAGiftAndOpensPhotosAndHisPartnersProfile() {
        val bob = Backend.newUser("bob", complete = true)
        val alice = Partner(Backend.newUser("alice", complete = true))
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        val dashboard = dashboard()
        val chatId = alice.startChat(bob, "Hi bob")
        waitUntil(15) { row(dashboard, "alice") != null }
        row(dashboard, "alice")!!.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil(15) { startedFrom(dashboard) == ChatActivity::class.java.name }
        // Robolectric only records the activity the dashboard started, so the chat screen is built
        // from that recorded intent.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val messages = chat.findViewById<RecyclerView>(R.id.contentView)
        alice.send(chatId, "hello bob")
        // Waits for the partner's message to appear as view type 205 and for the send button to
        // have a listener, so the click below is handled.
        waitUntil(15) { 205 in types(messages) && chat.findViewById<View>(R.id.send_button).hasOnClickListeners() }

        // text: sent, and shown as Bob's own
        chat.findViewById<EditText>(R.id.input_editText).setText("hello alice")
        chat.findViewById<View>(R.id.send_button).performClick()
        waitUntil(15) { 202 in types(messages) }

        // photos from the gallery and the camera, uploaded through the backend
        val picture = Uri.parse("content://gallery.example/photos/7")
        // Registers the PNG bytes under the gallery address, so the chat can read the picked image
        // through its content resolver.
        shadowOf(chat.contentResolver).registerInputStream(picture, ByteArrayInputStream(PNG))
        attach(chat, 1)
        // Delivers the gallery pick by answering the chat's own pending request with the picture's
        // address.
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picture))
        // Granting camera permission first lets the camera choice start the capture intent
        // directly.
        shadowOf(ParlorApp.get()).grantPermissions(Manifest.permission.CAMERA)
        attach(chat, 0)
        val camera = shadowOf(chat).nextStartedActivityForResult.intent
        // the camera app writes the picture where the chat's FileProvider address leads
        assertEquals("content://me.parlor.provider/images/capture.jpg", camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT).toString())
        // No camera app runs, so the test writes the picture to the cache file that the provider
        // address leads to.
        File(chat.cacheDir, "images/capture.jpg").writeBytes(PNG)
        // The camera result carries no data; the chat has to read the picture from the output
        // address it chose itself.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, null)
        // One view-type-203 item per photo, gallery and camera, so two are expected.
        waitUntil(15) { types(messages).count { it == 203 } == 2 }
        // The dashboard's row for the chat shows the image string as its latest message text.
        waitUntil(15) { row(dashboard, "alice")?.let { dashboard.getString(R.string.image) in texts(it) } == true }
        // Takes the first on-screen child whose holder has view type 203, opens it, and waits for
        // the full-screen image dialog before dismissing it.
        val photo = (0 until messages.childCount).map { messages.getChildAt(it) }.first { messages.getChildViewHolder(it).itemViewType == 203 }
        photo.performClick()
        waitUntil(15) { chat.supportFragmentManager.findFragmentByTag(FullScreenImageDialogFragment.TAG) != null }
        (chat.supportFragmentManager.findFragmentByTag(FullScreenImageDialogFragment.TAG) as DialogFragment).dismiss()

        // a gift: the premium offer while unpaid, sent once premium is bought
        chat.findViewById<View>(R.id.gift_button).performClick()
        val gifts = chat.findViewById<RecyclerView>(R.id.gifts_recyclerView)
        waitUntil(15) { gifts.childCount > 0 }
        // Without premium, tapping a gift opens PremiumActivity instead of sending anything.
        gifts.getChildAt(0).performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
        // Owning the yearly product and restoring purchases lets purchaseService find it; the wait
        // on hasPremium makes sure the second tap is made with premium.
        own("parlor_premium_yearly")
        ParlorApp.get().getAppComponent().purchaseService().restorePurchases()
        waitUntil(15) { ParlorApp.get().getAppComponent().purchaseService().hasPremium.value }
        gifts.getChildAt(0).performClick()
        waitUntil(15) { 204 in types(messages) }
        waitUntil(15) { row(dashboard, "alice")?.let { dashboard.getString(R.string.chat_gift_sent) in texts(it) } == true }
        // Reads the types of the messages this user sent in the thread and sorts them. The first
        // three must be 0, 2, 2 and a fourth must exist with a type of at least 1000; as the list
        // is sorted, that one is the largest.
        val sent = ParseQuery.getQuery<ParseObject>("ChatMessage").whereEqualTo("thread", ParseObject.createWithoutData("ChatThread", chatId))
            .whereEqualTo("fromUser", bob).find().map { it.getInt("type") }.sorted()
        assertEquals(listOf(0, 2, 2), sent.take(3))
        assertTrue(sent[3] >= 1000)

        // the menu opens Alice's profile
        assertTrue(shadowOf(chat).optionsMenu.findItem(R.id.action_open_profile).isVisible)
        // The open-profile item must be visible and, when clicked, start ViewProfileActivity.
        shadowOf(chat).clickMenuItem(R.id.action_open_profile)
        assertEquals(ViewProfileActivity::class.java.name, shadowOf(chat).nextStartedActivity.component?.className)
    }

    @Test
    fun pushesOfAMessageAnInviteACallAndALiveCelebrityShowAndTheirTapsOpenTheirScreens() {
        val bob = Backend.newUser("bob", complete = true)
        val (alice, carol) = listOf(Backend.newUser("alice", complete = true), Backend.newUser("carol", complete = true)).map { Partner(it) }
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        val dashboard = dashboard()
        // Reads the messaging token directly. The poll on the next line runs the started services
        // each round until the backend lists the token among the user's fcmTokens.
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil(15) { runStartedServices(); token in tokensOf(bob) }

        // a message: tapped, the chat opens with it
        val chatId = alice.startChat(bob, "Hi bob")
        waitUntil(15) { row(dashboard, "alice") != null }
        row(dashboard, "alice")!!.performClick()
        answer(DialogInterface.BUTTON_POSITIVE)
        waitUntil(15) { startedFrom(dashboard) == ChatActivity::class.java.name }
        alice.send(chatId, "hello bob")
        // tap builds the dashboard from the notification's intent, and the dashboard then starts
        // the chat.
        val fromMessage = tap(notification("hello bob"))
        waitUntil(15) { startedFrom(fromMessage) == ChatActivity::class.java.name }
        val chat = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(fromMessage).nextStartedActivity).setup().get()
        waitUntil(15) { 205 in types(chat.findViewById(R.id.contentView)) }
        // the chat that is open takes the pushes of its own messages: they show there, with no notification
        alice.send(chatId, "again bob")
        waitUntil(15) { types(chat.findViewById(R.id.contentView)).count { it == 205 } == 2 }

        // an invite: tapped, the Messages tab shows it
        carol.startChat(bob, "Hi from carol")
        val invite = notification("Hi from carol")
        assertTrue(shadowOf(ParlorApp.get().getSystemService(NotificationManager::class.java)).allNotifications
            .none { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == "again bob" })
        val fromInvite = tap(invite)
        waitUntil(15) { row(fromInvite, "carol") != null }

        // Alice calls Bob: tapped, the call screen opens
        callFunction(alice.session, "directCall", JSONObject().put("toObjectId", bob.objectId))
        val fromCall = tap(notification("alice is calling you"))
        waitUntil(15) { startedFrom(fromCall) == DirectCallActivity::class.java.name }

        // a celebrity Bob follows is live
        val live = Intent("com.google.firebase.MESSAGING_EVENT").setClass(ParlorApp.get(), MessagingServiceFCM::class.java)
            .putExtra("action", "notification").putExtra("userObjectId", alice.user.objectId).putExtra("sender_name", "alice")
            .putExtra("title", "Live now").putExtra("alert", "alice is live")
        // The live notice is delivered by starting the messaging service directly with a data
        // intent, not through the backend. The only check is that the notification appears.
        Robolectric.buildService(MessagingServiceFCM::class.java, live).create().startCommand(0, 1)
        notification("alice is live")
    }

    /** The notification with that text, once the pushes that reached the app have run. */
    private fun notification(text: String): Notification {
        // Each poll runs the started services, so pushes handed to them get processed, until a
        // notification with exactly this text exists.
        val notifications = shadowOf(ParlorApp.get().getSystemService(NotificationManager::class.java))
        waitUntil(15) { runStartedServices(); notifications.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text } }
        return notifications.allNotifications.first { it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }
    }

    /** Tapping the notification opens the dashboard, with where to go next. */
    private fun tap(notification: Notification): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()

    /**
     * Returns both the keys and the values of fcmTokens, so the token is found whichever side it
     * is stored on; a missing map gives an empty collection.
     */
    private fun tokensOf(user: ParseUser): Collection<Any?> =
        ParseQuery.getQuery(ParseUser::class.java).get(user.objectId).getMap<Any>("fcmTokens").orEmpty().let { it.keys + it.values }

    /** A cloud function called by another user's app, with their session. */
    private fun callFunction(session: String, name: String, params: JSONObject) {
        // Posts the function call to the Parse REST endpoint with the app's own id and client key
        // but the partner's session token, so the function runs as that partner.
        val app = ParlorApp.get()
        val request = Request.Builder().url(app.getString(R.string.parse_server_url) + "functions/" + name)
            .header("X-Parse-Application-Id", app.getString(R.string.parse_app_id))
            .header("X-Parse-Client-Key", app.getString(R.string.parse_client_key))
            .header("X-Parse-Session-Token", session)
            .post(params.toString().toRequestBody("application/json".toMediaType())).build()
        // A failed call fails the test, with the response body as its message.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
    }

    /**
     * Reads every adapter position, including rows that are not on screen, so counts take in the
     * whole chat.
     */
    private fun types(list: RecyclerView) = (0 until (list.adapter?.itemCount ?: 0)).map { list.adapter!!.getItemViewType(it) }

    /** Attach, then the camera (0) or the gallery (1). */
    private fun attach(chat: ChatActivity, choice: Int) {
        // Clicks attach, waits for the choice dialog, then clicks the chosen list position.
        chat.findViewById<View>(R.id.attach_button).performClick()
        waitUntil(15) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).listView.performItemClick(null, choice, choice.toLong())
    }

    /** Bob's app from its launcher, on its Messages tab. */
    private fun dashboard(): DashboardActivity = launchDashboard()
        .also { it.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(DashboardActivity.Tab.MESSAGES.ordinal).performClick() }

    /** The chat list's row named after the user, if shown. */
    private fun row(dashboard: DashboardActivity, name: String): View? {
        // Returns null when the chat list fragment or its view doesn't exist yet. Only rows
        // currently laid out as children are searched.
        val list = dashboard.supportFragmentManager.fragments.firstOrNull { it is ChatListFragment }
            ?.view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return null
        // A row matches only when its contact-name text equals the name exactly.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { (it.findViewById<View>(R.id.elem_chat_list_contact_name) as? TextView)?.text?.toString() == name }
    }

    /**
     * Waits for a showing dialog, then clicks that dialog's button; it assumes the latest dialog
     * is an appcompat AlertDialog.
     */
    private fun answer(button: Int) {
        waitUntil(15) { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(button).performClick()
    }

    /**
     * The Messages tab's first child is an icon group whose second child is the badge text. A
     * hidden badge returns null, not its text.
     */
    private fun badge(tabs: ViewGroup): String? {
        val icon = (tabs.getChildAt(DashboardActivity.Tab.MESSAGES.ordinal) as ViewGroup).getChildAt(0) as ViewGroup
        return (icon.getChildAt(1) as TextView).takeIf { it.visibility == View.VISIBLE }?.text?.toString()
    }

    /**
     * Lists the ChatInvite records on the backend addressed to the user.
     */
    private fun invites(user: ParseUser) =
        ParseQuery.getQuery<ParseObject>("ChatInvite").whereEqualTo("toUser", user).find()

    /**
     * Runs after every test, so products owned in one test, such as premium, are gone before the
     * next.
     */
    @After
    fun unpaid() = ownNothing()

    private companion object {
        /** A picture: a 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
    }
}
