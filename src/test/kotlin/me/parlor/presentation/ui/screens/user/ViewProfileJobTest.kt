package me.parlor.presentation.ui.screens.user

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.parse.ParseObject
import com.parse.ParseQuery
import me.parlor.R
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.favorite.FriendsFragment
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import me.parlor.test.Backend
import me.parlor.test.idleUntil
import me.parlor.test.startedFrom
import me.parlor.test.waitUntil
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A link to another user's profile opens it from the app's start; the viewer makes her a
 * favourite, then a friend only, blocks and unblocks her: after each change one relation row (or none)
 * stands for the pair on the backend, and the profile and the friends tab (opened again) show it. Then the
 * viewer reports her.
 */
@RunWith(RobolectricTestRunner::class)
class ViewProfileJobTest {

    @Test
    fun aLinkedProfileTakesEachRelationInOneRowAndIsReported() {
        val other = Backend.newUser("other", complete = true).apply { put("puns", "other${System.nanoTime()}"); save() }
        val me = Backend.newUser("viewer", complete = true)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://talkroom.example/u/${other.getString("puns")}"))
        val launcher = Robolectric.buildActivity(AuthorizedActivity::class.java, link).setup().get()
        idleUntil { startedFrom(launcher) == DashboardActivity::class.java.name }
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
        idleUntil { startedFrom(dashboard) == ViewProfileActivity::class.java.name }
        val profile = Robolectric.buildActivity(ViewProfileActivity::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val rows = ParseQuery.getQuery<ParseObject>("Relationships").whereEqualTo("localUser", me).whereEqualTo("remoteUser", other)
        fun button(id: Int) = profile.findViewById<CompoundButton>(id)
        idleUntil { button(R.id.favoriteBtn).isEnabled }

        // the button tapped, the one row's type afterwards (none: no row), the buttons then checked
        // (a favourite is a friend too) and the friends tab's mark of her (none: no row there)
        val favorite = R.id.favoriteBtn
        val friend = R.id.friendBtn
        val block = R.id.blockBtn
        for ((id, type, checked, mark) in listOf(listOf(favorite, "SG9FjyrPTN", listOf(favorite, friend), R.id.favorite_imageView),
                listOf(favorite, "GlfR3vhyIz", listOf(friend), R.id.contactNickname), listOf(block, "F3o5I54DUJ", listOf(block), R.id.blocked_user),
                listOf(block, null, emptyList<Int>(), null))) {
            profile.findViewById<View>(id as Int).performClick()
            if (id == block && type != null) {
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            }
            idleUntil { rows.find().map { it.getParseObject("relationship")?.objectId } == listOfNotNull(type) }
            idleUntil { listOf(favorite, friend, block).filter { button(it).isChecked } == checked }
            val friends = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            friends.isHandledNavigation(RoutDirection(Screens.FRIENDS))
            waitUntil { (friendRow(friends, "other")?.findViewById<View>((mark ?: R.id.contactNickname) as Int)?.isShown ?: false) == (mark != null) }
        }

        shadowOf(profile).clickMenuItem(R.id.reportUser_menu)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { ParseQuery.getQuery<ParseObject>("UserReport").whereEqualTo("reporter", me.objectId)
            .whereEqualTo("user_id", other.getInt("user_id")).count() == 1 }
    }

    /** The row of the friends tab's first page that shows the nickname. */
    private fun friendRow(dashboard: DashboardActivity, nickname: String): View? {
        val friends = dashboard.supportFragmentManager.fragments.first { it is FriendsFragment }
        val list = friends.childFragmentManager.findFragmentByTag("android:switcher:${R.id.pager}:0")!!
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.contactNickname)?.text == nickname }
    }
}
