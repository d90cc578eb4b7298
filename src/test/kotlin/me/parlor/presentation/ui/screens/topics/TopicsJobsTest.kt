/*
 * Tests the topics tab against the backend: which rooms it shows and where the Celebrities row
 * leads, and that filters set in the topics settings reach the matcher. The second test saves
 * filters on the settings screen, opens a room call, and watches Pusher traffic through two `Peer`
 * clients. One peer listens on the app's own channel and the other plays a matched partner. Each
 * check waits with `idleUntil`, because all the traffic comes back asynchronously.
 */
package me.parlor.presentation.ui.screens.topics

import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.google.gson.JsonParser
import me.parlor.R
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.ui.screens.celebrities.CelebritiesActivity
import me.parlor.presentation.ui.screens.topics.settting.TopicsSettingsActivity
import me.parlor.presentation.ui.widget.range_bar.RangeSeekBar
import me.parlor.test.Backend
import me.parlor.test.Peer
import me.parlor.test.endCall
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.layOut
import me.parlor.test.openCall
import me.parlor.test.roomRows
import me.parlor.test.title
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TopicsJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theTopicsTabShowsTheBackendsRoomsAndAContainerOpensItsCelebrityRooms() {
        Backend.newUser("amy", complete = true)
        // a later start: the ad slots that fetchAds named (an interstitialHome among them) are kept, the ad answers no fill
        launchDashboard()
        // The first launch is awaited until the ad slot names are stored in preferences, so the
        // second launch runs as a later start.
        idleUntil { app.getSharedPreferences("Parlor", 0).contains("interstitialHome") }
        val rooms = roomRows(launchDashboard())
        assertEquals(listOf("General", "Music", "Sports", "Celebrities"), rooms.map { it.title() })
        // Waits until every row's image has loaded as a bitmap.
        idleUntil { rooms.all { it.findViewById<ImageView>(R.id.topicImage).drawable is BitmapDrawable } }

        rooms.last().performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == CelebritiesActivity::class.java.name }
        val celebrities = shadowOf(app).nextStartedActivity
        // The started intent must carry a `RoutDirection` extra with the direction value 104.
        assertEquals(104, celebrities.getParcelableExtra<RoutDirection>("router_direction")!!.direction)
    }

    @Test
    fun filtersSetOnTheTopicsTabAreKeptAndGoToTheMatcherInTheNextRegister() {
        val eve = Backend.newUser("eve")
        // Created second, this user is the one signed in.
        val me = Backend.newUser("amy", complete = true)
        val dashboard = launchDashboard()
        // The window is laid out before the filter action is tapped.
        layOut(dashboard)
        dashboard.findViewById<View>(R.id.action_open_filter).performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == TopicsSettingsActivity::class.java.name }
        val screen = Robolectric.buildActivity(TopicsSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val settings = screen.get()
        idleUntil { settings.findViewById<View>(R.id.autoAccepted) != null }
        layOut(settings)
        settings.findViewById<View>(R.id.rb_female).performClick()
        // Sets the age range that the matcher later receives as from 20 to 60.
        settings.findViewById<RangeSeekBar>(R.id.age_rage_bar).run { touch(20f); touch(60f) }
        settings.findViewById<View>(R.id.autoAccepted).performClick()
        shadowOf(settings).clickMenuItem(R.id.action_check)
        idleUntil { settings.isFinishing }
        // The settings activity is taken through pause, stop and destroy, as Android does once it
        // finishes.
        screen.pause().stop().destroy()

        // the app's own channel, heard by another subscriber; the other device, a woman of 30, in the same room
        val channel = Peer(me.objectId, null)
        // This partner's profile, a female of age 30, fits the filter set above.
        val peer = Peer(eve.objectId, "music", mapOf("nickname" to "Eve", "gender" to "F", "age" to "30", "country" to "DE"))
        idleUntil { channel.subscribed && peer.subscribed }
        val call = openCall(dashboard, "Music")
        idleUntil(30) { channel.got("register") && peer.got("match") }
        val filter = channel.last("register")!!["profile"].asJsonObject["match_filter"]
        // The female option and the touched range come out as "only_female" with ages 20 to 60.
        assertEquals(JsonParser.parseString("""{"gender":"only_female","age":{"from":20,"to":60}}"""), filter)
        // no auto-accept: the partner's accept waits for this user's
        idleUntil(10) { peer.got("local_accepted") }
        // The partner must not be both-accepted until the user taps accept.
        assertFalse(peer.got("both_accepted"))
        call.findViewById<View>(R.id.acceptCallBtn).performClick()
        idleUntil(10) { peer.got("both_accepted") }
        endCall(call)
        peer.disconnect(); channel.disconnect()
    }

    /** A tap on the bar where the value lies: the nearer thumb moves there. */
    private fun RangeSeekBar.touch(value: Float) {
        // The thumb radius in pixels; the bar's track lies this far inside each edge.
        val radius = 10 * resources.displayMetrics.density
        // Values map linearly from 15 at the left inset to 99 at the right one; with width 700 and
        // density 1, value 20 gives 10 + 5/84 × 680 ≈ 50.5.
        val x = radius + (value - 15) / 84 * (width - 2 * radius)
        // Only a down event is sent, at the bar's vertical middle.
        dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, height / 2f, 0))
    }
}
