/*
 * Seeds Bob's relations on the backend and serves fake phone contacts through PhoneContacts. It
 * then opens his friends tab and checks the names each pager tab shows and the PersonalContact
 * records his app saved. CONTACTS must be set before the provider is registered and the dashboard
 * launched, because every query reads it. Relations made by other users are saved under their own
 * sessions, and Bob logs in last so the app runs as him. Row lookups go through tab(), which picks
 * the FriendsTabFragment matching the pager's current item.
 */
package me.parlor.presentation.ui.screens.favorite

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.test.waitUntil
import me.parlor.test.Backend
import me.parlor.test.launchDashboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bob's friends tab from the launcher: his relations on the backend, search, and his phone's contacts. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobTest {

    /** The phone's contacts: names with an e-mail address or a number. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?): Cursor {
            if (uri == ContactsContract.Contacts.CONTENT_URI) return MatrixCursor(arrayOf("_id", "display_name", "has_phone_number")).apply {
                // _id is the list index. has_phone_number is 1 only for a non-empty number, so
                // Frank gets 0 and Nobody gets 1.
                CONTACTS.forEachIndexed { i, (name, _, number) -> addRow(arrayOf(i, name, if (number.isEmpty()) 0 else 1)) }
            }
            // a number or an e-mail address: column data1 of the contact's row
            val value = CONTACTS[args!![0].toInt()].let { if (uri == ContactsContract.CommonDataKinds.Phone.CONTENT_URI) it.third else it.second }
            // An empty value gives a cursor with no rows, so Frank has no number and Nobody has no
            // e-mail.
            return MatrixCursor(arrayOf("data1")).apply { if (value.isNotEmpty()) addRow(arrayOf(value)) }
        }
        /**
         * The provider is read-only for this test: writes do nothing and report nothing changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun theTabsShowBobsRelationsSearchFiltersThemAndHisContactsThatAreUsersAreSuggested() {
        val bob = Backend.newUser("bob", complete = true).apply { put("celebrity", true); save() }
        val (carol, dave, frank) = listOf("carol", "dave", "frank").map { Backend.newUser(it, complete = true) }
        relation(Backend.newUser("eve", complete = true), bob, "RoTqKAmDUr") // a fan
        // Frank's fan relation is saved while he is logged in, so its ACL owner is Frank.
        relation(ParseUser.logIn(frank.username, Backend.PASSWORD), bob, "RoTqKAmDUr") // a fan among his contacts
        // Switching back to Bob makes his session the one that saves the relations below and runs
        // the app.
        ParseUser.logIn(bob.username, Backend.PASSWORD)
        relation(bob, carol, "GlfR3vhyIz") // a friend
        relation(bob, dave, "SG9FjyrPTN") // a favourite
        // Frank's e-mail is his username, which is what lets his contact be matched to his user.
        CONTACTS = listOf(Triple("Frank", frank.username, ""), Triple("Nobody", "", "(555) 010-0123"))
        // Registering under ContactsContract.AUTHORITY routes the app's contacts queries to
        // PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)

        val dashboard = dashboard()
        // This relies on the bottom navigation's children being in the same order as
        // DashboardActivity.Tab.
        dashboard.findViewById<ViewGroup>(R.id.bottomNavigation).getChildAt(DashboardActivity.Tab.FRIENDS.ordinal).performClick()
        // the contacts are read once Bob allows it
        waitUntil(15) { shadowOf(dashboard).lastRequestedPermission != null }
        val request = shadowOf(dashboard).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        shadowOf(dashboard.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        // The grant is recorded on the application, and the result is delivered by hand with the
        // request's own code and permissions.
        dashboard.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The first tab is expected to list the friend, the favourite and Frank, the contact who
        // is a user.
        waitUntil(15) { names(dashboard).toSet() == setOf("carol", "dave", "frank") }
        assertEquals("Fan", label(dashboard, "frank"))
        val contacts = ParseQuery.getQuery<ParseObject>("PersonalContact").whereEqualTo("owner", bob).include("match").find()
        // Frank's record matches his user, while Nobody, who has only a number, gets a null match.
        assertEquals(setOf("Frank" to frank.objectId, "Nobody" to null), contacts.map { it.getString("name") to it.getParseObject("match")?.objectId }.toSet())

        // search
        tab(dashboard).searchView!!.setQuery("car", true)
        // Submitting "car" should leave only carol in the first tab.
        waitUntil(15) { names(dashboard) == listOf("carol") }

        // favourites and followers
        dashboard.findViewById<ViewPager>(R.id.pager).currentItem = 1
        waitUntil(15) { names(dashboard) == listOf("dave") }
        dashboard.findViewById<ViewPager>(R.id.pager).currentItem = 2
        // The third tab lists both fans, including Frank, whose relation was made under his own
        // session.
        waitUntil(15) { names(dashboard).toSet() == setOf("eve", "frank") }
    }

    private fun relation(from: ParseUser, to: ParseUser, type: String) = ParseObject.create("Relationships").apply {
        put("localUser", from); put("remoteUser", to)
        put("relationship", ParseObject.createWithoutData("RelationshipType", type))
        // The owner gets full access and everyone gets read access, so Bob's app can read
        // relations that other users created.
        acl = com.parse.ParseACL(from).apply { publicReadAccess = true }
        save()
    }

    /** Bob's app from its launcher; he allowed its notifications before. */
    private fun dashboard(): DashboardActivity {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return launchDashboard()
    }

    /** The tab that the friends' pager shows. */
    private fun tab(dashboard: DashboardActivity): FriendsTabFragment {
        val pager = dashboard.findViewById<ViewPager>(R.id.pager)
        // first throws if FriendsFragment or the matching tab fragment has not been added yet.
        val friends = dashboard.supportFragmentManager.fragments.first { it is FriendsFragment }
        return friends.childFragmentManager.fragments.filterIsInstance<FriendsTabFragment>()
            .first { it.requireArguments().getSerializable("TabHistoryFragment.Tab") == FriendsTab.values()[pager.currentItem] }
    }

    /** The names in the rows of the tab shown. */
    private fun names(dashboard: DashboardActivity): List<String> {
        // Returns an empty list while the tab has no view. Only rows currently laid out are read,
        // and rows without a nickname TextView are skipped.
        val list = tab(dashboard).view?.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptyList()
        return (0 until list.childCount).mapNotNull { (list.getChildAt(it).findViewById<View>(R.id.contactNickname) as? TextView)?.text?.toString() }
    }

    /** The label of the row of the tab shown that carries that name. */
    private fun label(dashboard: DashboardActivity, name: String): String {
        // requireView and first throw when the tab has no view or no row carries the name.
        val list = tab(dashboard).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { (it.findViewById<View>(R.id.contactNickname) as? TextView)?.text?.toString() == name }
            .findViewById<TextView>(R.id.contactLabel).text.toString()
    }

    /**
     * A companion var lets the provider instance that Robolectric creates read the same list the
     * test assigns.
     */
    companion object {
        /** name, e-mail address, number */
        var CONTACTS: List<Triple<String, String, String>> = emptyList()
    }
}

