/*
 * Application entry point that holds the app-wide dependency components and exposes the running
 * instance through a static accessor. The app component is built on first use, and the profile and
 * Firebase components are derived from it. onCreate runs in a fixed order: store the instance,
 * create the navigator, run the listeners, set the locale, then register the libraries and the
 * network receiver.
 */
package me.parlor.app

import android.content.BroadcastReceiver
import androidx.multidex.MultiDexApplication
import com.miguelbcr.ui.rx_paparazzo2.RxPaparazzo
import io.reactivex.Completable
import java.util.Locale
import me.parlor.di.component.AppComponent
import me.parlor.di.component.DaggerAppComponent
import me.parlor.di.component.DaggerIFirebaseComponent
import me.parlor.di.component.DaggerProfileComponent
import me.parlor.di.component.IFirebaseComponent
import me.parlor.di.component.ProfileComponent
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.presentation.naviagtor.Navigator
import me.parlor.presentation.receiver.NetworkStateReceiver
import me.parlor.repositoriy.parse.ParseMajorDB

class ParlorApp : MultiDexApplication() {

    /**
     * Assigned only in onCreate, and must be set before the app component is first built.
     */
    lateinit var appNavigator: INavigator
        private set

    private var mAppComponent: AppComponent? = null
    private var mProfileComponent: ProfileComponent? = null

    private var firebaseComponent: IFirebaseComponent? = null

    /**
     * Built on first call and then cached. Calling it before onCreate throws, because the builder
     * reads the uninitialized appNavigator.
     */
    fun getAppComponent(): AppComponent {

        if (mAppComponent == null) {
            mAppComponent = DaggerAppComponent.builder()
                    .setContext(this)
                    .setNavigator(appNavigator)
                    .build()
        }

        return mAppComponent!!
    }

    fun getProfileComponent(): ProfileComponent {
        if (mProfileComponent == null) {
            mProfileComponent = DaggerProfileComponent.builder()
                    .appComponent(getAppComponent())
                    .build()
        }
        return mProfileComponent!!
    }

    /**
     * After releaseFireBase has cleared the cached instance, the next call builds a new one from
     * the app component.
     */
    fun getFireBaseComponent(): IFirebaseComponent {
        if (firebaseComponent == null) {
            firebaseComponent = DaggerIFirebaseComponent.builder()
                    .appComponent(getAppComponent())
                    .build()
        }
        return firebaseComponent!!
    }

    /**
     * The component is cleared only when the Completable is subscribed, not when this method is
     * called.
     */
    fun releaseFireBase(): Completable = Completable.fromAction {
        firebaseComponent = null
    }

    companion object {

        private var thisApp: ParlorApp? = null

        @JvmStatic
        fun get(): ParlorApp {
            // Throws if called before onCreate has stored the instance.
            return thisApp!!
        }
    }

    override fun onCreate() {
        super.onCreate()

        thisApp = this
        // The navigator must exist before triggerApplicationListeners, since that call builds the
        // app component, which needs the navigator.
        appNavigator = Navigator(this)
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler(this))

        triggerApplicationListeners()

        val res = resources
        val conf = res.configuration
        // Forces an English locale on the app's resources, whatever the device setting is.
        conf.locale = Locale(Locale.ENGLISH.isO3Language)
        res.updateConfiguration(conf, res.displayMetrics)
        ParseMajorDB.register(this)

        RxPaparazzo.register(this)

        val appComponent = getAppComponent()
        // The component's network receiver is registered with the application context so
        // connectivity changes reach it for the app's lifetime.
        NetworkStateReceiver.registerReceiver(appComponent.provideNetworkReceiver() as BroadcastReceiver, this)
        mAppComponent = appComponent
    }

    private fun triggerApplicationListeners() {

        for (listener in getAppComponent().applicationListeners()) {
            listener.onCreate(this)
        }
    }
}
