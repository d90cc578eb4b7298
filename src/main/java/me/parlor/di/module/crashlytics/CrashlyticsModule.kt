/*
 * Adds one IApplicationListener to the Dagger set. When it is called with the Application, it
 * installs a process-wide RxJava error handler that reports to Firebase Crashlytics.
 */
package me.parlor.di.module.crashlytics

import android.app.Application
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseUser
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Singleton
import me.parlor.di.module.application.IApplicationListener

@Module
class CrashlyticsModule {

    @Provides
    @Singleton
    @IntoSet
    fun provideCrashlyticsListener(): IApplicationListener {
        // Singleton together with IntoSet puts this same listener object into the set once per
        // component.
        return object : IApplicationListener {
            override fun onCreate(application: Application) {
                initCrashlytics(application)
            }

        }
    }

    private fun initCrashlytics(application: Application) {
        val crashlytics = FirebaseCrashlytics.getInstance()

        // Only UndeliverableException is recorded. Other errors reaching this handler are passed
        // to the current thread's uncaught exception handler, as RxJava does by default.
        RxJavaPlugins.setErrorHandler { e ->
            when (e) {
                is UndeliverableException -> {
                    // The user id is set only when a Parse user is logged in; otherwise it is left
                    // unchanged.
                    ParseUser.getCurrentUser()?.let { crashlytics.setUserId(it.objectId) }
                    // The error is wrapped again in a new UndeliverableException before it is
                    // recorded.
                    crashlytics.recordException(UndeliverableException(e))
                }
                else -> {
                    val thread = Thread.currentThread()
                    // If the thread has no handler set, nothing further happens to the error.
                    thread.uncaughtExceptionHandler?.uncaughtException(thread, e)
                }
            }

        }
    }
}
