package me.parlor.presentation.ui.screens.dashboard

import android.os.Looper
import java.time.Duration
import me.parlor.R
import me.parlor.presentation.ui.screens.topics.TopicsFragment
import me.parlor.test.Backend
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.content) is TopicsFragment)

        dashboard.isHandledNavigation(me.parlor.presentation.naviagtor.RoutDirection(201))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val shown = dashboard.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
        assertTrue(shown.toString(), "ChatListFragment" in shown)
    }
}
