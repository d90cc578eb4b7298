/*
 * Shows the user's gift history as a vertical list, with one native ad placed in a holder that the
 * list adapter displays. Dependencies come from a gift-history component built off the app's
 * Firebase component. onCreateView inflates the list and ad-holder bindings, and onViewCreated
 * then starts the ad request and builds the adapter. Taps and popup menus on list items go back to
 * the presenter or onto menu intents. Errors reach the adapter first, and the native ad currently
 * shown is released whenever it is replaced or the view is destroyed.
 */
package me.parlor.presentation.ui.screens.history.gift

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import javax.inject.Inject

import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.AdContentBinding
import me.parlor.databinding.FragmentRecyclerBinding
import me.parlor.databinding.NativeContentAdViewPlaceholderBinding
import me.parlor.di.component.history.GiftHistoryComponent
import me.parlor.domain.components.ads.ParlorAdListener
import me.parlor.domain.data.entity.purchases.GiftType
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView
import me.parlor.presentation.ui.base.adapter.base.ads.NativeContentAdViewHolder
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment
import me.parlor.presentation.ui.screens.history.HistoryTab
import me.parlor.repositoriy.firebase.ad_keys.AdMobConfiguration
import me.parlor.util.extentions.bindAd
import me.parlor.util.logs.AdEventsLog
import me.parlor.util.ui.UIUtils

class TabGiftHistoryFragment : CustomBaseDiMvpFragment<GiftHistoryComponent, BaseDataAdapterView, GiftHistoryPresenter>(), BaseDataAdapterView {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: GiftHistoryViewModel by viewModels { viewModelFactory }

    @Inject lateinit var adKeyRepo:AdMobConfiguration
    @Inject lateinit var adEventsLog: AdEventsLog
    /**
     * Built lazily, so the injected adEventsLog already exists on first use; its tag starts as
     * this fragment's TAG and can be replaced through the setter.
     */
    private val adListener: ParlorAdListener by lazy {
        object : ParlorAdListener(adEventsLog) {
            private var CHILD_TAG = TAG

            override fun getCHILD_TAG(): String  = CHILD_TAG

            override fun setCHILD_TAG(CHILD_TAG: String) {
                this.CHILD_TAG = CHILD_TAG
            }
        }
    }

    private lateinit var adapter: TabGiftHistoryAdapter
    private lateinit var binding: FragmentRecyclerBinding
    private lateinit var adHolderBinding: NativeContentAdViewPlaceholderBinding
    // Supplies the adapter with the holder that shows the loaded native ad
    private val getAdViewHolder: () -> RecyclerView.ViewHolder = {  NativeContentAdViewHolder(adHolderBinding)   }
    /**
     * The ad now in the holder, kept so it can be destroyed when a newer ad arrives or the view
     * goes away.
     */
    private var currentNativeAd: NativeAd? = null

    override fun createComponent(): GiftHistoryComponent {
        val component = ParlorApp.get().getFireBaseComponent().plusGiftHistoryComponent()
        return component
    }

    override fun injectMembers(instance: GiftHistoryComponent?) {
        instance?.injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated here, before the adapter exists, because getAdViewHolder reads this binding
        // each time the adapter asks for the ad holder.
        adHolderBinding = NativeContentAdViewPlaceholderBinding.inflate(layoutInflater)
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All list setup, including the ad load, runs only when a presenter exists; it is passed
        // to the adapter as its data source.
        presenter?.let {
            loadAds()

            UIUtils.setUpSwipeRefresh(lifecycleActivity, binding.swipeRefreshView)
            binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

            adapter = TabGiftHistoryAdapter(requireContext(), it, getAdViewHolder, true)
            // Items that arrive as null are ignored by both click handlers.
            adapter.onItemClickListener = { _, item -> item?.let { onHistoryGiftCLick(it) } }
            adapter.onMenuClickListener = { view, item -> item?.let { onMenuClick(view, it) } }
            adapter.setSwipeRefreshLayout(binding.swipeRefreshView)

            binding.recyclerView.adapter = adapter
        }
    }

    private fun onMenuClick(view: View, giftHistoryWrap: GiftHistoryWrap) {
        PopupMenu(view.context, view).apply {
            inflate(R.menu.menu_history_list_item)

            // The record's key rides on the delete item's intent under EXTRA_RECORD_ID, so
            // whatever handles that menu item can tell which record it belongs to.
            val intent = Intent().apply {
                putExtra(EXTRA_RECORD_ID, giftHistoryWrap.historyGift.key)
            }
            menu.findItem(R.id.action_delete).intent = intent

            show()
        }
    }

    private fun onHistoryGiftCLick(giftHistoryWrap: GiftHistoryWrap) {
        presenter?.showProfile(giftHistoryWrap)
    }

    /**
     * The refresh spinner is stopped first. The adapter gets the first chance to handle the error,
     * and a handled error only hides progress. AdsFreeNotSupportedException is also swallowed
     * quietly, and anything else falls through to the base class.
     */
    override fun handleError(throwable: Throwable) {
        binding.swipeRefreshView.isRefreshing = false
        if (adapter.handleError(throwable)) {
            hideProgress()
        } else when(throwable) {
            is GiftType.AdsFreeNotSupportedException -> hideProgress()
            else -> super.handleError(throwable)
        }
    }

    override fun notifyDataSetChanged(delay: Long) {
        adapter.selfUpdate(delay)
    }

    override fun onStop() {
        // Only the first child of the ad holder is restyled, back to the regular ad background.
        if (adHolderBinding.contentHolder.childCount > 0)
            adHolderBinding.contentHolder.get(0)?.setBackgroundResource(R.drawable.ad_content_background__regular)
        super.onStop()
    }

    /**
     * Requests one native ad with the history-top key; each ad that arrives replaces the holder's
     * contents.
     */
    private fun loadAds(){
        val adKey = adKeyRepo.nativeKeyHistoryTopScroll

        val builder = AdLoader.Builder(requireContext(), adKey)

        builder.forNativeAd { ad ->
            Log.d(TAG, "forNativeAd is called. ad responseInfo - ${ad.responseInfo?.responseId}")
            // The activity is going away, so the ad is not shown
            if (requireActivity().isDestroyed || requireActivity().isFinishing || requireActivity().isChangingConfigurations) {
                currentNativeAd?.destroy()
                ad.destroy()
            } else {
                // The previous ad is destroyed before the new one is kept, so at most one ad is
                // held at a time.
                currentNativeAd?.destroy()

                currentNativeAd = ad
                val adView = AdContentBinding.inflate(layoutInflater)
                ad.bindAd(adView)

                // Clearing the holder first leaves it with exactly one ad view.
                adHolderBinding.contentHolder.removeAllViews()
                adHolderBinding.contentHolder.addView(adView.root)

            }
        }

        builder.withNativeAdOptions(NativeAdOptions.Builder().build())
        builder.withAdListener(adListener)

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
        // The listener is told about the request after loadAd is called, keyed by the same ad
        // unit.
        adListener.onAdRequested(adKey)
    }

    override fun onDestroyView() {
        // Releases the shown ad together with the view that displayed it.
        currentNativeAd?.destroy()
        super.onDestroyView()
    }

    companion object {
        private const val TAG = "TabGiftHistoryFragment"
        private const val TAB = "TabHistoryFragment.Tab"
        private const val EXTRA_RECORD_ID = "extraRecordId"

        @JvmStatic
        fun newInstance(tab: HistoryTab?): TabGiftHistoryFragment {
            val args = Bundle()
            args.putSerializable(TAB, tab)
            val fragment = TabGiftHistoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
