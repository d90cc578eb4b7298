/*
 * Shows a grid of topic rooms from TopicRoomsViewModel through RoomsAdapter, where native ads and
 * a premium upsell label span the full row. Tapping a room sets the interstitial ad's dismissal
 * callback and then shows the ad; that callback opens a subtopic screen for container rooms and
 * starts a call activity for other rooms. Dependencies are injected when the fragment is
 * constructed, so the lazy view models and the ad are ready by onCreate. The premium label is
 * rechecked on every resume against hasPremium and a persisted flag. The stored microphone
 * permission state decides which permission analytics events fire.
 */
package me.parlor.presentation.ui.screens.topics

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.DashboardFragmentTopicsBinding
import me.parlor.domain.model.ViewModelFactory
import me.parlor.domain.model.rooms.TopicRoom
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.base.fragment.BaseFragment
import me.parlor.presentation.ui.screens.call.topick.TopicCallActivity
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.repositoriy.local.KeyValueStorage
import me.parlor.ui.ads.AdsViewModel
import me.parlor.ui.ads.InterstitialAdTrait
import me.parlor.ui.rooms.RoomsAdapter
import me.parlor.ui.rooms.TopicRoomsViewModel
import me.parlor.util.extentions.isPermissionGranted

class TopicsFragment : BaseFragment() {
    /**
     * Set in onViewCreated and overwritten by the call activity's permission result; microphone
     * analytics events fire only while this is false.
     */
    private var isAudioPermissionGranted = false

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    @Inject
    lateinit var analyticsViewModelFactory: ViewModelFactory<DashboardAnalyticsViewModel>

    @Inject
    lateinit var keyValueStorage: KeyValueStorage

    @Inject
    lateinit var navigator: INavigator

    @Inject
    lateinit var roomsAdapter: RoomsAdapter

    @Inject
    lateinit var topicRoomsVmFactory: ViewModelFactory<TopicRoomsViewModel>

    /**
     * Lazy because requireActivity only works once the fragment is attached; initAd in onCreate is
     * the first access.
     */
    private val interstitialAdTrait: InterstitialAdTrait by lazy {
        InterstitialAdTrait(requireActivity())
    }

