package me.parlor.presentation.ui.screens.call.direct

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.parse.ParseUser
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.domain.data.entity.ParlorId
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.test.Backend
import me.parlor.test.launchDashboard
import me.parlor.test.runStartedServices
import me.parlor.test.startedFrom
import me.parlor.test.waitUntil
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Alice calls Bob from his profile: her directCall makes the invite, Bob's app gets its push and
 * opens the incoming call from the notification. He declines the first call, which closes Alice's
 * call screen; he accepts the second, both screens reach the connected call through the signalling
 * channel, and Alice ends it, which closes Bob's. Both apps run in this JVM: each call screen opens
 * with its user signed in, as on their own devices.
 */
@RunWith(RobolectricTestRunner::class)
class DirectCallJobTest {

    @Test
    fun bobDeclinesAliceThenTalksWithHerUntilSheEnds() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val alice = Backend.newUser("alice", complete = true)
        val bob = Backend.newUser("bob", complete = true)
        launchDashboard()
        waitUntil { (bob.fetch().getMap<Any>("fcmTokens") ?: emptyMap<String, Any>()).isNotEmpty() }
        val toBob = ViewProfileActivity.createInstance(app, RoutDirectionFactory.createProfileDirection(bob.parlorId(), "bob"))

        for (accept in listOf(false, true)) {
            signIn(alice)
            // each open dashboard takes the push's direction, so the last call's push may have started more than one call screen
            shadowOf(app).clearNextStartedActivities()
            val profile = Robolectric.buildActivity(ViewProfileActivity::class.java, toBob).setup().get()
            waitUntil { profile.findViewById<View>(R.id.favoriteBtn).isEnabled }
            profile.findViewById<View>(R.id.callBtn).performClick()
            waitUntil { startedFrom(profile) == DirectCallActivity::class.java.name }
            val caller = open(profile)
            waitUntil { caller.findViewById<TextView>(R.id.call_state).text == caller.getString(R.string.call_text_wait_for_user) }

            signIn(bob)
            val notifications = app.getSystemService(NotificationManager::class.java)
            waitUntil { runStartedServices(); shadowOf(notifications).allNotifications.isNotEmpty() }
            val push = shadowOf(notifications).allNotifications.last().contentIntent
            notifications.cancelAll()
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(push).savedIntent).setup().get()
            waitUntil { startedFrom(dashboard) == DirectCallActivity::class.java.name }
            val callee = open(dashboard)
            waitUntil { callee.findViewById<View>(R.id.acceptCallBtn).isShown }

            if (!accept) {
                callee.findViewById<View>(R.id.rejectCallBtn).performClick()
                waitUntil { caller.isFinishing }
                continue
            }
            callee.findViewById<View>(R.id.acceptCallBtn).performClick()
            waitUntil(60) { listOf(caller, callee).all { it.findViewById<View>(R.id.incoming_call_timer).isShown } }
            // Back during the call asks first and keeps the call; "no" goes back to it
            caller.onBackPressed()
            assertFalse(caller.isFinishing)
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            caller.findViewById<View>(R.id.incoming_call_end_call).performClick()
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            waitUntil { caller.isFinishing && callee.isFinishing }
        }
    }

    /** This app's user becomes [user], as after their sign-in. */
    private fun signIn(user: ParseUser) {
        Backend.signInToStay(user)
        ParlorApp.get().getAppComponent().currentUserManager().update(ParseUser.getCurrentUser() as ParseUserWrapper)
    }

    private fun ParseUser.parlorId() = ParlorId(objectId, getLong("user_id"))

    /** The activity that [from] started, as Android starts it. */
    private fun open(from: Activity): Activity =
        Robolectric.buildActivity(DirectCallActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
}
