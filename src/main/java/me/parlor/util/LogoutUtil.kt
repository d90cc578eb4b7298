/*
 * Signs the user out. It chains the Firebase teardown steps as completables, resets local
 * services, and can also finish the calling activity and navigate to the auth screen.
 */
package me.parlor.util

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import kotlin.jvm.JvmStatic

import me.parlor.app.ParlorApp
import me.parlor.presentation.naviagtor.Screens

object LogoutUtil {

    @JvmStatic
    fun logOut(context: Context?) {
        // Cleanup is started before the activity finishes, but logOut only subscribes to the
        // Firebase chain and does not wait for it to finish.
        logOut()

        if (context is Activity) {
            context.finish()
        }
        ParlorApp.get().appNavigator.navigateTo(Screens.AUTH)
    }

    @JvmStatic
    fun logOut() {
        val applicationComponent = ParlorApp.get()
        // concatWith starts each step only after the previous one completes, so a failing step
        // skips the rest; the failure is only logged.
        applicationComponent.getAppComponent().provideFirebaseDataBaseManager()
            .deleteTokenFromDataBase()
            .concatWith(applicationComponent.getFireBaseComponent().provideIUserInteractor().setUserOffline())
            .concatWith(applicationComponent.getFireBaseComponent().provideAuthManager().logOut())
            .concatWith(applicationComponent.releaseFireBase())
            .subscribe({
                Log.i("newAuth", "complete")
            }) { throwable -> Log.i("newAuth", "error ${throwable.message}") }

        // These local resets run right after subscribing, independent of whether the Firebase
        // chain succeeds.
        applicationComponent.getAppComponent().purchaseService().disconnect()
        applicationComponent.getAppComponent().currentParseUserManager().logout()
        applicationComponent.getAppComponent().userService().reset()
        applicationComponent.getAppComponent().provideIUserCacheManager().deleteDatabase()
        val analyticsService = applicationComponent.getAppComponent().analyticsService()
        // Flush is called before reset, on the same analytics service instance.
        analyticsService.flush()
        analyticsService.reset()
        applicationComponent.getAppComponent().scope().stop()
        FirebaseMessaging.getInstance().deleteToken()
    }

}
