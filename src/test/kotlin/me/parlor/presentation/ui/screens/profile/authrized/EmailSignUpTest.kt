package me.parlor.presentation.ui.screens.profile.authrized

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.viewpager.widget.ViewPager
import com.parse.ParseUser
import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import me.parlor.test.Backend
import me.parlor.util.ui.AlertDialogUtil
import org.robolectric.shadows.ShadowDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user signs up with e-mail on the sign-in screen, against the backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
class EmailSignUpTest {

    @Test
    fun aNewUserSignsUpWithEmailAndAfterSigningOutSignsInToTheDashboard() {
        val email = "amy${System.nanoTime()}@parlor.example"
        val activity = Robolectric.buildActivity(AuthorizedActivity::class.java).setup().get()
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content) is AuthorizedFragment }
        val screen = activity.window.decorView
        screen.findViewById<ViewPager>(R.id.login_pager).currentItem = AuthAdapter.PAGE_SING_UP
        screen.findViewById<EditText>(R.id.sing_up_input_email).setText(email)
        screen.findViewById<EditText>(R.id.sing_up_input_password).setText(Backend.PASSWORD)
        screen.findViewById<EditText>(R.id.sing_up_input_confirm_password).setText(Backend.PASSWORD)
        screen.findViewById<CheckBox>(R.id.checkbox_auth).isChecked = true
        screen.findViewById<Button>(R.id.signInBtn).performClick()

        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.content)?.javaClass?.simpleName == "OwnProfileFragment" }
        val user = ParseUser.getCurrentUser()
        assertEquals(email, user.username)
        assertEquals(true, user.getBoolean("enabled"))
        assertTrue(user.getNumber("user_id")!!.toLong() > 0)

        // the profile as the profile screen saves it, then the menu's sign-out
        user.put("nickname", "Amy"); user.put("age", 25); user.put("gender", "female")
        user.put("country", "US"); user.put("language", "en"); user.save()
        AlertDialogUtil.showLogOutConfirmationDialog(activity)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ParseUser.getCurrentUser()?.objectId != user.objectId }

        val again = Robolectric.buildActivity(AuthorizedActivity::class.java).setup().get()
        idleUntil { again.supportFragmentManager.findFragmentById(R.id.content) is AuthorizedFragment }
        again.window.decorView.run {
            findViewById<EditText>(R.id.sing_in_input_email).setText(email)
            findViewById<EditText>(R.id.sing_in_input_password).setText(Backend.PASSWORD)
            findViewById<CheckBox>(R.id.checkbox_auth).isChecked = true
            findViewById<Button>(R.id.signInBtn).performClick()
        }
        idleUntil { shadowOf(again).nextStartedActivity?.component?.className == DashboardActivity::class.java.name }
    }

    private fun idleUntil(condition: () -> Boolean) {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
