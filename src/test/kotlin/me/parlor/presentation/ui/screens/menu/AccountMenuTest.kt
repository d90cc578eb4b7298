/*
 * Exercises the dashboard menu's account actions against the backend under Robolectric. Each test
 * creates a complete user, launches the dashboard, taps a menu item and, where the app asks,
 * presses the dialog's positive button through confirm. endsOnTheSignInScreen then checks that the
 * sign-in activity was started, that Parse has no current user and that the screen shows
 * AuthorizedFragment. Last, ParseUser.logIn is called directly against the backend to check what
 * the action changed.
 */
package me.parlor.presentation.ui.screens.menu

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.parse.ParseException
import com.parse.ParseUser
import me.parlor.R
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.tapMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The menu's account items, against the backend: change password, log out, delete the account. */
@RunWith(RobolectricTestRunner::class)
class AccountMenuTest {

    /**
     * Waits until the newest dialog is showing, then presses its positive button; the cast
     * requires it to be an AndroidX AlertDialog.
     */
    private fun confirm() {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** After the menu's action: the sign-in screen, with nobody signed in. */
    private fun endsOnTheSignInScreen() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // peek reads the next started activity without taking it, so nextStartedActivity below
        // still returns the same intent to build the screen from.
        idleUntil { app.peekNextStartedActivity()?.component?.className == AuthorizedActivity::class.java.name }
        assertNull(ParseUser.getCurrentUser())
        // The sign-in activity is built from the exact intent the app started, so any extras on it
        // reach the screen.
        val signIn = Robolectric.buildActivity(AuthorizedActivity::class.java, app.nextStartedActivity).setup().get()
        idleUntil { signIn.supportFragmentManager.findFragmentById(R.id.content) is AuthorizedFragment }
    }

    @Test
    fun changePasswordThenLogOut() {
        val email = Backend.newUser("amy", complete = true).username
        val dashboard = launchDashboard()
        tapMenuItem(dashboard, R.id.action_change_password)
        // The change-password form is a dialog fragment tagged CurrentDialog; its view exists only
        // once the fragment is created, hence the wait.
        idleUntil { dashboard.supportFragmentManager.findFragmentByTag("CurrentDialog")?.view != null }
        dashboard.supportFragmentManager.findFragmentByTag("CurrentDialog")!!.requireView().run {
            // Both fields get the same new password before change submits the form.
            findViewById<EditText>(R.id.input_password).setText("newSecret1")
            findViewById<EditText>(R.id.input_confirm_password).setText("newSecret1")
            findViewById<android.view.View>(R.id.change).performClick()
        }
        // Success is seen only through the toast that shows the app's success string.
        idleUntil { ShadowToast.getTextOfLatestToast() == dashboard.getString(R.string.password_sucsesful_change) }

        tapMenuItem(dashboard, R.id.action_logout)
        confirm()
        endsOnTheSignInScreen()
        // After the log-out, the old password must be refused with a ParseException while the new
        // one logs in as the same username.
        assertThrows(ParseException::class.java) { ParseUser.logIn(email, Backend.PASSWORD) }
        assertEquals(email, ParseUser.logIn(email, "newSecret1").username)
    }

    @Test
    fun deleteAccountRemovesTheUserFromTheBackend() {
        val email = Backend.newUser("amy", complete = true).username
        val dashboard = launchDashboard()
        // Deleting the account asks for confirmation like log out does; afterwards the user's
        // credentials must no longer log in.
        tapMenuItem(dashboard, R.id.action_delete_account)
        confirm()
        endsOnTheSignInScreen()
        assertThrows(ParseException::class.java) { ParseUser.logIn(email, Backend.PASSWORD) }
    }
}
