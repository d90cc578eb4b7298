/*
 * Shows another user's profile: avatar, favorite, friend and block toggles, message, call and gift
 * actions, a native ad slot and a report menu item. The hosting Activity must implement
 * IUserSource. It is captured in onAttach and cleared in onDetach, and every action reads the
 * target user id from it. When the view is created, the fragment hands either the host's cached
 * related user or the user id to the presenter, then asks for the gift list. Presenter results
 * come back through the ViewProfileView callbacks, which update the binding or start other
 * screens.
 */
package me.parlor.presentation.ui.screens.user

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jenshen.compat.base.view.impl.mvp.lce.component.BaseDiMvpFragment
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.FragmentViewProfileBinding
import me.parlor.di.component.profile.ViewProfileComponent
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.domain.components.user.IRelatedUser
import me.parlor.domain.data.entity.AbuseReason
import me.parlor.domain.data.entity.ParlorId
import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.domain.data.entity.purchases.GiftModel
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.screens.call.direct.DirectCallActivity
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.presentation.ui.screens.purchases.adapter.GiftAdapter
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.ui.ads.AdsViewModel
import me.parlor.util.AvatarUtil
import me.parlor.util.ui.AlertDialogUtil

/**
 * Serves as the MVP view for ViewProfilePresenter and as the click listener for the gift adapter
 * it creates.
 */
