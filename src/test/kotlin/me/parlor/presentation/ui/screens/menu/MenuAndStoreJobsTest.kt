/*
 * Runs whole user journeys from a dashboard launch: buying and restoring premium, buying a credit
 * pack and finding it in the purchase history, the menu's info pages and problem report, and the
 * ad footer with the test-mode diagnostics screen. Robolectric does not run started activities by
 * itself, so open performs an action, waits for the started intent that names a component and
 * builds that activity from it, chaining one screen into the next. Purchases are simulated with
 * own and ownNothing, and the After hook resets the store. texts lets one frame run before it
 * reads the visible TextViews, and testMode sets a backend config flag over HTTP.
 */
package me.parlor.presentation.ui.screens.menu

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.own
import com.android.billingclient.api.ownNothing
import com.annimon.stream.Optional
import com.parse.ParseUser
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.launchDashboard
import me.parlor.test.tapMenuItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From the app's start: premium, the store with its history, the menu's pages and problem report, ads and diagnostics. */
@RunWith(RobolectricTestRunner::class)
class MenuAndStoreJobsTest {

    /**
     * Set by each test and again on each relaunch; tab, toolbar and footer all read the current
     * instance.
     */
    private lateinit var dashboard: DashboardActivity

    /**
     * Resets the simulated store, so a product owned in one test is not owned in the next.
     */
    @After
    fun storeOwnsNothing() = ownNothing()

    /** On a phone's screen: on Robolectric's default one the premium details leave the offers no height. */
    @Config(qualifiers = "w360dp-h760dp")
    @Test
    fun buyingPremiumEndsUnpaidAndAnOwnedPurchaseRestoredGivesPremium() {
        val user = Backend.newUser("pia", complete = true)
        dashboard = launchDashboard()
        // The premium screen fills its offers list asynchronously; the test waits for two offers.
        val premium = open(dashboard) { tapMenuItem(dashboard, R.id.action_premium) }
        val offers = premium.findViewById<RecyclerView>(R.id.purchases)
        idleUntil { offers.adapter!!.itemCount == 2 }

        // With nothing owned, buying fails: the toast says no payment was taken, the backend flag
        // stays false and no offer shows the active label.
        premium.findViewById<View>(R.id.btn_premium).performClick()
        // Idling the main looper runs the work the click posted, which includes showing the toast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Payment not completed: this store takes no payment", ShadowToast.getTextOfLatestToast())
        assertFalse(ParseUser.getQuery().get(user.objectId).getBoolean("premium"))
        assertTrue(texts(offers).none { it == premium.getString(R.string.premium_active) })

        // Once the yearly product is owned, restore finds it, the backend user gets premium and
        // the offers list shows the active label.
        own("parlor_premium_yearly")
        premium.findViewById<View>(R.id.restore_purchases).performClick()
        idleUntil { ParseUser.getQuery().get(user.objectId).getBoolean("premium") }
        idleUntil { premium.getString(R.string.premium_active) in texts(offers) }
        // the next start: no crown, no ad
        dashboard = launchDashboard()
        // On the relaunched dashboard, premium leaves the toolbar without a navigation icon and
        // the footer ad gone.
        idleUntil { toolbar().navigationIcon == null && footer().visibility == View.GONE }
    }

