/*
 * Shows one history tab's call records in a vertically scrolling list and lets the user open a
 * record's profile or delete it from a popup menu. The tab comes from the arguments written by
 * newInstance and is handed to the presenter. The presenter then acts as the adapter's data source
 * and receives every click. A native ad holder is inflated alongside the list and passed to the
 * adapter through a lambda. The presenter reloads on each resume and pushes refreshes back through
 * notifyDataSetChanged, which needs the adapter built in onViewCreated first.
 */
package me.parlor.presentation.ui.screens.history.call

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.FragmentRecyclerBinding
import me.parlor.di.component.history.CallHistoryComponent
import me.parlor.domain.components.history.ICallHistoryRecord
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.base.ads.AdmobNativeNormalContainerViewHolder
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment
import me.parlor.presentation.ui.screens.history.HistoryTab
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel
import me.parlor.ui.ads.AdsViewModel
import me.parlor.ui.databinding.AdmobNativeNormalContainerBinding
import me.parlor.util.ui.UIUtils

/**
 * A fragment that shows the call history records of a history tab.
 */
class TabCallHistoryFragment : CustomBaseDiMvpFragment<CallHistoryComponent, BaseDataAdapterView, TabCallHistoryPresenter>(), BaseDataAdapterView {

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>
    private val adsViewModel by lazy {
        ViewModelProvider(
            this,
            adsVmFactory
        ).get(AdsViewModel::class.java)
    }

    private lateinit var adHolderBinding: AdmobNativeNormalContainerBinding

    /**
     * The lambda reads adHolderBinding only when the adapter calls it, so it must not run before
     * onCreateView has assigned the binding.
     */
    private val getAdViewHolder = { AdmobNativeNormalContainerViewHolder(adHolderBinding) }

    @Inject
    lateinit var analyticsViewModelFactory: ViewModelFactory<DashboardAnalyticsViewModel>
    private val analyticsViewModel by viewModels<DashboardAnalyticsViewModel> { analyticsViewModelFactory }

    private lateinit var binding: FragmentRecyclerBinding
    private lateinit var adapter: TabCallHistoryAdapter

    override fun createComponent(): CallHistoryComponent {
        return ParlorApp.Companion.get().getAppComponent().plusApp().plusCallHistoryComponent()
    }

    override fun injectMembers(instance: CallHistoryComponent?) {
        instance?.injectMembers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new ad binding is inflated for each view, so the holder the adapter builds later wraps
        // this view's ad container.
        adHolderBinding = AdmobNativeNormalContainerBinding.inflate(layoutInflater)
        binding = FragmentRecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The local copy allows a smart cast; when the presenter is null nothing below runs, the
        // adapter stays uninitialized and notifyDataSetChanged would fail.
        val presenter = this.presenter
        if (presenter != null) {
            // requireArguments throws unless the fragment was created with arguments, as
            // newInstance does, and the tab is set before the adapter can ask for data.
            presenter.historyTab = requireArguments().getSerializable(TAB) as HistoryTab

            initAd()

            UIUtils.setUpSwipeRefresh(activity, binding.swipeRefreshView)
            val recyclerView: RecyclerView = binding.recyclerView
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // The presenter doubles as the adapter's data provider, so it must implement
            // LoaderDataProvider for this cast to succeed.
            adapter = TabCallHistoryAdapter(requireContext(), presenter.getCurrentUserObjectId(), presenter as LoaderDataProvider<ICallHistoryRecord>, getAdViewHolder, true)
            adapter.setOnItemClickListener { _, item ->
                if (item != null) {
                    onHistoryItemCLick(item)
                }
            }
            adapter.setOnMenuClickListener { menuView, item ->
                if (item != null) {
                    onMenuClick(menuView!!, item)
                }
            }
            adapter.setSwipeRefreshLayout(binding.swipeRefreshView)
            recyclerView.adapter = adapter
        }
    }


    private fun initAd() {
        // The callback may get null, in which case refreshAd receives null as well; otherwise it
        // receives the pair's second element.
        adsViewModel.loadAdSlotByKey("nativeKeyHistoryTopScroll") {
            adHolderBinding.admobNativeKeyHomeFooter.refreshAd(it?.second)
        }
    }

    override fun onResume() {
        super.onResume()
        // This reload runs on every resume, including the first one after onViewCreated.
        presenter?.reload()
    }

    private fun onHistoryItemCLick(callHistoryRecord: ICallHistoryRecord) {
        analyticsViewModel.trackProfileViewed("history")
        presenter?.showProfile(callHistoryRecord)
    }

    private fun onMenuClick(view: View, callHistoryRecord: ICallHistoryRecord) {
        val popup = PopupMenu(view.context, view)
        popup.inflate(R.menu.menu_history_list_item)
        val intent = Intent()
        // The record id travels in an Intent attached to the delete item, so onMenuItemClick can
        // read it without holding a reference to the record.
        intent.putExtra(EXTRA_RECORD_ID, callHistoryRecord.id)
        popup.getMenu().findItem(R.id.action_delete).setIntent(intent)
        popup.setOnMenuItemClickListener(PopupMenu.OnMenuItemClickListener { item -> onMenuItemClick(item) })
        popup.show()
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_delete) {
            // The id may be null if the intent or its extra is missing, and it is passed on
            // unchanged.
            presenter?.deleteCallHistoryRecord(item.intent?.getStringExtra(EXTRA_RECORD_ID))
        }
        // False is returned for every item, the delete item included.
        return false
    }

    override fun notifyDataSetChanged(delay: Long) {
        // The presenter's delay is passed to the adapter unchanged.
        adapter.selfUpdate(delay)
    }

    companion object {
        private const val TAG = "TabCallHistoryFragment"
        private const val TAB = "TabHistoryFragment.Tab"
        private const val EXTRA_RECORD_ID = "extraRecordId"

        /**
         * This stores the tab under the same TAB key that onViewCreated reads back.
         */
        @JvmStatic
        fun newInstance(historyTab: HistoryTab): TabCallHistoryFragment {
            val args = Bundle()
            args.putSerializable(TAB, historyTab)
            val fragment = TabCallHistoryFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
