package me.parlor.presentation.ui.screens.dashboard

import android.Manifest.permission.POST_NOTIFICATIONS
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.annotation.UiThread
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.ActivityDashboardBinding
import me.parlor.domain.components.deeplink.DeeplinkManager
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.base.activity.BaseFragmentActivity
import me.parlor.presentation.ui.base.update.InAppUpdateFlow
import me.parlor.repositoriy.exception.FirebaseUnavaibleException
import me.parlor.ui.ads.AdsViewModel
import me.parlor.util.extentions.isPermissionGranted
import me.parlor.util.extentions.subscribeOnCreate
import java.util.Locale
import javax.inject.Inject

class DashboardActivity : BaseFragmentActivity() {

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    @Inject
    lateinit var deeplinkManager: DeeplinkManager

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: DashboardViewModel by viewModels { viewModelFactory }

    private val adsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory)[AdsViewModel::class.java]
    }

    private val binding by lazy {
        ActivityDashboardBinding.inflate(layoutInflater).apply {
            // The first access inflates the layout and sets it as the content view. Every binding
            // use depends on this.
            setContentView(root)
        }
    }

    private var isFirebaseErrorShown: Boolean = false

    private var mSectionsPagerAdapter: SectionsPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must happen before anything below uses the injected factories or
        // deeplinkManager.
        ParlorApp.get()
                .getAppComponent()
                .plusApp()
                .inject(this)

        ParlorApp.get()
                .getFireBaseComponent().provideIUserInteractor()

        initAd()

        if (window.sharedElementsUseOverlay) {
            ActivityCompat.postponeEnterTransition(this)
        }

        viewModel.initUserServices()

        initBottomNavigation()

        mSectionsPagerAdapter = SectionsPagerAdapter(binding.content.id, supportFragmentManager, savedInstanceState)

        if (savedInstanceState == null) {
            // Setting currentItem fires the tab listener, which shows the page through
            // mSectionsPagerAdapter. The adapter is therefore created first; before that, the
            // null-safe call would skip the page.
            binding.bottomNavigation.currentItem = defaultOpenedTab.ordinal
        } else {
            // After recreation, the tab comes from the state that onSaveInstanceState stored
            // through the adapter, not from the intent extra.
            binding.bottomNavigation.currentItem = mSectionsPagerAdapter?.currentItem ?: 0
        }

        deeplinkManager.handleDeeplink(intent)

        subscribeOnInAppUpdate()
        subscribeOnDeepLinks()
        subscribeOnUnreadMessages()
    }

    private val inAppUpdateFlow by lazy {
        InAppUpdateFlow(this)
    }

    private fun subscribeOnInAppUpdate() {
        lifecycle.addObserver(inAppUpdateFlow)
    }

    private fun initAd() {
        adsViewModel.loadAdSlotByKey("nativeKeyHomeFooter") {
            binding.admobNativeKeyHomeFooter.refreshAd(it?.second)
        }
    }

    private fun subscribeOnDeepLinks() = subscribeOnCreate {
        deeplinkManager.deeplink.collect { deeplink ->
            if (deeplink == null) {
                return@collect
            }

            ParlorApp.get().appNavigator.navigateTo(deeplink)

            // Clearing after navigating stops the same deeplink from being navigated again when
            // the flow emits or is collected again.
            deeplinkManager.clear()
        }
    }

    private fun subscribeOnUnreadMessages() {
        viewModel.unreadData.observe(this) {
            binding.bottomNavigation.setNotification(
                AHNotification.Builder()
                    .apply {
                        // Pending invites take priority and show a blank badge instead of a
                        // number. Otherwise the unread count is shown. When both are zero, no text
                        // is set.
                        val invitesCount = it.invitesCount.takeIf { it != 0 }
                        if (invitesCount != null) {
                            setText(" ")
                        } else {
                            it.unreadCount.takeIf { it != 0 }?.also {
                                setText(it.toString())
                            }
                        }
                    }
                    .build(), Tab.MESSAGES.ordinal
            )
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotificationPermission()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.setUserOnline()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        mSectionsPagerAdapter?.saveState(outState)
    }

    override fun onNewIntent(intent: Intent) {
        // getIntent is not replaced here, so defaultOpenedTab keeps reading the intent that
        // created the activity.
        deeplinkManager.handleDeeplink(intent)
        super.onNewIntent(intent)
    }

    override fun isHandledNavigation(direction: RoutDirection): Boolean {
        return when (direction.direction) {
            // Codes 201..205 only switch tabs and are consumed here.
            Screens.CHATS_LIST -> {
                binding.bottomNavigation.currentItem = Tab.MESSAGES.ordinal
                true
            }

            Screens.HISTORY -> {
                binding.bottomNavigation.currentItem = Tab.HISTORY.ordinal
                true
            }

            Screens.TOPICS_LIST -> {
                binding.bottomNavigation.currentItem = Tab.TOPICS.ordinal
                true
            }

            Screens.FRIENDS -> {
                binding.bottomNavigation.currentItem = Tab.FRIENDS.ordinal
                true
            }

            Screens.MENU -> {
                binding.bottomNavigation.currentItem = Tab.MENU.ordinal
                true
            }

            // Switches to MESSAGES and then still lets the base class handle the direction.
            Screens.DIRECT_CHAT -> {
                binding.bottomNavigation.currentItem = Tab.MESSAGES.ordinal
                super.isHandledNavigation(direction)
            }

            else -> super.isHandledNavigation(direction)
        }
    }

    override fun onStop() {
        viewModel.setUserOffline()
        super.onStop()
    }

    override fun handleError(throwable: Throwable) {
        if (throwable is FirebaseUnavaibleException) {
            // The flag is set only in the dialog callback, so the alert can appear again until
            // that callback has run.
            if (!isFirebaseErrorShown) {
                viewDelegate.createAlertDialog(getString(R.string.firebase_unavailable_exception_dashboard)) {
                    isFirebaseErrorShown = true
                }.show()
            }
        } else {
            super.handleError(throwable)
        }
    }

    private val defaultOpenedTab: Tab
        get() {
            val openedTabEx = intent.getIntExtra(EXTRA_DEFAULT_OPENED_TAB, Tab.TOPICS.ordinal)
            // Throws for any value outside 0..4, so the extra must hold a Tab ordinal. Neither
            // createInstance sets it, so those intents open TOPICS.
            return Tab.entries[openedTabEx]
        }

    private fun showVersionInformation(): Boolean {
        val runningVersion = String.format(
            Locale.getDefault(),
            "Version name: %s, Version code: %d",
            "6.0.3",
            855
        )

        Toast.makeText(this@DashboardActivity, runningVersion, Toast.LENGTH_LONG).show()

        // Returning true consumes the long click.
        return true
    }

    @UiThread
    private fun initBottomNavigation() {
        val messages =
            AHBottomNavigationItem(getString(R.string.nav_messages), R.drawable.ic_forum_white_24dp)
        val history =
            AHBottomNavigationItem(getString(R.string.nav_history), R.drawable.ic_access_time_white_24dp)
        val search =
            AHBottomNavigationItem(getString(R.string.app_name), R.drawable.ic_empty)
        val friends =
            AHBottomNavigationItem(getString(R.string.nav_friends), R.drawable.ic_people_white_24dp)
        val missions =
            AHBottomNavigationItem(getString(R.string.menu), R.drawable.ic_menu_white_24dp)

        with(binding.bottomNavigation) {
            isUseElevation = false
            isBehaviorTranslationEnabled = false
            isForceTint = true
            defaultBackgroundColor = ContextCompat.getColor(this@DashboardActivity, R.color.palette_gray_3)
            accentColor = ContextCompat.getColor(this@DashboardActivity, android.R.color.white)
            inactiveColor = ContextCompat.getColor(this@DashboardActivity, R.color.palette_gray_7)
            titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            isBehaviorTranslationEnabled = true

            // Positions 0..4 map to MESSAGES, HISTORY, TOPICS, FRIENDS, MENU. The TOPICS slot uses
            // the app name and an empty icon, and the fab also selects it.
            addItem(messages)
            addItem(history)
            addItem(search)
            addItem(friends)
            addItem(missions)

            setOnTabSelectedListener { i, wasSelected ->
                Log.i("tab_selected", "tab selected at $i $wasSelected")
                mSectionsPagerAdapter?.showAtPosition(i)
                // Returning true accepts the selection.
                true
            }
        }

        with(binding.fab) {
            setOnClickListener {
                binding.bottomNavigation.currentItem = Tab.TOPICS.ordinal
            }

            setOnLongClickListener {
                showVersionInformation()
            }
        }
    }

    /**
     * This is a property initializer so the launcher is registered before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val notificationPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            viewModel.trackNotificationsAllowed()
        } else {
            viewModel.trackNotificationsDeclined()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun checkNotificationPermission() {
        // This runs on every start while the permission is missing, so the request and the
        // "viewed" event repeat each time.
        if (!isPermissionGranted(POST_NOTIFICATIONS)) {
            viewModel.trackNotificationsRequestViewed()
            notificationPermissionLauncher.launch(POST_NOTIFICATIONS)
        }
    }

    @UiThread
    fun showProgress() {
        binding.screenProgress.visibility = View.VISIBLE
    }

    @UiThread
    fun hideProgress() {
        binding.screenProgress.visibility = View.GONE
    }

    /**
     * The order must match the addItem order in initBottomNavigation, because ordinals are used as
     * bottom navigation positions.
     */
    enum class Tab {
        MESSAGES, HISTORY, TOPICS, FRIENDS, MENU
    }

    companion object {
        private const val EXTRA_DEFAULT_OPENED_TAB = "extraDefaultOpenedTab"

        fun createInstance(context: Context, direction: RoutDirection): Intent {
            return Intent(context, DashboardActivity::class.java).apply {
                putExtra("router_direction", direction)
            }
        }

        fun createInstance(context: Context, direction: RoutDirection, profileDirection: RoutDirection): Intent {
            return Intent(context, DashboardActivity::class.java).apply {
                putExtra("router_direction", direction)
                putExtra("profile_url", profileDirection)
            }
        }
    }
}
