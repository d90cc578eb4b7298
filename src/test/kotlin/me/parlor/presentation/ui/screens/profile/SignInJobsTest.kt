/*
 * Checks sign-in from the launcher against the backend. A complete user who is already signed in
 * goes straight to the dashboard. Google and Twitter sign-in each create a Parse user linked under
 * firebase on the first try, and on the second try they reach the dashboard as that same user.
 * signInWith logs out any current user, launches the app to the sign-in fragment and taps a
 * provider's button; for Google it also runs the one-tap activity with runForResult. The last part
 * opens the linked-accounts dialog and reads each row's link state.
 */
package me.parlor.presentation.ui.screens.profile

import com.google.android.gms.auth.api.identity.OneTapActivity
import com.google.firebase.auth.FirebaseAuth
import com.parse.ParseUser
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchApp
import me.parlor.test.launchDashboard
import me.parlor.test.tapMenuItem
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import me.parlor.test.runForResult
import me.parlor.test.startedFrom
import me.parlor.util.LogoutUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in from the launcher against the backend: automatically, and with Google and Twitter. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    /**
     * The fragment in the sign-in activity's content container, or null when there is none.
     */
    private fun shown(activity: AuthorizedActivity) = activity.supportFragmentManager.findFragmentById(R.id.content)

    @Test
    fun aUserWhoSignedInBeforeReachesTheDashboardAtLaunch() {
        val user = Backend.newUser("amy", complete = true)
        val launcher = launchApp()
        idleUntil { startedFrom(launcher) == DashboardActivity::class.java.name }
        // The launcher goes on to the dashboard and never shows the sign-in fragment; the Firebase
        // user's uid equals the Parse objectId.
        assertTrue(shown(launcher) !is AuthorizedFragment)
        assertEquals(user.objectId, FirebaseAuth.getInstance().currentUser?.uid)
    }

    @Test
    fun googleAndTwitterEachSignInAUserLinkedToItsFirebaseUid() {
        for (provider in listOf(R.id.login_google, R.id.login_twiter)) {
            // a new user completes the profile; signed in again, the same user reaches the dashboard
            val first = signInWith(provider)
            // A first sign-in ends on the profile form, with the new user linked under firebase;
            // the backend helper then completes the profile as the form would.
            idleUntil { shown(first)?.javaClass?.simpleName == "OwnProfileFragment" }
            val user = ParseUser.getCurrentUser()
            assertTrue(user.isLinked("firebase"))
            Backend.complete(user, "Amy")

            // Signing in again with the same provider must sign in the same Parse user.
            val again = signInWith(provider)
            idleUntil { startedFrom(again) == DashboardActivity::class.java.name }
            assertEquals(user.objectId, ParseUser.getCurrentUser().objectId)
            assertNotNull(FirebaseAuth.getInstance().currentUser)
        }
        // the menu's linked accounts list the Google account of the Google sign-in
        signInWith(R.id.login_google)
        val dashboard = launchDashboard()
        tapMenuItem(dashboard, R.id.action_link_social)
        idleUntil { dashboard.supportFragmentManager.findFragmentByTag("CurrentDialog")?.view != null }
        val rows = dashboard.supportFragmentManager.findFragmentByTag("CurrentDialog")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = rows.adapter!!
        // Each row is bound into a new view holder rather than read from the laid-out list, so
        // rows outside the visible area are read too.
        val states = (0 until adapter.itemCount).map { row ->
            adapter.createViewHolder(rows, adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }
                .itemView.findViewById<TextView>(R.id.link_sate)
        }
        // Two rows in order: the first offers to link, the second names the account.
        assertEquals(listOf(dashboard.getString(R.string.link), "Device user"), states.map { it.text.toString() })
    }

    private fun signInWith(button: Int): AuthorizedActivity {
        // Only when someone is signed in: the wait lets that user's pending save finish, and the
        // log-out runs on the computation scheduler while the test blocks until it is done.
        ParseUser.getCurrentUser()?.let { user ->
            // signed out as the menu does, once the sign-in's own save is done
            idleUntil { !user.isDirty }
            Completable.fromAction { LogoutUtil.logOut() }.subscribeOn(Schedulers.computation()).blockingAwait()
        }
        Backend.signInToStay(null)
        val activity = launchApp()
        idleUntil { shown(activity) is AuthorizedFragment }
        activity.findViewById<android.view.View>(button).performClick()
        // Only Google's button starts an activity for a result; the one-tap activity is run and
        // its result is delivered to the sign-in screen.
        if (button == R.id.login_google) {
            idleUntil { org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivityForResult() != null }
            runForResult(activity, OneTapActivity::class.java)
        }
        return activity
    }
}
