/*
 * Drives the call history screen end to end under Robolectric. Two call records are saved through
 * the app's own call history service, then the dashboard is routed to the history screen: one
 * record is a topic call built from a cdr event parsed like a pusher payload, the other a direct
 * call built from a Bundle. The test reads each pager page's list and clicks the direct call's row
 * to check which profile it opens. It then deletes that row through its popup menu and checks that
 * the backend's record count goes from two to one. The helpers page and listIn find the page's
 * RecyclerView and the popup's ListView.
 */
package me.parlor.presentation.ui.screens.history

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.parse.ParseObject
import com.parse.ParseQuery
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.domain.components.pusher.GsonPusherFactoryHelper
import me.parlor.domain.components.pusher.events.CDR_Event
import me.parlor.domain.components.pusher.events.PusherEventWrapper
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.presentation.ui.screens.user.ViewProfileModel
import me.parlor.test.row
import me.parlor.test.texts
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.startedFrom
import me.parlor.test.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The history tab shows a topic call (its record as the app saves it from the matcher's cdr) and a
 * direct call (as the call screen saves it) with the partner and the room's name; a row opens the
 * partner's profile, and a row's Delete removes its record from the backend.
 */
@RunWith(RobolectricTestRunner::class)
class CallHistoryJobTest {

    @Test
    fun theCallsShowWithPartnerAndRoomAndARecordIsDeleted() {
        // The cdr's channel and localUser and the direct call's creator are all me, so both
        // records belong to me, and peer is the partner each row must name.
        val peer = Backend.newUser("peer", complete = true)
        val me = Backend.newUser("me", complete = true)
        // The service comes from the app's component, so the records are saved by the same code
        // the app uses at runtime.
        val history = ParlorApp.get().getAppComponent().callHistoryService()
        // The cdr covers 42 seconds: start_time is now minus 42 000 ms and end_time is now,
        // matching its duration of 42. Its topic music is what the first page's row must show as
        // Music.
        val cdr = """{"_event":{"channel":"${me.objectId}","type":"cdr"},"reason":"cdr","duration":42,"topic":"music","rating":0,
            "they_rated_you":0,"algorithm":"topic","ended_by":"${peer.objectId}","start_time":${System.currentTimeMillis() - 42_000},
            "end_time":${System.currentTimeMillis()},"pass_num":0,"end_reason":"next","localUser":"${me.objectId}","remoteUser":"${peer.objectId}"}"""
        // The JSON is parsed with the same Gson factory the pusher events use, and the result is
        // cast to CDR_Event; the cast throws if the factory yields another PusherEventWrapper
        // type.
        val event = GsonPusherFactoryHelper.getPusherGsonRuntimeFactory().fromJson(cdr, PusherEventWrapper::class.java) as CDR_Event
        // blockingAwait holds the test until the save completes, or rethrows its error, so the
        // history lists find the record when they load.
        history.addCallRelation("music", event, 40_000).blockingAwait()
        // The direct call is built from the Bundle keys the model reads: an invite id, me as
        // creator and peer as target.
        history.addDirectCall(DirectCallModel(Bundle().apply {
            putString("invite_id", "i1"); putString("creator_objectId", me.objectId); putString("target_objectId", peer.objectId)
        })).blockingAwait()

        val dashboard = launchDashboard()
        // Routing to HISTORY switches the dashboard to the history screen; its ViewPager exists
        // and is shown only once that fragment is laid out, hence the wait.
        dashboard.isHandledNavigation(RoutDirection(Screens.HISTORY))
        idleUntil { dashboard.findViewById<ViewPager>(R.id.pager)?.isShown == true }
        // the list shows its rows after a delay that the adapter posts (selfUpdate)
        waitUntil { row(page(dashboard, 0), "peer")?.let { "Music" in texts(it) } == true }
        // Selecting tab 1 moves the pager to its second page; page finds that page's fragment by
        // the pager's tag for position 1.
        dashboard.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        val direct = page(dashboard, 1)
        waitUntil { row(direct, "peer")?.let { "Direct call" in texts(it) } == true }

        // Clicking the row starts ViewProfileActivity from the dashboard. The started intent
        // carries the route under router_direction, and the route's data is the ViewProfileModel
        // of the partner.
        row(direct, "peer")!!.performClick()
        idleUntil { startedFrom(dashboard) == ViewProfileActivity::class.java.name }
        val profile = shadowOf(dashboard).nextStartedActivity.getParcelableExtra<RoutDirection>("router_direction")!!.data as ViewProfileModel
        assertEquals(peer.objectId, profile.parlorId.parseId)

        // The query is built once and counted again later: each count() runs it against the
        // backend, so the wait after the deletion sees the live number.
        val records = ParseQuery.getQuery<ParseObject>("CallRecord").whereEqualTo("localUser", me)
        // Two records for me: the topic call and the direct call.
        assertEquals(2, records.count())
        // The row's menu view opens a popup window, which the application's shadow keeps as its
        // latest popup.
        row(direct, "peer")!!.findViewById<View>(R.id.elem_chat_list_menu).performClick()
        idleUntil { shadowOf(dashboard.application).latestPopupWindow?.isShowing == true }
        val menu = listIn(shadowOf(dashboard.application).latestPopupWindow.contentView)!!
        // The popup's adapter items are MenuItems; the position of the one with action_delete is
        // looked up, so the order of the menu's items does not matter.
        val delete = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == R.id.action_delete }
        // performItemClick, given the adapter's view for that position, runs the list's item click
        // listener as a tap would.
        menu.performItemClick(menu.adapter.getView(delete, null, menu), delete, 0)
        // The backend count drops to one first; the row leaves the list only after the adapter's
        // delayed update, hence the second wait.
        idleUntil { records.count() == 1 }
        waitUntil { row(direct, "peer") == null }
    }

    /** The list of the history's page at the position (its pager adapter's fragment). */
    private fun page(dashboard: DashboardActivity, position: Int): RecyclerView =
        dashboard.supportFragmentManager.fragments.first { it is HistoryFragment }.childFragmentManager
            .findFragmentByTag("android:switcher:${R.id.pager}:$position")!!.requireView().findViewById(R.id.recyclerView)

    /**
     * Depth-first search: returns the view itself if it is a ListView, else the first ListView
     * among a ViewGroup's children in child order, or null when there is none.
     */
    private fun listIn(view: View): ListView? = view as? ListView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listIn(group.getChildAt(it)) } }
}
