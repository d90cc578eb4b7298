package me.parlor.util

import android.app.Activity
import android.content.Context
import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

import kotlin.jvm.JvmStatic

import me.parlor.app.ParlorApp

object LogoutUtil {

    @JvmStatic
    fun logOut(context: Context?) {
        // The Firebase chain in logOut() runs asynchronously, so finishing and navigating do not
        // wait for it.
        logOut()

        if (context is Activity) {
            context.finish()
        }
        ParlorApp.get().appNavigator.navigateTo(101)
    }

    @JvmStatic
    fun logOut() {
        val applicationComponent = ParlorApp.get()
        // concatWith starts each step after the previous one completes. An error skips the
        // remaining steps and is only logged.
        applicationComponent.appComponent.provideFirebaseDataBaseManager()
            .deleteTokenFromDataBase()
            .concatWith(applicationComponent.fireBaseComponent.provideIUserInteractor().setUserOffline())
            .concatWith(applicationComponent.fireBaseComponent.provideAuthManager().logOut())
            .concatWith(applicationComponent.releaseFireBase())
            .subscribe({
                Log.i("newAuth", "complete")
            }) { throwable -> Log.i("newAuth", "error ${throwable.message}") }

        // These calls run right after subscribing, not after the chain above completes.
        applicationComponent.appComponent.purchaseService().disconnect()
        applicationComponent.appComponent.currentParseUserManager().logout()
        applicationComponent.appComponent.userService().reset()
        applicationComponent.appComponent.provideIUserCacheManager().deleteDatabase()
        val analyticsService = applicationComponent.appComponent.analyticsService()
        analyticsService.flush()
        analyticsService.reset()
        applicationComponent.appComponent.scope().stop()
        FirebaseMessaging.getInstance().deleteToken()
    }

}