class ViewProfileFragment : BaseDiMvpFragment<ViewProfileComponent, ViewProfileView, ViewProfilePresenter>(),
    ViewProfileView,
    OnItemClickListener<GiftModel> {

    /**
     * Assigned in onCreateView. Any access before that throws, because the property is lateinit.
     */
    private lateinit var binding: FragmentViewProfileBinding

    /**
     * Null outside the attach/detach window, so every use is a safe call that passes null or does
     * nothing.
     */
    private var mUserSource: IUserSource? = null

    private var adapter: GiftAdapter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both viewModels delegates resolve lazily on first access, which happens after injection has
     * set viewModelFactory.
     */
    private val hasPremiumVm by viewModels<HasPremiumViewModel> { viewModelFactory }
    private val profileViewModel by viewModels<ViewProfileViewModel> { viewModelFactory }
    private var imageUrl: String? = null

    /**
     * Lazy as well. It is first read in initAd, which runs after injection has filled
     * adsVmFactory.
     */
    private val adsViewModel: AdsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory as ViewModelProvider.Factory)[AdsViewModel::class.java]
    }

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    override fun createComponent(): ViewProfileComponent =
        ParlorApp.get().getFireBaseComponent()
            .plusViewProfileComponent()

    override fun injectMembers(instance: ViewProfileComponent?) {
        instance?.injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than with the view, so the same adapter is reattached to each
        // new RecyclerView in onViewCreated.
        adapter = GiftAdapter(context).apply {
            setOnItemClickListener(this@ViewProfileFragment)
        }
        // Without this call, onCreateOptionsMenu is never called and the report item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment manager attaches the
        // returned root.
        binding = FragmentViewProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the host already holds a related user, it is shown directly and nothing is loaded.
        // Otherwise the presenter loads by id, and that id is null when no host is attached.
        if (mUserSource != null && mUserSource?.hasRelatedUser() == true) {
            presenter?.showUserInfo(mUserSource?.relatedUser)
        } else {
            presenter?.loadUserInfo(mUserSource?.userId_2)
        }
        // Gifts are requested on every view creation, and the results reach the adapter through
        // onLoadedPurchases.
        presenter?.loadPurchases()
        binding.includeGiftPanel.giftsRecyclerView.adapter = adapter
        initAd()
        initUI()
    }

    private fun initAd() {
        // The callback receives a nullable pair. Its second element goes to the ad view, so a
        // missing slot passes null.
        adsViewModel.loadAdSlotByKey("nativeKeyOtherProfileFooter") {
            binding.admobNativeKeyOtherProfileFooter.refreshAd(it?.second)
        }
    }

    /**
     * The click listener reads isChecked after the toggle has flipped, so true means the user just
     * checked it. The tracking event fires for both directions.
     */
    private fun favoriteBtnClicked(isChecked: Boolean) {
        profileViewModel.trackProfileFavoritesAdded()
        if (isChecked) {
            presenter?.markAsFavorite(mUserSource?.userId_2)
        } else {
            presenter?.unMarkAsFavorite(mUserSource?.userId_2)
        }
    }

    private fun friendBtnClicked(isChecked: Boolean) {
        profileViewModel.trackProfileFriendAdded()
        if (isChecked) {
            presenter?.markAsFriend(mUserSource?.userId_2)
        } else {
            presenter?.unMarkAsFriend(mUserSource?.userId_2)
        }
    }

    /**
     * Checking asks for confirmation first, but unchecking unblocks at once with no dialog.
     */
    private fun blockBtnClicked(isChecked: Boolean) {
        profileViewModel.trackProfileUserBlocked()
        if (isChecked) {
            // Blocking asks for confirmation; declining resets the toggle.
            AlertDialogUtil.showAlertDialog(
                activity,
                { di, i -> presenter?.block(mUserSource?.userId_2) },
                { di, i -> binding.blockBtn.isChecked = false },
                R.string.warning,
                R.string.block_user_dialog,
                R.string.logout_dialog_yes,
                R.string.logout_dialog_no
            )
        } else {
            presenter?.unblock(mUserSource?.userId_2)
        }
    }

    private fun openChatWithUser() {
        profileViewModel.trackOpenChat()
        val appNavigator = ParlorApp.get().appNavigator
        // The chat title is the host's nickname, and withUser attaches the whole user source to
        // the intent.
        val chatIntent = ChatIntent(title = mUserSource?.nickname).withUser(mUserSource)
        appNavigator.navigateTo(RoutDirectionFactory.createChatDirectionWith(chatIntent))
    }

    private fun onClickGiftsButton() {
        profileViewModel.trackProfileGiftTapped()
        // Only VISIBLE counts as shown, so a panel in INVISIBLE state becomes VISIBLE on the next
        // tap.
        if (binding.includeGiftPanel.giftsPanelView.visibility == View.VISIBLE) {
            binding.includeGiftPanel.giftsPanelView.visibility = View.GONE
        } else {
            binding.includeGiftPanel.giftsPanelView.visibility = View.VISIBLE
        }
    }

    private fun initUI() {
        binding.favoriteBtn.setOnClickListener {
            favoriteBtnClicked(binding.favoriteBtn.isChecked)
        }
        binding.friendBtn.setOnClickListener {
            friendBtnClicked(binding.friendBtn.isChecked)
        }
        binding.blockBtn.setOnClickListener {
            blockBtnClicked(binding.blockBtn.isChecked)
        }
        binding.messageBtn.setOnClickListener {
            openChatWithUser()
        }
        binding.giftsButton.setOnClickListener {
            onClickGiftsButton()
        }
        binding.callBtn.setOnClickListener {
            profileViewModel.trackCallStarted()
            Log.i("newAuth", "call id ${mUserSource?.userId_2}")
            // The call itself goes through the presenter, which answers through
            // gotoDirectCallScreen or one of the block alerts.
            presenter?.callToUser(mUserSource?.userId_2)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parameter is non-null, so a host that does not implement IUserSource makes this cast
        // throw ClassCastException.
        mUserSource = context as IUserSource?
    }

    override fun onDetach() {
        super.onDetach()
        mUserSource = null
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_view_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the report item is handled here. The return value always comes from super, even
        // after the dialog is shown.
        if (item.itemId == R.id.reportUser_menu) {
            profileViewModel.trackProfileUserReported()
            // The reporter is the current user's object id, read when the menu item is tapped,
            // before the dialog opens.
            val userId =
                ParlorApp.get().getAppComponent().userService().getUserObjectId()
            // The reason is always ABUSIVE, whatever the user saw in the dialog.
            val reason = AbuseReason.ABUSIVE.toString()
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.inappropriate_nickname)
                .setPositiveButton(R.string.report) { _, _ ->
                    mUserSource?.userId_2?.firebaseId?.let {
                        // Sent only if the host still supplies a user id that has a firebaseId.
                        // Otherwise the Report button does nothing.
                        presenter?.reportUser(userId, it, reason)
                    }
                }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showRelatedUser(relatedUser: IRelatedUser) {
        // A null image URL is replaced with an empty string before it reaches the avatar loader.
        val relatedImageUrl = relatedUser.imageUrl ?: ""
        AvatarUtil.loadProfileAvatar(relatedImageUrl, binding.contactAvatar)
        binding.favoriteBtn.isChecked = relatedUser.isFavorite
        binding.friendBtn.isChecked = relatedUser.isFriend
        binding.blockBtn.isChecked = relatedUser.isBlocked
        // When the local user has blocked the other user, favorite, friend and gifts are disabled.
        // When the other user has blocked the local user, call, message and gifts are disabled.
        // For example, isBlocked=true and isBlockedBy=false leaves only call and message enabled.
        binding.favoriteBtn.isEnabled = !relatedUser.isBlocked
        binding.friendBtn.isEnabled = !relatedUser.isBlocked
        binding.callBtn.isEnabled = !relatedUser.isBlockedBy
        binding.giftsButton.isEnabled =
            !relatedUser.isBlocked && !relatedUser.isBlockedBy
        binding.messageBtn.isEnabled = !relatedUser.isBlockedBy
        imageUrl = relatedUser.imageUrl
    }

    override fun showLoadingError(errorMessage: String) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show()
    }

    override fun gotoDirectCallScreen(callModel: DirectCallModel) {
        Log.i("newAuth", "gotoDirectCallScreen model = $callModel")
        // 2012 is the route code of a direct call
        val routDirection = RoutDirection(Screens.DIRECT_CALL, callModel)
        // The call model travels inside a RoutDirection for the DIRECT_CALL screen to
        // DirectCallActivity.
        startActivity(DirectCallActivity.createInstance(activity, routDirection))
    }

    override fun showAlertBlockedByRemoteUser() {
        AlertDialogUtil.showAlertBlockedByRemoteUser(activity)
    }

    override fun showAlertBlockedByLocalUser() {
        AlertDialogUtil.showAlertBlockedByLocalUser(activity)
    }

    override fun onLoadedPurchases(giftModels: List<GiftModel>) {
        // The adapter is always set by this point, because onCreate runs before any presenter
        // callback.
        adapter?.addModels(giftModels)
    }

    override fun onItemClicked(view: View, giftModel: GiftModel?) {
        // Premium users open a chat carrying the tapped gift's type. Everyone else is sent to
        // PremiumActivity instead.
        if (hasPremiumVm.hasPremium) {
            val appNavigator = ParlorApp.get().appNavigator
            // Returns silently without navigating when the host has no nickname.
            val nickname = mUserSource?.nickname ?: return
            appNavigator.navigateTo(
                RoutDirectionFactory.createChatDirectionWith(
                    ChatIntent(title = nickname, giftType = giftModel?.type?.gift)
                        .withUser(mUserSource)
                )
            )
        } else startActivity(PremiumActivity.startIntent(requireContext(), false))
    }

    override fun showStoreScreen() {
        // Opens the purchases store, passing true as the create flag.
        startActivity(PurchasesActivity.create(requireContext(), true))
    }

    override fun onGiftSent() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.alert_dialog_success)
            .setMessage(R.string.profile_gift_sent)
            .setPositiveButton(R.string.alert_dialog_ok, null)
            .show()
    }

    /**
     * The contract the host Activity must meet. Every action in the fragment reads its user id,
     * nickname and cached related user from here.
     */
    interface IUserSource {
        val userId_2: ParlorId?

        val nickname: String?

        val relatedUser: IRelatedUser?

        fun hasRelatedUser(): Boolean
    }
}