    @Test
    fun aPackPaidForCreditsTheBalanceAndShowsInTheHistory() {
        Backend.newUser("sam", complete = true)
        // the user is a fan of the seed's VIP celebrity, whose pass costs 30 credits
        ParlorApp.get().getAppComponent().usersRelationService().markAsCelebrityFan(Optional.empty(), "CeLeb00001").test()
            .also { fan -> idleUntil { fan.isTerminated } }.assertComplete()
        dashboard = launchDashboard()
        // Tab 3 is the friends tab, where the celebrity must be the only row.
        tab(3)
        // single throws unless exactly one fragment is visible, which is the current tab's.
        val friends = dashboard.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { friends.adapter!!.itemCount == 1 && "Stella Star" in texts(friends) }
        val celebrity = open(dashboard) { friends.findViewHolderForAdapterPosition(0)!!.itemView.performClick() }
        idleUntil { celebrity.findViewById<View>(R.id.vipclubBtn).isShown }
        // The VIP button shows a dialog, and confirming it starts the store from the celebrity
        // screen.
        val store = open(celebrity) {
            celebrity.findViewById<View>(R.id.vipclubBtn).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val packs = store.findViewById<RecyclerView>(R.id.recyclerView)
        // Seven packs load; the one at position 1 is checked by its product id text to be the
        // 30-credit pack.
        idleUntil { packs.adapter!!.itemCount == 7 }
        // A lambda rather than a view, so each call looks the holder up again in case the list
        // rebinds after a purchase.
        val thirtyCredits = { packs.findViewHolderForAdapterPosition(1)!!.itemView }
        assertTrue("store.30credits" in texts(thirtyCredits()))

        // With nothing owned the purchase fails with an error toast; once the product is owned,
        // the same click credits the balance with 30.
        thirtyCredits().performClick()
        assertEquals("There was an error with purchasing product: 3", ShadowToast.getTextOfLatestToast())
        own("store.30credits")
        thirtyCredits().performClick()
        idleUntil { store.findViewById<TextView>(R.id.creditsCount_textView).text == "30" }

        val history = open(store) { store.findViewById<View>(R.id.history_button).performClick() }
        val purchases = history.findViewById<RecyclerView>(R.id.contentView)
        idleUntil { purchases.isShown && purchases.adapter!!.itemCount == 1 }
        // The single history row must show both the credit amount and the price.
        assertTrue(texts(purchases).containsAll(listOf("30", "$0.99")))
    }

    @Test
    fun theMenuPagesOpenAndReportAProblemAddressesTheMail() {
        Backend.newUser("fay", complete = true)
        dashboard = launchDashboard()
        // Each pair maps a menu item to the name of the HTML asset its page loads.
        for ((item, page) in listOf(R.id.action_faq to "faq", R.id.action_privacy_policy to "private_policy", R.id.action_terms to "terms_of_service")) {
            val info = open(dashboard) { tapMenuItem(dashboard, item) }
            // lastLoadedUrl is the URL the WebView was last told to load, here a bundled asset.
            assertEquals("file:///android_asset/text/$page.html", shadowOf(info.findViewById<WebView>(R.id.tw_web_view)).lastLoadedUrl)
            // Opening the asset checks that it is packaged with the app; a missing file throws.
            info.assets.open("text/$page.html").close()
        }
        tapMenuItem(dashboard, R.id.action_report_problem)
        // Report a problem starts a chooser that wraps an ACTION_SEND mail, which must have
        // exactly one recipient.
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertEquals(listOf("contact@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun adSlotsReachTheDashboardAndTestModeOpensDiagnosticsWithItsLogs() {
        Backend.newUser("ada", complete = true)
        // The log file is written before launch; the diagnostics list must show exactly this line.
        File(RuntimeEnvironment.getApplication().filesDir, "call_logs.txt").writeText("Call recorded. Topic name: general, remote user: bob\n")
        // Test mode is turned on in the backend before the launch; the finally block turns it off
        // even when an assertion fails, so the other tests run with it off.
        testMode(true)
        try {
            dashboard = launchDashboard()
            // the slot that fetchAds gave at the start: its ad is asked for and answers no fill
            idleUntil { footer().isShown && footer().childCount == 0 }
            tab(1)
            // The toolbar's title is its only TextView child; single throws if there are none or
            // several.
            val title = toolbar().let { bar -> (0 until bar.childCount).map(bar::getChildAt) }.filterIsInstance<TextView>().single()
            // Ten taps on the title open the diagnostics screen while test mode is on.
            val diagnostics = open(dashboard) { repeat(10) { title.performClick() } }
            val logs = diagnostics.findViewById<RecyclerView>(R.id.log_list)
            idleUntil { texts(logs) == listOf("Call recorded. Topic name: general, remote user: bob") }
        } finally {
            testMode(false)
        }
    }

    /** IS_ENABLED_TEST_MODE in the backend's config, set with the master key. */
    private fun testMode(on: Boolean) = (URL(RuntimeEnvironment.getApplication().getString(R.string.parse_server_url) + "config").openConnection() as HttpURLConnection).run {
        // A PUT to the server's config endpoint, sent with the app id and master key headers,
        // whose body sets only this one parameter.
        requestMethod = "PUT"
        doOutput = true
        setRequestProperty("X-Parse-Application-Id", "parlor-local")
        setRequestProperty("X-Parse-Master-Key", "parlor-local-master-key")
        setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write("""{"params":{"IS_ENABLED_TEST_MODE":$on}}""".toByteArray()) }
        // Any status other than 200 fails the test at once, instead of going on with the flag
        // unchanged.
        assertEquals(200, responseCode)
    }

    private fun tab(position: Int) {
        // Clicks the bottom navigation's child at position, then idles the main looper so that
        // tab's fragment is shown before the caller reads it.
        dashboard.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(position).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The toolbar of the only visible fragment, so it follows whichever tab is current.
     */
    private fun toolbar() = dashboard.supportFragmentManager.fragments.single { it.isVisible }.requireView().findViewById<Toolbar>(R.id.my_toolbar)

    /** The dashboard's own ad slot under its tabs (the ad rows of the tabs' lists have the same id). */
    private fun footer() = (dashboard.findViewById<View>(R.id.content).parent as ViewGroup)
        .let { bar -> (0 until bar.childCount).map(bar::getChildAt) }.single { it.id == R.id.admob_native_key_home_footer } as ViewGroup

    /**
     * The activity that [from] starts on [action], run as Android runs it. The system's permission requests, which the
     * friends tab may make at any time, are left unanswered.
     */
    private fun open(from: Activity, action: () -> Unit): Activity {
        action()
        var intent: Intent? = null
        // Each try takes the next started intent; intents with no component are dropped, and the
        // first one naming a class ends the wait.
        idleUntil { intent = shadowOf(from).nextStartedActivity?.takeIf { it.component != null }; intent != null }
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** The texts that [view] shows on its next frame. */
    private fun texts(view: View): List<String> {
        // 17 ms of main looper time lets about one frame's worth of posted work run before the
        // views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17))
        return shown(view)
    }

    /**
     * A view that is not shown yields nothing, and neither do its children; a TextView, including
     * its subclasses such as Button and EditText, yields its text; a group is walked depth-first
     * in child order.
     */
    private fun shown(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> emptyList()
    }
}
