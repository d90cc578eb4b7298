/*
 * Runs DashboardActivity for a backend user. It checks that the dashboard opens on TopicsFragment
 * and shows ChatListFragment after a navigation direction is handled. It also checks that the
 * user's online flag in the shared database follows the activity's lifecycle. online() does a
 * fresh two-step read on every call, so polling it sees the latest value.
 */
package me.parlor.presentation.ui.screens.dashboard

import android.os.Looper
import java.time.Duration
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.presentation.ui.screens.topics.TopicsFragment
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.util.firebase.RxFirebase
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun aSignedInUserSeesTheTopicsTabAndCanSwitchToMessages() {
        Backend.newUser("alice")
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // Idling the main looper lets the posted fragment transactions finish before the content
        // fragment is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.content) is TopicsFragment)

        // The direction is handed to the activity directly instead of being produced by a tap.
        dashboard.isHandledNavigation(me.parlor.presentation.naviagtor.RoutDirection(201))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val shown = dashboard.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), "ChatListFragment" in shown)
    }

    @Test
    fun theUserIsOnlineWhileTheDashboardIsShownAndOfflineOnceItStops() {
        Backend.newUser("alice")
        // The controller is kept so the lifecycle can be driven: pause().stop() should clear the
        // flag, and start().resume() should set it again.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        idleUntil { online() == true }
        dashboard.pause().stop()
        idleUntil { online() == false }
        dashboard.start().resume()
        idleUntil { online() == true }
    }

    /** The user's online flag in the shared database, as the app's session writes it. */
    private fun online(): Any? {
        // First wait for userRef to emit the user's reference, then read its "online" child once.
        val user = ParlorApp.get().getFireBaseComponent().provideIUserInteractor().userRef.test()
        idleUntil { user.values().isNotEmpty() }
        val read = RxFirebase.singleValueEvent(user.values()[0].child("online")).test()
        idleUntil { read.values().isNotEmpty() }
        // The raw value is returned, so a missing flag is null and matches neither true nor false.
        return read.values()[0].value
    }
}
