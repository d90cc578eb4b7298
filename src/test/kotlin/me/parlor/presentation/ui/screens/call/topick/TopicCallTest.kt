package me.parlor.presentation.ui.screens.call.topick

import android.content.Context
import android.media.AudioManager
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.own
import com.android.billingclient.api.ownNothing
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.test.Backend
import me.parlor.test.Peer
import me.parlor.test.confirm
import me.parlor.test.endCall
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.layOut
import me.parlor.test.openCall
import me.parlor.test.startedFrom
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * A topic call from the topics tab, matched by the backend's Pusher server. The other device is a
 * plain Pusher client speaking the app's protocol, or, with -Dparlor.call.peer=app, another app
 * process running the first test (README, "Backend").
 */
@RunWith(RobolectricTestRunner::class)
class TopicCallTest {

    @After
    fun storeOwnsNothing() {
        ownNothing()
    }

    @Test
    fun aCallFromTheTopicsTabGoesThroughAndEndsInACallRecord() {
        val realPeer = System.getProperty("parlor.call.peer") == "app"
        val pete = if (realPeer) null else Backend.newUser("pete")
        val peer = pete?.let { Peer(it.objectId, "general", profile(it)) }
        val me = Backend.newUser("amy", complete = true)
        val call = openCall(launchDashboard(), "General")

        // matched and accepted (automatically), the offer and answer passed through the matcher: in the call
        idleUntil(if (realPeer) 180 else 30) { call.findViewById<ViewFlipper>(R.id.in_call_widget_flipper).displayedChild == 2 }
        layOut(call)
        if (peer != null) {
            assertEquals("Pete", call.findViewById<TextView>(R.id.in_call_caller_name_text_view).text.toString())
            idleUntil { call.findViewById<ImageView>(R.id.in_call_caller_profile_pic_image_view).drawable != null }
        }
        val mic = call.findViewById<View>(R.id.call_mic_iv)
        mic.performClick()
        idleUntil { !mic.isActivated }
        call.findViewById<View>(R.id.call_speaker_iv).performClick()
        assertFalse((call.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isSpeakerphoneOn)
        // another app reaches the call up to 1.5 s later (its answer): stay a while; the timer runs
        Thread.sleep(if (realPeer) 10_000 else 1_500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals("00 : 00", call.findViewById<TextView>(R.id.timeView).text.toString())

        // next: the matcher ends the call with a cdr to both, and each app keeps it as its call record
        call.findViewById<View>(R.id.call_next_image_view).performClick()
        confirm()
        idleUntil(30) { record(me) != null }
        if (peer != null) {
            assertEquals(pete!!.objectId, record(me)!!.getParseUser("remoteUser")!!.objectId)
            assertTrue(peer.got("cdr"))
        }
        endCall(call)
        assertTrue(call.isFinishing)
        peer?.disconnect()
    }

    @Test
    fun giftFriendRateAndReportsReachThePartnerAndTheBackend() {
        val pete = Backend.newUser("pete")
        val peer = Peer(pete.objectId, "sports", profile(pete))
        val me = Backend.newUser("amy", complete = true)
        val call = openCall(launchDashboard(), "Sports")
        idleUntil(30) { call.findViewById<ViewFlipper>(R.id.in_call_widget_flipper).displayedChild == 2 }

        // a gift: unpaid, the premium offer; bought (the store's record, restored there) it reaches the partner
        call.findViewById<View>(R.id.gift_button).performClick()
        val gifts = call.findViewById<RecyclerView>(R.id.gifts_recyclerView)
        idleUntil { layOut(call); gifts.childCount > 0 }
        gifts.getChildAt(0).performClick()
        assertEquals(PremiumActivity::class.java.name, startedFrom(call))
        val premium = Robolectric.buildActivity(PremiumActivity::class.java, shadowOf(call).nextStartedActivity).setup().get()
        own("parlor_premium_yearly")
        premium.findViewById<View>(R.id.restore_purchases).performClick()
        idleUntil { ParlorApp.get().getAppComponent().purchaseService().hasPremium.value }
        gifts.getChildAt(0).performClick()
        idleUntil { peer.got("gift") }
        // the gift's chat room on the messenger, then the screen says so
        idleUntil { ShadowToast.getTextOfLatestToast() == call.getString(R.string.profile_gift_sent) }

        // the partner as a friend
        call.findViewById<View>(R.id.in_call_favorite_image_view).performClick()
        idleUntil { !call.findViewById<View>(R.id.in_call_favorite_image_view).isEnabled }
        val friend = ParseQuery.getQuery<ParseObject>("Relationships").whereEqualTo("localUser", me).whereEqualTo("remoteUser", pete).first
        assertEquals("GlfR3vhyIz", friend.getParseObject("relationship")!!.objectId)

        // rated 4: the matcher keeps it on the partner and says so
        choose(call, R.id.call_rate_image_view, R.id.star_4)
        idleUntil { ShadowToast.getTextOfLatestToast() == call.getString(R.string.rate_saved) }
        assertEquals(4.0, ParseQuery.getQuery(ParseUser::class.java).get(pete.objectId).getDouble("rating"), 0.0)

        // the partner reported as abusive: the backend's user/report keeps it
        choose(call, R.id.call_flag_image_view, R.id.user_abusive)
        idleUntil { ShadowToast.getTextOfLatestToast() == call.getString(R.string.success_user_report) }
        val report = ParseQuery.getQuery<ParseObject>("UserReport").whereEqualTo("reporter", me.objectId).first
        assertEquals(pete.getNumber("user_id")!!.toInt(), report.getInt("user_id"))

        // a bug ("can't hear"): the shared database holds it
        choose(call, R.id.bug_report, R.id.cant_hear)
        idleUntil { ShadowToast.getTextOfLatestToast() == call.getString(R.string.thank_for_report) }
        val bugs = sharedDatabase().getJSONObject("bugs")
        assertTrue(bugs.keys().asSequence().any { bugs.getJSONObject(it).optString("id") == me.objectId })
        endCall(call)
        peer.disconnect()
    }

    /** The other user's profile as their app registers it. */
    private fun profile(user: ParseUser) = mapOf(
        "nickname" to "Pete", "hasPicture" to true, "pictureUrl" to "https://backend.example/img/ff9800.png", "gender" to "M", "age" to "30",
        "country" to "DE", "old_user_id" to user.getNumber("user_id")!!,
    )

    /** The user taps the button, then the choice in the dialog that it opens. */
    private fun choose(call: TopicCallActivity, button: Int, choice: Int) {
        call.findViewById<View>(button).performClick()
        idleUntil { (call.supportFragmentManager.findFragmentByTag("Dialog_Tag") as? DialogFragment)?.dialog?.isShowing == true }
        (call.supportFragmentManager.findFragmentByTag("Dialog_Tag") as DialogFragment).dialog!!.findViewById<View>(choice).performClick()
    }

    private fun record(me: ParseUser) = ParseQuery.getQuery<ParseObject>("CallRecord").whereEqualTo("localUser", me).find().firstOrNull()

    /** The backend's shared database as a new connection gets it. */
    private fun sharedDatabase(): JSONObject {
        val tree = CompletableFuture<String>()
        OkHttpClient().newWebSocket(Request.Builder().url("wss://chat-db.example/").build(), object : WebSocketListener() {
            override fun onMessage(webSocket: WebSocket, text: String) {
                tree.complete(text)
                webSocket.close(1000, null)
            }
        })
        return JSONObject(tree.get(10, TimeUnit.SECONDS)).getJSONObject("sync")
    }
}
