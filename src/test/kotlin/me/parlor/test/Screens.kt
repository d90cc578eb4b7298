package me.parlor.test

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import java.time.Duration
import com.google.android.material.navigation.NavigationView
import me.parlor.R
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.service.MessagingServiceFCM
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.profile.AuthorizedActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with the app's background work going on, until the condition holds. */
fun idleUntil(seconds: Int = 30, condition: () -> Boolean) {
    repeat(seconds * 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** As idleUntil, with the main looper's clock going on as a device's does: what the app posts for later runs. */
fun waitUntil(seconds: Int = 30, condition: () -> Boolean) =
    idleUntil(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); condition() }

/** The list's row that shows the text. */
fun row(list: RecyclerView, text: String): View? =
    (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }

/** The texts that the view and its children show. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The system's part: the services that the app's push connection started run. */
fun runStartedServices() {
    while (true) {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService ?: return
        Robolectric.buildService(MessagingServiceFCM::class.java, intent).create().startCommand(0, 1)
    }
}

/**
 * Starts the app from its launcher, as a user does, after the providers that Android creates at the start of its
 * process (androidx.startup's, which starts the process lifecycle); activities that earlier screens started are forgotten.
 */
fun launchApp(): AuthorizedActivity {
    Robolectric.setupContentProvider(InitializationProvider::class.java, "me.parlor.androidx-startup")
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    return Robolectric.buildActivity(AuthorizedActivity::class.java).setup().get()
}

/** The dashboard that the launcher opens for the user who is signed in, as Android starts it. */
fun launchDashboard(): DashboardActivity {
    val launcher = launchApp()
    idleUntil { startedFrom(launcher) == DashboardActivity::class.java.name }
    return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(launcher).nextStartedActivity).setup().get()
}

/** Opens the dashboard's menu tab and taps one of its items. */
fun tapMenuItem(dashboard: DashboardActivity, item: Int) {
    dashboard.isHandledNavigation(RoutDirection(Screens.MENU))
    idleUntil { dashboard.findViewById<NavigationView>(R.id.navigationView)?.isShown == true }
    dashboard.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(item, 0)
}

/** The class name of the activity that [activity] started first since the app's launch, if any. */
fun startedFrom(activity: Activity): String? = shadowOf(activity).peekNextStartedActivity()?.component?.className

/** Runs the activity that [activity] started for a result, as Android does, and hands its result back. */
fun <T : Activity> runForResult(activity: Activity, started: Class<T>) {
    val request = shadowOf(activity).nextStartedActivityForResult
    val answer = Robolectric.buildActivity(started, request.intent).create().get()
    shadowOf(activity).receiveResult(request.intent, shadowOf(answer).resultCode, shadowOf(answer).resultIntent)
}
