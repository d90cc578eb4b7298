/*
 * Drives the own-profile screens end to end against the test backend through Robolectric. The
 * tests cover signing up and completing the profile with a gallery photo, the celebrity editor's
 * photo and save, assigning a profile name when it is taken and when it is free, and profile deep
 * links and sharing. Each test signs its user in through `Backend` or the sign-up form, walks the
 * real activities that the previous screen started, then reads the saved user back with a
 * `ParseUser` query. `idleUntil` runs the main looper and polls until each expected state appears,
 * so the steps keep their order without fixed sleeps.
 */
package me.parlor.presentation.ui.screens.profile.own

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.parse.ParseConfig
import com.parse.ParseUser
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL
import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedFragment
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.presentation.ui.widget.profile.ProfileViewWidget
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchApp
import me.parlor.test.launchDashboard
import me.parlor.test.startedFrom
import me.parlor.test.tapMenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The own profile against the backend: completing it with a photo (the celebrity's editor too), the profile name, the profile link. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /** The next activity that [from] starts (permission requests skipped), as Android starts it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> opened(from: Activity): T {
        // `nextStartedActivity` removes each intent it returns, so the loop drops started intents
        // that have no component until one names an activity class.
        var intent: Intent? = null
        idleUntil { intent = shadowOf(from).nextStartedActivity; intent?.component != null }
        // The activity is built from the class name in the intent and given that same intent, then
        // run through `setup()`, so it goes through its lifecycle up to resume.
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<T>, intent).setup().get()
    }

    /**
     * Waits until the newest dialog is showing, then reads the text of its standard message view.
     */
    private fun dialogMessage(): String {
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()
    }

    /**
     * Taps the positive button of the newest dialog, which must be an `AlertDialog`, or the cast
     * throws.
     */
    private fun ok() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** From the launcher: the own profile, opened by the menu, and the page of its name editor, opened by its button. */
    private fun openNameEditor(): Pair<FragmentActivity, View> {
        val dashboard = launchDashboard()
        tapMenuItem(dashboard, R.id.action_edit_profile)
        val profile = opened<FragmentActivity>(dashboard)
        // The button is tapped only once it is shown, after the profile has loaded.
        idleUntil { profile.findViewById<View>(R.id.setYourProfileNameNowButton).isShown }
        profile.findViewById<View>(R.id.setYourProfileNameNowButton).performClick()
        idleUntil { profile.supportFragmentManager.fragments.any { it is me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNameFragment } }
        // The view of the last fragment is returned, on the expectation that the editor just added
        // is last in the fragment manager.
        return profile to profile.supportFragmentManager.fragments.last().requireView()
    }

    @Test
    fun aNewUserCompletesTheProfileWithAPhotoUploadedThroughTheBackend() {
        // Signed out, the launcher shows its sign-up form and does not go straight to the
        // dashboard.
        ParseUser.logOut()
        val app = launchApp()
        idleUntil { app.supportFragmentManager.findFragmentById(R.id.content) is AuthorizedFragment }
        app.findViewById<CheckBox>(R.id.checkbox_auth).isChecked = true
        app.findViewById<ViewPager>(R.id.login_pager).currentItem = 1  // sign up
        // `nanoTime` makes the e-mail address new on each run, so the sign-up never meets an
        // existing account.
        app.findViewById<EditText>(R.id.sing_up_input_email).setText("amy${System.nanoTime()}@parlor.example")
        app.findViewById<EditText>(R.id.sing_up_input_password).setText(Backend.PASSWORD)
        app.findViewById<EditText>(R.id.sing_up_input_confirm_password).setText(Backend.PASSWORD)
        app.findViewById<View>(R.id.signInBtn).performClick()

        // Once the details container is shown, the sign-up has finished and the profile form is
        // up.
        idleUntil { app.findViewById<View>(R.id.widget_profile_details_container)?.isShown == true }
        val form = app.findViewById<ProfileViewWidget>(R.id.activity_profile_profile_widget)
        // no age or gender chosen yet: both show their placeholder
        assertEquals(listOf(0, 0), listOf(R.id.profile_age_spinner, R.id.profile_gender).map { form.findViewById<Spinner>(it).selectedItemPosition })
        form.findViewById<EditText>(R.id.profile_nickname).setText("Amy")
        // The assertion below expects these positions to be saved as age 25, gender "F" and
        // language "en".
        form.findViewById<Spinner>(R.id.profile_age_spinner).setSelection(11)
        form.findViewById<Spinner>(R.id.profile_gender).setSelection(2)
        form.findViewById<Spinner>(R.id.profile_country).setSelection(3)
        form.findViewById<Spinner>(R.id.profile_language).setSelection(1)
        // the first face, the media selector's gallery, and the picture that the gallery hands back
        form.findViewById<View>(R.id.profile_details_profile_image_view).performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnGallery).performClick()
        // A real 200×200 PNG file in the cache directory gives the upload readable bytes.
        val photo = File(app.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result is sent back against the intent that the gallery button started for a result,
        // so the app matches it to its own request.
        shadowOf(app).receiveResult(shadowOf(app).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Saving before a face is set would save without a photo, so the test waits for the face
        // first.
        idleUntil { !form.faces.isEmpty() }
        app.findViewById<Toolbar>(R.id.my_toolbar).menu.performIdentifierAction(R.id.action_save_profile, 0)

        // The save counts as done once the app has started the dashboard.
        idleUntil { startedFrom(app) == DashboardActivity::class.java.name }
        val saved = ParseUser.getQuery().get(ParseUser.getCurrentUser().objectId)
        // The country is compared with the form's own value, so the test does not depend on which
        // entry sits at spinner position 3.
        assertEquals(listOf("Amy", 25, "F", form.country, "en"), listOf("nickname", "age", "gender", "country", "language").map { saved.get(it) })
        val link = saved.getString("image_url")!!
        // The saved faces map has exactly one entry, face1, and its url equals the user's
        // image_url.
        assertEquals(mapOf("face1" to mapOf("url" to link)), saved.getMap<Any>("faces"))
        // The link must point at the backend's file store and must return bytes, so the upload
        // really took place.
        assertTrue(link, link.startsWith("https://backend.example/files/") && URL(link).readBytes().isNotEmpty())
    }

    @Test
    fun theCelebrityPutsAGalleryPictureOnAFaceAndSavesItThroughTheBackend() {
        ParseUser.logOut()
        // The seeded user is signed in directly, and no new user is created.
        val celebrity = ParseUser.logIn("celebrity@parlor.example", "celebrity-local")  // the seed's VIP celebrity
        // Used later to detect the save: the test waits until image_url differs from this value.
        val before = celebrity.getString("image_url")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val gallery = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "gallery"; name = "Gallery" } }
        // With a resolver registered for `ACTION_PICK` on images, the package manager has an
        // activity to offer for the pick intent.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), gallery)
        val dashboard = launchDashboard()
        tapMenuItem(dashboard, R.id.action_edit_profile)
        val editor = opened<CelebrityOwnProfileActivity>(dashboard)
        idleUntil { editor.findViewById<View>(R.id.action_edit_profile)?.isShown == true }
        shadowOf(editor).clickMenuItem(R.id.action_edit_profile)
        editor.findViewById<View>(R.id.profile_details_profile_image_view).performClick()
        // The picker is expected as a chooser that wraps the pick intent in `EXTRA_INTENT`.
        val chooser = shadowOf(editor).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        // the gallery hands back a picture that its own provider serves
        val picture = Uri.parse("content://gallery/picture/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The content resolver serves the PNG bytes for this URI, so the app can read the picked
        // image.
        shadowOf(editor.contentResolver).registerInputStream(picture, png.toByteArray().inputStream())
        shadowOf(editor).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(picture))
        shadowOf(editor).clickMenuItem(R.id.action_save_profile)

        // The save runs in the background, so the test polls the stored user until image_url
        // changes.
        idleUntil { ParseUser.getQuery().get(celebrity.objectId).getString("image_url") != before }
        val saved = ParseUser.getQuery().get(celebrity.objectId)
        val link = saved.getString("image_url")!!
        assertEquals(mapOf("face1" to mapOf("url" to link)), saved.getMap<Any>("faces"))
        assertTrue(link, link.startsWith("https://backend.example/files/") && URL(link).readBytes().isNotEmpty())
    }

    @Test
    fun aNameIsAssignedThroughTheBackendAndKeptByTheNextSaveWhileATakenOneShowsItsMessage() {
        // The other user is created first: `newUser` signs out whoever is signed in, so the second
        // user is the one signed in.
        val other = Backend.newUser("other").objectId
        val user = Backend.newUser("bea", complete = true)
        val (profile, page) = openNameEditor()
        val button = page.findViewById<View>(R.id.set_your_profile_name_now_button)
        // Each entry waits until the button is enabled again before the test goes on.
        fun enter(name: String) = page.findViewById<EditText>(R.id.profile_profile_name).setText(name).also { idleUntil { button.isEnabled } }

        // `nanoTime` keeps both names new on the backend for each run.
        val taken = "t${System.nanoTime()}"
        enter(taken)
        // The name is assigned to the other user through the backend's endpoint before the tap, so
        // the app's request finds it taken.
        URL("https://api.talkroom.example/puns/?assign=$taken&objectId=$other").readText()  // someone else is quicker
        button.performClick()
        assertEquals("This name is taken", dialogMessage())
        ok()

        val name = "bea${System.nanoTime()}"
        enter(name)
        button.performClick()
        assertEquals("Name assigned", dialogMessage())
        ok()
        // The profile screen shows the new name once the assignment has come back.
        idleUntil { profile.findViewById<TextView>(R.id.profile_profile_name).text.toString() == name }
        assertEquals(name, ParseUser.getQuery().get(user.objectId).getString("puns"))

        // edit and save the profile (no photo: "I know")
        val menu = profile.findViewById<Toolbar>(R.id.my_toolbar).menu
        menu.performIdentifierAction(R.id.action_edit_profile, 0)
        assertTrue(menu.findItem(R.id.action_save_profile).isVisible)
        menu.performIdentifierAction(R.id.action_save_profile, 0)
        // The message is read only to wait until the dialog is up; its text is not checked.
        dialogMessage()
        ok()
        // The edit item shows again when the save has ended.
        idleUntil { menu.findItem(R.id.action_edit_profile).isVisible }
        // The save must not overwrite the assigned name.
        assertEquals(name, ParseUser.getQuery().get(user.objectId).getString("puns"))
    }

    @Test
    fun aNameSavedJustBeforeLeavingTheEditorIsAssignedAndKept() {
        val user = Backend.newUser("bea", complete = true)
        val (profile, page) = openNameEditor()
        val button = page.findViewById<View>(R.id.set_your_profile_name_now_button)
        val name = "bea${System.nanoTime()}"
        page.findViewById<EditText>(R.id.profile_profile_name).setText(name)
        idleUntil { button.isEnabled }

        // what would end the app on a device: an error that reaches the main thread's handler
        var crash: Throwable? = null
        // Errors that reach this thread's uncaught handler are recorded and not thrown, so the
        // test can assert that none happened.
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
        try {
            button.performClick()
            // Leaving right after the tap makes the request end after the editor has gone.
            profile.onBackPressedDispatcher.onBackPressed()
            idleUntil { ParseUser.getCurrentUser().getString("puns") == name }
        } finally {
            // The old handler is put back even when waiting times out.
            main.uncaughtExceptionHandler = handler
        }
        assertEquals(null, crash)
        assertEquals(name, ParseUser.getQuery().get(user.objectId).getString("puns"))
    }

    @Test
    fun aLinkOpensThatUsersProfileAndMyShareCarriesMyLink() {
        // Links are built from the `PROFILE_DEEP_LINK` prefix in the backend config and the user's
        // "puns" value.
        val deepLink = ParseConfig.get().getString("PROFILE_DEEP_LINK")
        val amy = Backend.newUser("amy", complete = true).apply { put("puns", "amy${System.nanoTime()}"); save() }
        // The second user created is the one signed in, so the share later carries this user's
        // link.
        val bob = Backend.newUser("bob", complete = true).apply { put("puns", "bob${System.nanoTime()}"); save() }

        // a link to Amy's profile, opened on Bob's phone: the launcher receives it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(deepLink + amy.getString("puns"))).addCategory(Intent.CATEGORY_BROWSABLE)
        val receivers = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(link, 0)
        // Only the launcher activity may resolve the browsable link.
        assertEquals(listOf(AuthorizedActivity::class.java.name), receivers.map { it.activityInfo.name })
        // Earlier activity starts are cleared, so `opened` sees only the ones that follow this
        // launch.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        val launcher = Robolectric.buildActivity(AuthorizedActivity::class.java, link).setup().get()
        val dashboard = opened<DashboardActivity>(launcher)
        val amysProfile = opened<ViewProfileActivity>(dashboard)
        assertEquals(amy.objectId, amysProfile.userId_2?.parseId)
        // `Backend.complete` stores the name as the nickname, and the nickname is expected as the
        // title.
        assertEquals("amy", amysProfile.title)

        // Bob shares his own profile
        tapMenuItem(dashboard, R.id.action_edit_profile)
        val profile = opened<Activity>(dashboard)
        idleUntil { profile.findViewById<View>(R.id.iv_profile_share).isShown }
        profile.findViewById<View>(R.id.iv_profile_share).performClick()
        var chooser: Intent? = null
        // Started intents are consumed until a chooser appears.
        idleUntil { chooser = shadowOf(profile).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        // The shared text is the same link that opened the other profile, built for the signed-in
        // user.
        assertEquals(deepLink + bob.getString("puns"), shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
