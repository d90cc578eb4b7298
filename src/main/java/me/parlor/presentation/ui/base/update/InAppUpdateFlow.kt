/*
 * Watches a ComponentActivity's lifecycle and, once it is created, asks Google Play's app update
 * manager whether an immediate update should be shown, then starts the Play update flow through an
 * activity result launcher. onCreate registers the launcher before calling checkForAppUpdates,
 * because the success listener gives up when the launcher is null. Registration reaches the
 * activity only through a weak reference. A result other than RESULT_OK from the update flow is
 * only logged.
 */
package me.parlor.presentation.ui.base.update

import android.app.Activity
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import java.lang.ref.WeakReference

class InAppUpdateFlow(currentActivity: ComponentActivity) : DefaultLifecycleObserver {

    companion object {
        private const val TAG = "InAppUpdateFlow"
    }

    private val activityRef: WeakReference<ComponentActivity> = WeakReference(currentActivity)
    private var resultLauncher: ActivityResultLauncher<IntentSenderRequest>? = null

    private val appUpdateManager by lazy {
        AppUpdateManagerFactory.create(currentActivity)
    }

    private val updateType = AppUpdateType.IMMEDIATE

    override fun onCreate(owner: LifecycleOwner) {
        // The activity result API requires registration before the activity reaches STARTED, so it
        // is done in onCreate; if the activity has already been collected, resultLauncher stays
        // null and no flow is ever launched.
        resultLauncher = activityRef.get()?.registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                Log.e(TAG, "Update flow failed! Result code: ${result.resultCode}")
            }
        }
        super.onCreate(owner)
        // Runs after registration so the launcher is in place when the update info arrives.
        checkForAppUpdates()
    }

    private fun checkForAppUpdates() {
        // Only a successful info task is handled; a failed lookup ends the check silently.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
            // Failures while starting the update flow are ignored
            runCatching {
                val isUpdateAvailable =
                    appUpdateInfo?.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                val isUpdateInProgress =
                    appUpdateInfo?.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                // With updateType fixed to IMMEDIATE this reduces to Play's own permission check
                // for immediate updates; any other type would always yield false.
                val isUpdateAllowed =
                    if (updateType == AppUpdateType.IMMEDIATE) appUpdateInfo?.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) == true else false

                // && binds tighter than ||, so an in-progress developer-triggered update is
                // resumed even when it is neither available nor allowed; for example
                // UPDATE_AVAILABLE with immediate disallowed starts nothing.
                if (isUpdateAvailable && isUpdateAllowed || isUpdateInProgress) {
                    // Either side of the condition can only be true for a non-null appUpdateInfo;
                    // a null launcher returns from runCatching without starting the flow.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo!!,
                        resultLauncher ?: return@runCatching,
                        AppUpdateOptions.defaultOptions(updateType)
                    )
                }
            }
        }
    }
}
