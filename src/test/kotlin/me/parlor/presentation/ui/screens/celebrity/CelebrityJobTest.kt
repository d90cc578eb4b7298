/*
 * Drives a fan through the celebrity screens, where each next screen is built by hand from the
 * intent the previous activity recorded as started, since Robolectric records starts rather than
 * performing them. LiveCelebrity is a separate Pusher connection that, once its private channel
 * subscription succeeds, sends one client event registering her profile, after which the
 * celebrities list marks her row online. The intent that opened her profile is kept and reused to
 * build fresh profiles, so follow state is checked as a new screen loads it rather than as the
 * tapped screen shows it. The test disconnects the celebrity's connection at the end.
 */
package me.parlor.presentation.ui.screens.celebrity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.pusher.client.channel.PrivateChannelEventListener
import com.pusher.client.channel.PusherEvent
import com.pusher.client.util.HttpChannelAuthorizer
import me.parlor.R
import me.parlor.domain.components.pusher.PusherConstants
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity
import me.parlor.test.row
import me.parlor.test.texts
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.startedFrom
import me.parlor.test.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * A fan opens the celebrities' room container from the topics, sees the seeded celebrity go live
 * (she is a plain Pusher client in her own room), opens her profile, follows and unfollows her
 * (a profile opened again shows each), finds the VIP pass's price in credits and, short of
 * credits, the store, and calls her: the call screen opens on her room.
 */
@RunWith(RobolectricTestRunner::class)
class CelebrityJobTest {

    @Test
    fun aFanFindsTheLiveCelebrityFollowsHerAndCallsIntoHerRoom() {
        Backend.newUser("fan", complete = true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media source gets a 1000 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val dashboard = launchDashboard()
        val rooms = dashboard.findViewById<RecyclerView>(R.id.topics_recycler)
        // Rows load asynchronously, so the row is waited for before it is force-unwrapped and
        // clicked.
        waitUntil { row(rooms, "Celebrities") != null }
        row(rooms, "Celebrities")!!.performClick()
        val celebrities = next(dashboard)
        val list = celebrities.findViewById<RecyclerView>(R.id.celebrityList)
        waitUntil { row(list, "Stella Star") != null }

        // Constructing LiveCelebrity connects and registers her, and only then does the test wait
        // for her row's online icon to become activated.
        val celebrity = LiveCelebrity()
        waitUntil { row(list, "Stella Star")!!.findViewById<View>(R.id.onlineStateIcon).isActivated }
        row(list, "Stella Star")!!.performClick()
        idleUntil { startedFrom(celebrities) != null }
        // This takes the recorded start off the queue, and the intent is kept so the loop below
        // can build more profiles from it.
        val toProfile = shadowOf(celebrities).nextStartedActivity
        val profile = Robolectric.buildActivity(CelebrityActivity::class.java, toProfile).setup().get()
        idleUntil { profile.findViewById<View>(R.id.liveLabel).isShown }
        // The VIP pass price is expected to be 30, formatted through number_of_credits.
        assertEquals(profile.getString(R.string.number_of_credits, "30"), profile.findViewById<TextView>(R.id.vipclubCreditsLabel).text)

        // follow, then unfollow: a profile opened again reads each from the database
        for (follow in listOf(true, false)) {
            // Each click toggles the switch: the first pass expects the reopened profile checked
            // and the second expects it unchecked.
            profile.findViewById<CompoundButton>(R.id.following).performClick()
            val again = Robolectric.buildActivity(CelebrityActivity::class.java, toProfile).setup().get()
            // Waiting for liveLabel first means the new profile has loaded before its switch state
            // is read.
            idleUntil { again.findViewById<View>(R.id.liveLabel).isShown && again.findViewById<CompoundButton>(R.id.following).isChecked == follow }
        }

        profile.findViewById<View>(R.id.vipclubBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The start is looked up on the application's shadow, and each poll takes one recorded
        // start, so any earlier starts are dropped until PurchasesActivity comes up.
        idleUntil { shadowOf(app).nextStartedActivity?.component?.className == PurchasesActivity::class.java.name }

        profile.findViewById<View>(R.id.callBtn).performClick()
        idleUntil { startedFrom(profile) == TopicCallActivity::class.java.name }
        val room = shadowOf(profile).nextStartedActivity.extras!!
        // The extras are matched by value, not by key, against the topicName that LiveCelebrity
        // registered.
        assertTrue("CELEBRITY_${LiveCelebrity.ID}" in room.keySet().map { room.get(it) })
        celebrity.pusher.disconnect()
    }

    /** The seeded celebrity, live for all in her own room (the matcher's register). */
    private class LiveCelebrity : PrivateChannelEventListener {
        /**
         * Private channels need the HTTP channel authorizer at AUTH_PATH before a subscription can
         * succeed.
         */
        val pusher = Pusher(PusherConstants.KEY, PusherOptions().setChannelAuthorizer(HttpChannelAuthorizer(PusherConstants.AUTH_PATH)))

        init {
            pusher.connect()
            // onSubscriptionSucceeded only fires after this subscription is authorized, and that
            // is what triggers the registration.
            pusher.subscribePrivate("private-$ID", this, PusherConstants.EVENT_CHANEL)
        }

        override fun onSubscriptionSucceeded(channelName: String) {
            val profile = mapOf("uniqueId" to ID, "topicName" to "CELEBRITY_$ID", "liveFor" to "all", "gender" to "F", "age" to "30",
                "match_filter" to mapOf("gender" to "all"))
            // Pusher accepts client-sent events only when their names start with "client-" and
            // they go over a private or presence channel. The payload pairs an _event header of
            // type register with her profile.
            pusher.getPrivateChannel("private-$ID").trigger("client-" + PusherConstants.EVENT_CHANEL,
                Gson().toJson(mapOf("_event" to mapOf("channel" to ID, "type" to "register"), "profile" to profile)))
        }

        /**
         * If authorization fails, nothing is registered, so the wait for her online icon never
         * succeeds.
         */
        override fun onAuthenticationFailure(message: String, e: Exception) {}

        override fun onEvent(event: PusherEvent) {}

        companion object {
            /**
             * One ID serves as the channel name, the profile's uniqueId and the room name the test
             * asserts.
             */
            const val ID = "CeLeb00001"
        }
    }

    private fun next(activity: Activity): Activity {
        // peekNextStartedActivity polls without consuming the start; the next line then takes that
        // same start.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        // The cast assumes the component names an Activity subclass.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }
}
