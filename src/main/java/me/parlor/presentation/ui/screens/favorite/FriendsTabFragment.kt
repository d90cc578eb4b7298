/*
 * Shows one tab of the friends list in a RecyclerView with sticky headers, with the tab chosen by
 * the FriendsTab that newInstance stores in the arguments. The presenter receives that tab in
 * onViewCreated and pushes list changes back through notifyDataSetChanged and notifyItemMoved.
 * Only the ALL tab registers the fragment as a permission check, so the presenter can ask it to
 * read contacts, and updateContacts runs once READ_CONTACTS is granted, either at once or from the
 * permission result. Row taps open a user or celebrity profile, search text goes to
 * presenter.search, and a native ad slot is loaded into the layout.
 */
package me.parlor.presentation.ui.screens.favorite

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter
import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderDecoration
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.FragmentRecyclerFriendsBinding
import me.parlor.di.component.fiends.FiendsComponent
import me.parlor.domain.components.user.IRelatedUser
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment
import me.parlor.presentation.ui.screens.celebrity.CelebrityActivity
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.ui.ads.AdsViewModel
import me.parlor.util.ui.UIUtils

class FriendsTabFragment : CustomBaseDiMvpFragment<FiendsComponent, FriendsDataAdapterView, FriendsTabPresenter>(),
    FriendsDataAdapterView, PermissionCheck {

    /**
     * Lazy, so the lateinit factory is not read when the fragment is constructed but only on first
     * use in initAd.
     */
    private val adsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory).get(AdsViewModel::class.java)
    }
    // Scoped to the hosting activity
    private val friendsViewModel by viewModels<FriendsViewModel>(ownerProducer = { requireActivity() }) { friendsVmFactory }

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    @Inject
    lateinit var friendsVmFactory: ViewModelFactory<FriendsViewModel>

    private lateinit var adapter: FriendAdapter
    private lateinit var binding: FragmentRecyclerFriendsBinding

    /**
     * Stays null when the inflated menu has no action_search item, so every use goes through a
     * null check.
     */
    var searchView: SearchView? = null

    override fun createComponent(): FiendsComponent {
        return ParlorApp.get().getAppComponent().plusApp().plusFiendsComponent()
    }

    override fun injectMembers(instance: FiendsComponent?) {
        instance?.injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        // The adapter is only created in onViewCreated, so this guard skips the rebind when no
        // view has been built yet.
        if (::adapter.isInitialized) adapter.notifyDataSetChanged()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.search_friends, menu)
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.let { searchView = searchItem.actionView as SearchView }
        if (searchView != null) {
            searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(typedText: String): Boolean {
                    // Searches with the view's full query text, and returning false leaves the
                    // default submit handling to SearchView.
                    presenter?.search(searchView?.query)
                    return false
                }

                override fun onQueryTextChange(typedText: String): Boolean {
                    // Only clearing the box resets the search to the empty string, so typing alone
                    // never filters until the text is submitted.
                    if (TextUtils.isEmpty(typedText)) {
                        presenter?.search("")
                    }
                    return false
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is assigned here before onViewCreated reads its views, and it is inflated
        // without attaching it to the container.
        binding = FragmentRecyclerFriendsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws when the fragment was not built through newInstance, and a
        // missing key gives null, which checkTabType treats like any tab other than ALL.
        val friendsTypeTab = requireArguments().getSerializable(TAB) as FriendsTab?
        presenter?.setFriendsTypeTab(friendsTypeTab)

        checkTabType(friendsTypeTab)

        UIUtils.setUpSwipeRefresh(activity, binding.swipeRefreshView)

        binding.recyclerView.layoutManager = FriendAdapter.WrapContentLinearLayoutManager(context)

        // Two separate listeners: this one adds the row's user to friends through the presenter,
        // while the item click set below opens the profile.
        adapter = FriendAdapter(context, presenter, OnItemClickListener<IRelatedUser> { view, data -> presenter?.addUserToFriends(data) })
        adapter.setOnItemClickListener { clickedView, relatedUser ->
            onHistoryItemCLick(clickedView, relatedUser)
        }
        adapter.setSwipeRefreshLayout(binding.swipeRefreshView)
        // The cast depends on FriendAdapter implementing StickyHeaderAdapter, and it throws at
        // runtime if it does not.
        val headerDecor = StickyHeaderDecoration(adapter as StickyHeaderAdapter<RecyclerView.ViewHolder>, false)
        binding.recyclerView.addItemDecoration(headerDecor)
        binding.recyclerView.adapter = adapter

        initAd()
    }

    private fun initAd() {
        adsViewModel.loadAdSlotByKey("nativeKeyFriendSearch") {
            // it?.second passes null on to refreshAd when the slot comes back empty.
            binding.admobNativeKeyFriendSearch.refreshAd(it?.second)
        }
    }

    private fun checkTabType(friendsTypeTab: FriendsTab?) {
        when (friendsTypeTab) {
            FriendsTab.ALL -> presenter?.registerPermissionCheck(this)
            else -> {}
        }
    }

    /** The ALL tab also shows the phone's contacts that are users, once the user lets it read them. */
    override fun checkPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            presenter?.updateContacts()
        } else {
            // Requested through the fragment, so the answer arrives in onRequestPermissionsResult
            // below under REQUEST_READ_CONTACTS.
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_READ_CONTACTS)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // firstOrNull treats an empty grantResults array, as from a cancelled request, as not
        // granted, and a denial does nothing further.
        if (requestCode == REQUEST_READ_CONTACTS && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) presenter?.updateContacts()
    }

    private fun onHistoryItemCLick(view: View, relatedUser: IRelatedUser) {
        val direction = RoutDirectionFactory.createProfileDirection(relatedUser)
        // Only user profiles are tracked as viewed, and any other direction opens nothing.
        when (direction.direction) {
            // User profile
            Screens.USER_PROFILE -> {
                friendsViewModel.trackProfileViewed()
                startActivityForResult(ViewProfileActivity.createInstance(context, direction), PROFILE_REQUEST_CODE)
            }

            // Celebrity profile
            Screens.CELEBRITY_PROFILE -> startActivityForResult(CelebrityActivity.createInstance(context, direction), PROFILE_REQUEST_CODE)
        }
    }

    override fun notifyDataSetChanged(animationDelayTime: Long) {
        adapter.selfUpdate(animationDelayTime)
    }

    /**
     * The diff is computed and dispatched before oldList is overwritten, because FriendsCallback
     * compares the two lists and the diff would be empty once they match.
     */
    override fun notifyItemMoved(oldList: MutableList<IRelatedUser>, newList: List<IRelatedUser>) {
        val result = DiffUtil.calculateDiff(FriendAdapter.FriendsCallback(oldList, newList))
        result.dispatchUpdatesTo(adapter)

        // oldList is refilled in place, so the caller's list now holds the new contents.
        oldList.clear()
        oldList.addAll(newList)

        val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager? ?: return
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Rebinds only the visible rows, for example first 3 and last 7 gives 7 - 3 + 1 = 5 rows
        // starting at position 3.
        val itemsVisible = lastVisiblePosition - firstVisiblePosition + 1
        adapter.notifyItemRangeChanged(firstVisiblePosition, itemsVisible)
    }

    companion object {
        private const val TAG = "FriendsTabFragment"
        private const val TAB = "TabHistoryFragment.Tab"
        const val REQUEST_READ_CONTACTS = 77
        private const val PROFILE_REQUEST_CODE = 123

        @JvmStatic
        fun newInstance(friendsTab: FriendsTab): FriendsTabFragment {
            val fragment = FriendsTabFragment()
            val args = Bundle()
            args.putSerializable(TAB, friendsTab)
            fragment.arguments = args
            return fragment
        }
    }
}
