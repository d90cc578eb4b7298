/*
 * Walks e-mail sign-up, sign-in, password reset and input errors on the sign-in screen against the
 * backend. signInScreen launches the app, waits for AuthorizedFragment and ticks the auth
 * checkbox; signIn fills the sign-in page's fields and presses its button. Each test signs out
 * first so the launcher shows the sign-in screen. It then checks the fragment or activity shown
 * next, the backend user's fields, a dialog's message or the mail file the backend writes.
 */
package me.parlor.presentation.ui.screens.profile.authrized

import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.parse.ParseUser
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import me.parlor.presentation.ui.screens.profile.ResetPasswordActivity
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchApp
import me.parlor.test.startedFrom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.robolectric.shadows.ShadowDialog

/** E-mail sign-up and sign-in on the sign-in screen, against the backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpTest {

    private fun signInScreen(): AuthorizedActivity = launchApp().also { activity ->
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is AuthorizedFragment }
        // Ticked on every launch, so each press of the sign-in or sign-up button happens with the
        // box checked.
        activity.findViewById<CheckBox>(R.id.checkbox_auth).isChecked = true
    }

    private fun AuthorizedActivity.signIn(email: String, password: String) {
        findViewById<EditText>(R.id.sing_in_input_email).setText(email)
        findViewById<EditText>(R.id.sing_in_input_password).setText(password)
        findViewById<Button>(R.id.signInBtn).performClick()
    }

    @Test
    fun aNewUserSignsUpWithEmailAndAfterSigningOutSignsInToTheDashboard() {
        ParseUser.logOut()
        // nanoTime makes the address unique on each run, so sign-up never meets a user left on the
        // backend.
        val email = "amy${System.nanoTime()}@parlor.example"
        val activity = signInScreen()
        // The sign-up page has its own field ids, yet it is submitted with the same signInBtn id.
        activity.findViewById<ViewPager>(R.id.login_pager).currentItem = AuthAdapter.PAGE_SING_UP
        activity.findViewById<EditText>(R.id.sing_up_input_email).setText(email)
        activity.findViewById<EditText>(R.id.sing_up_input_password).setText(Backend.PASSWORD)
        activity.findViewById<EditText>(R.id.sing_up_input_confirm_password).setText(Backend.PASSWORD)
        activity.findViewById<Button>(R.id.signInBtn).performClick()

        // Sign-up ends on the profile form; the new user must be enabled and have a positive
        // numeric user_id.
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content)?.javaClass?.simpleName == "OwnProfileFragment" }
        val user = ParseUser.getCurrentUser()
        assertEquals(email, user.username)
        assertEquals(true, user.getBoolean("enabled"))
        assertTrue(user.getNumber("user_id")!!.toLong() > 0)

        // the profile as the profile screen saves it, then a sign-out (the menu's runs in AccountMenuTest)
        Backend.complete(user, "Amy")
        // The sign-out goes through the app's user manager rather than through the menu.
        ParlorApp.get().getAppComponent().currentParseUserManager().logout()

        // A new launch shows the sign-in screen again, and the completed user's credentials lead
        // to the dashboard.
        val again = signInScreen()
        again.signIn(email, Backend.PASSWORD)
        idleUntil { startedFrom(again) == DashboardActivity::class.java.name }
    }

    @Test
    fun resetPasswordMailsTheAddressAndAnUnknownAddressShowsTheScreensError() {
        val email = Backend.newUser("amy").username
        ParseUser.logOut()
        val signIn = signInScreen()
        signIn.findViewById<EditText>(R.id.sing_in_input_email).setText(email)
        signIn.findViewById<android.view.View>(R.id.resetPasswordBtn).performClick()
        // The reset button starts ResetPasswordActivity, which is built from that started intent.
        val reset = Robolectric.buildActivity(ResetPasswordActivity::class.java, shadowOf(signIn).nextStartedActivity).setup().get()
        // The backend's mail file, relative to the working directory; it is read only after both
        // requests.
        val mail = File("target/backend/mail.txt")

        // A known address must get the sent-instructions text and a fresh unknown one the no-match
        // text, each as the message of a dialog that is dismissed before the next try.
        for ((address, answer) in listOf(email to R.string.request_password_instructions_sent,
                "nobody${System.nanoTime()}@parlor.example" to R.string.request_password_no_match)) {
            reset.findViewById<EditText>(R.id.sing_in_input_email).setText(address)
            reset.findViewById<android.view.View>(R.id.btn_reset).performClick()
            idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(reset.getString(answer), dialog.findViewById<TextView>(android.R.id.message).text.toString())
            dialog.dismiss()
        }
        // The mail file must hold a message addressed to the known user.
        assertTrue(mail.readText().contains("To: $email"))
    }

    @Test
    fun anEmptyFieldAndAWrongPasswordEachShowTheirMessage() {
        val user = Backend.newUser("amy").username
        ParseUser.logOut()
        val activity = signInScreen()
        activity.signIn(user, "")
        // The empty password is caught on the click itself, with no wait: the field's error is set
        // and nothing reaches the backend.
        assertEquals(activity.getString(R.string.cant_be_empty), activity.findViewById<EditText>(R.id.sing_in_input_password).error)

        // A wrong password goes to the backend, whose error text appears unchanged as the dialog's
        // message.
        activity.signIn(user, "wrong-password")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("Invalid username/password.", message.toString())
    }
}