    private val adsViewModel: AdsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory)[AdsViewModel::class.java]
    }

    private val topicRoomsViewModel: TopicRoomsViewModel by lazy {
        ViewModelProvider(this, topicRoomsVmFactory)[TopicRoomsViewModel::class.java]
    }

    private val analyticsViewModel: DashboardAnalyticsViewModel by viewModels {
        analyticsViewModelFactory
    }

    /**
     * Inflated once per fragment instance on first access, without a parent container, so every
     * onCreateView returns the same root view.
     */
    private val binding: DashboardFragmentTopicsBinding by lazy {
        DashboardFragmentTopicsBinding.inflate(layoutInflater)
    }

    init {
        // Runs at construction, so every @Inject field is set before onCreate reaches adsViewModel
        // and the interstitial ad.
        ParlorApp.get().getAppComponent().plusApp().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAudioPermissionGranted =
            (requireActivity() as Activity).isPermissionGranted(Manifest.permission.RECORD_AUDIO)

        bindUi()
        analyticsViewModel.trackHomePageScreenViewed()
    }

    private fun bindUi() = with(binding) {
        this@TopicsFragment.roomsAdapter.apply {
            onPremiumLabelClick = {
                this@TopicsFragment.onPremiumLabelClick()
            }
            onPremiumLabelClose = {
                this@TopicsFragment.onPremiumLabelClose()
            }
            // Each tap replaces onAdDismissed, so after the ad closes only the most recently
            // tapped room is opened.
            onRoomSelected = { topicRoom ->
                interstitialAdTrait.onAdDismissed = {
                    this@TopicsFragment.onRoomSelected(topicRoom)
                }
                interstitialAdTrait.showAd()
            }
        }
        topicsRecycler.adapter = roomsAdapter

        // Native ads and the premium label take the full row
        (topicsRecycler.layoutManager as? GridLayoutManager)?.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // With two columns, a native ad or the premium label returns 2 and fills the row,
                // while a room returns 1 and takes half of it.
                override fun getSpanSize(position: Int): Int {
                    return if (
                        this@TopicsFragment.roomsAdapter.getItemViewType(position) == RoomsAdapter.ViewType.NATIVE_AD.ordinal
                        || this@TopicsFragment.roomsAdapter.getItemViewType(position) == RoomsAdapter.ViewType.PREMIUM_LABEL.ordinal
                    ) 2 else 1
                }
            }

        // Using viewLifecycleOwner removes the observer when the view is destroyed, so list
        // updates never reach a dead view.
        this@TopicsFragment.topicRoomsViewModel.topicRooms.observe(this@TopicsFragment.viewLifecycleOwner) { rooms ->
            this@TopicsFragment.roomsAdapter.submitList(rooms)
        }
    }

    private fun initPremiumLabel() {
        // The default of true keeps the label visible until the user closes it and the false value
        // is stored.
        if (keyValueStorage.getBoolean(KEY_SHOULD_SHOW_PREMIUM_LABEL, true)) {
            roomsAdapter.isShowPremiumLabel = true
        }
    }

    private fun initAd() {
        // The callback receives a nullable pair, and its second element, which may also be null,
        // goes to loadAd.
        adsViewModel.loadAdSlotByKey("interstitialHome") {
            interstitialAdTrait.loadAd(it?.second)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change in hasPremium while another screen was open takes
        // effect on return; premium hides the label whatever the stored flag says.
        if (hasPremium) {
            roomsAdapter.isShowPremiumLabel = false
        } else {
            initPremiumLabel()
        }
    }

    private fun onRoomSelected(topicRoom: TopicRoom) {
        if (topicRoom.isRoomContainer) {
            gotoSubtopicScreen(topicRoom)
        } else {
            gotoCallScreen(topicRoom)
        }
    }

    private fun onPremiumLabelClick() {
        gotoPremiumScreen()
    }

    private fun onPremiumLabelClose() {
        roomsAdapter.isShowPremiumLabel = false
        // Storing false stops initPremiumLabel from showing the label again on later resumes or
        // launches.
        keyValueStorage.setBoolean(KEY_SHOULD_SHOW_PREMIUM_LABEL, false)
    }

    @Deprecated("Deprecated in Java")
    override fun onPrepareOptionsMenu(menu: Menu) {
        // Clearing first keeps the items inflated by onCreateOptionsMenu from appearing twice.
        menu.clear()
        requireActivity().menuInflater.inflate(R.menu.menu_dashboard, menu)
        super.onPrepareOptionsMenu(menu)
    }

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_dashboard, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_open_filter -> {
                navigator.navigateTo(Screens.TOPICS_SETTING)
                analyticsViewModel.trackHomePageFiltersOpened()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * NAVIGATION EVENTS
     */
    override fun onNavigationButtonClickEvent() {
        // Passes true for fromCrown, which separates this entry point from the premium label
        // click, which uses the default false.
        gotoPremiumScreen(true)
    }


    /**
     * NAVIGATING
     */

    private fun gotoSubtopicScreen(topicRoom: TopicRoom) {
        val direction = RoutDirectionFactory.createCelebriesDirection(topicRoom.roomId)
        ParlorApp.get().appNavigator.navigateTo(direction)
    }

    private fun gotoCallScreen(topicRoom: TopicRoom) {
        topicRoom.roomName?.let { analyticsViewModel.trackHomePageCategorySelected(it) }
        // Fires only if the permission was not granted at the last check, when the call screen is
        // expected to ask for it.
        if (!isAudioPermissionGranted) {
            analyticsViewModel.trackMicrophoneRequestViewed()
        }
        TopicCallActivity.startRegularCall(
            requireActivity(),
            topicRoom.roomName,
            topicRoom.roomName
        ) { granted ->
            if (granted) {
                // The allowed and declined events fire only when the stored state was false, so a
                // permission granted earlier reports nothing.
                if (!isAudioPermissionGranted) {
                    analyticsViewModel.trackSystemMicrophoneAllowed()
                }
            } else if (!isAudioPermissionGranted) {
                analyticsViewModel.trackSystemMicrophoneDeclined()
            }
            // Storing the result means that once the permission is granted, later calls skip all
            // three microphone events.
            isAudioPermissionGranted = granted
        }
    }


    private fun gotoPremiumScreen(fromCrown: Boolean = false) {
        startActivity(PremiumActivity.startIntent(requireContext(), fromCrown))
    }


    companion object {
        private const val KEY_SHOULD_SHOW_PREMIUM_LABEL = "show_premium_label"

        /**
         * Same as calling the constructor, which also runs the injection.
         */
        fun newInstance(): TopicsFragment {
            return TopicsFragment()
        }
    }
}
