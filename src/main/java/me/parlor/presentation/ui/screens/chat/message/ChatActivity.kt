/*
 * Runs the chat screen for one conversation: a message list, text input, photo upload from the
 * camera or gallery, and a gift panel. `handleInitValue` reads the launch Bundle and starts two
 * loads, the companion's user info through the presenter and the chat through
 * `ChatViewModel.initChatBy`. After that, the view model's streams drive the screen. `userState`
 * sets up the input controls, `chatRoom` draws the action bar and loads purchases, `messages`
 * fills the adapter, and `commands` handles closing, scrolling and block dialogs. Presenter
 * callbacks such as `processUser` and `onLoadedPurchases` feed results back into the view model
 * and the gift adapter. Tapping an incoming gift plays an animation, and scrolling is frozen
 * through `ScrollableLayoutManager` while it runs.
 */
package me.parlor.presentation.ui.screens.chat.message

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.quameza.diffease.ext.firstPosition
import com.quameza.diffease.ext.scrollToPositionWithSmooth
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.ActivityChatBinding
import me.parlor.databinding.CustomActionbarBinding
import me.parlor.domain.components.chat.IChatRoom
import me.parlor.domain.components.chat.InitChatParams
import me.parlor.domain.components.firebase.fcm.BasePushModel
import me.parlor.domain.components.firebase.fcm.MessageReceivedPushModel
import me.parlor.domain.components.user.IRelatedUser
import me.parlor.domain.data.entity.LocalImage
import me.parlor.domain.data.entity.ParlorId
import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.domain.data.entity.chat.ChatMessageModel
import me.parlor.domain.data.entity.chat.ChatMessageType
import me.parlor.domain.data.entity.chat.IMessage
import me.parlor.domain.data.entity.chat.Type
import me.parlor.domain.data.entity.purchases.GiftModel
import me.parlor.domain.data.entity.purchases.GiftType
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.naviagtor.CloudMessageHandler
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.Router
import me.parlor.presentation.ui.base.activity.BaseBatchActivity
import me.parlor.presentation.ui.screens.chat.ChatUICommand
import me.parlor.presentation.ui.screens.chat.list.FixedLinearLayoutManager
import me.parlor.presentation.ui.screens.chat.message.adapter.ChatAdapter
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.presentation.ui.screens.purchases.adapter.GiftAdapter
import me.parlor.presentation.ui.screens.purchases.store.PurchasesActivity
import me.parlor.presentation.ui.screens.user.ViewProfileActivity
import me.parlor.presentation.ui.widget.GiftAnimationManager
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage
import me.parlor.ui.ads.AdsViewModel
import me.parlor.util.AvatarUtil
import me.parlor.util.ChatAttachedMsgUtil
import me.parlor.util.extentions.debounce
import me.parlor.util.extentions.onPagingListener
import me.parlor.util.extentions.subscribeOnCreate
import me.parlor.util.ui.AlertDialogUtil
import me.parlor.util.ui.FullScreenImageDialogFragment
import java.io.File
import javax.inject.Inject

class ChatActivity : BaseBatchActivity(), ChatView, Router, CloudMessageHandler {

    /**
     * Shared by both `viewModels` delegates below; their factory producers read it only on the
     * first access of each view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>
    /**
     * `viewModels` scopes these instances to the activity, so they survive configuration changes
     * while the activity object is recreated.
     */
    private val viewModel: ChatViewModel by viewModels(factoryProducer = { viewModelFactory })
    private val premiumVM: HasPremiumViewModel by viewModels(factoryProducer = { viewModelFactory })
    /**
     * Built with its own factory on first read, which happens in `initAd`.
     */
    private val adsViewModel by lazy { ViewModelProvider(this@ChatActivity, adsVmFactory)[AdsViewModel::class.java] }

    /**
     * A gift tap sends only when the user has premium; otherwise it opens the premium screen, and
     * the gift is neither sent nor kept for later.
     */
    private val giftAdapter: GiftAdapter by lazy {
        GiftAdapter(context).apply {
            setOnItemClickListener { _, giftModel ->
                if (premiumVM.hasPremium) {
                    viewModel.sendGift(giftModel.type.gift)
                    return@setOnItemClickListener
                }
                startActivity(PremiumActivity.startIntent(this@ChatActivity, false))
            }
        }
    }
    /**
     * The same instance is installed on the chat list and toggled by the gift animation code and
     * `onPause`, so all three see one scroll flag.
     */
    private val mLayoutManager: ScrollableLayoutManager by lazy { ScrollableLayoutManager(context) }

    /**
     * Registered while the activity is being constructed, as `registerForActivityResult` requires.
     * The lambda runs only after a permission result, by which time `cameraLauncher` below has
     * been initialised.
     */
    private val cameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        when (it) {
            true -> cameraLauncher.launch(provideAccessibleCaptureFileUri())
            else -> Toast.makeText(this, "Cannot take photo without the permission", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * `TakePicture` returns true once the camera has written to the given Uri. The upload then
     * reads the file at the same fixed cache path, so each new capture replaces the previous one.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            uploadImage(LocalImage.fromInternalFile(applicationContext, provideCaptureFile()))
        }
    }

    @Inject
    lateinit var presenter: ChatPresenter
    /**
     * Whichever code reads this first inflates the layout and calls `setContentView`; because of
     * the lazy delegate that happens once.
     */
    private val binding: ActivityChatBinding by lazy {
        ActivityChatBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Members must be injected before `viewModel` is first read, because its factory producer
        // reads the lateinit `viewModelFactory`. `presenter.attachView` likewise needs the
        // injected presenter, and comes before super.onCreate, whose handleInitValue loads the
        // partner through the presenter.
        ParlorApp.get().getFireBaseComponent().plusChatComponent().injectMembers(this)
        presenter.attachView(this)
        super.onCreate(savedInstanceState)
        // Subscriptions are made last, after the list, its layout manager and both adapters are
        // wired up, so emitted values land on a configured screen.
        initAd()
        initUIList(binding)
        initSubscribers()
    }

    private fun initAd() {
        // The callback receives a nullable pair, and only its second element, which may be null,
        // is passed to the native ad view.
        adsViewModel.loadAdSlotByKey("nativeKeyMessagesCompose") {
            binding.admobNativeKeyMessagesCompose.refreshAd(it?.second)
        }
    }

    private fun initSubscribers() {
        viewModel.run {
            subscribeOnCommands()
            subscribeOnChatRoom()
            subscribeOnMessages()
            subscribeOnLoadingState()
            subscribeOnUserState()
        }
    }

    /**
     * NEED_LOAD asks the presenter for the companion again; its `processUser` callback feeds
     * `processUserState`, which emits the next state here. Every other state except NONE rebuilds
     * the input controls.
     */
    private fun ChatViewModel.subscribeOnUserState() {
        userState.observe(this@ChatActivity) { state ->
            Log.e(TAG, "subscribeOnUserState: $state")
            when (state) {
                ChatUserState.NONE -> Unit
                ChatUserState.NEED_LOAD -> {
                    presenter.loadUserInfo(viewModel.companionId)
                }
                else -> initUI(binding, state)
            }
        }
    }

    /**
     * Each emission redraws the action bar, shows the profile menu item and requests purchases
     * again.
     */
    private fun ChatViewModel.subscribeOnChatRoom() {
        chatRoom.observe(this@ChatActivity) { chat ->
            onChatLoaded(chat)
            presenter.loadPurchases()
        }
    }

    /**
     * Clearing the paging flag lets the scroll listener request the next page once the new page is
     * shown.
     */
    private fun ChatViewModel.subscribeOnMessages() {
        messages.observe(this@ChatActivity) { messages ->
            isPagingLoading = false
            chatAdapter.update(messages, true)
        }
    }

    private fun ChatViewModel.subscribeOnLoadingState() {
        isLoading.debounce().observe(this@ChatActivity) {
            if (it) showProgress() else hideProgress()
        }
    }

    /**
     * `ScrollToTop` is posted to the list so it runs after the pending layout pass. It scrolls to
     * position 0 only when the first visible position is below 3 or the command sets `needScroll`;
     * for example, at position 10 without `needScroll` nothing moves. `runCatching` swallows any
     * failure from the scroll helpers.
     */
    private fun ChatViewModel.subscribeOnCommands() =
        subscribeOnCreate {
            commands.collect { command ->
                when (command) {
                    is ChatUICommand.CloseChat -> finish()
                    is ChatUICommand.ScrollToTop -> {
                        listView.post {
                            runCatching {
                                if (firstPosition(listView) < 3 || command.needScroll) {
                                    scrollToPositionWithSmooth(listView, 0, 7)
                                }
                            }
                        }
                    }
                    is ChatUICommand.ShowUserBlockedMessage ->
                        when (command.state) {
                            ChatUserState.BLOCKED -> AlertDialogUtil.showAlertBlockedByLocalUser(this@ChatActivity)
                            ChatUserState.BLOCKED_BY -> AlertDialogUtil.showAlertBlockedByRemoteUser(this@ChatActivity)
                            else -> Unit
                        }
                    else -> Unit
                }
            }
        }

    /**
     * Change animations are turned off so an item updated in place is rebound without the default
     * cross-fade. The paging action sets `isPagingLoading` before calling `loadMessages`, so
     * further scroll events request nothing until the messages observer clears the flag.
     */
    private fun initUIList(binding: ActivityChatBinding) {
        binding.giftPanel.giftsRecyclerView.adapter = giftAdapter
        this.binding.include.contentView.apply {
            layoutManager = mLayoutManager
            adapter = chatAdapter
            itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
            addOnScrollListener(onPagingListener(isLoading = { isPagingLoading },
                pagingAction = {
                    isPagingLoading = true
                    viewModel.loadMessages()
                }
            ))
        }
    }

    // Lets a running gift animation freeze list scrolling.
    private inner class ScrollableLayoutManager(context: Context) : FixedLinearLayoutManager(context, RecyclerView.VERTICAL, true) {
        /**
         * False blocks vertical scrolling. It is combined with `super`, so this class never allows
         * scrolling that the base layout manager forbids.
         */
        var isScrollEnabled = true
        override fun canScrollVertically(): Boolean = isScrollEnabled && super.canScrollVertically()
    }

    /**
     * Starts true so the paging listener requests nothing before the first message list arrives.
     */
    private var isPagingLoading = true

    /**
     * Item taps from message rows are routed to `onMessageAction`.
     */
    private val chatAdapter: ChatAdapter by lazy {
        ChatAdapter().apply { setOnActionProcessing(::onMessageAction) }
    }

    /**
     * Stays null until the options menu is first prepared.
     */
    private var openProfileMenuItem: MenuItem? = null

    private var lastChatMessage: ChatMessage? = null

    /**
     * Each click listener captures the state passed in, so a later state needs another call, which
     * the `userState` observer makes. The initial enable check rejects blank text, while the
     * watcher accepts any non-empty text; for example, "  " starts disabled, but typing one space
     * enables sending.
     */
    private fun initUI(binding: ActivityChatBinding, userState: ChatUserState) {
        with(binding) {
            Log.e(TAG, "initUI: $userState")
            attachButton.setOnClickListener(localClickListener(userState) { attachMessage() })
            sendButton.setOnClickListener(localClickListener(userState) { sendMessage() })
            giftButton.setOnClickListener(localClickListener(userState) { showGiftPanel() })
            bottomControlPanel.visibility = View.VISIBLE
            messageInputLayout.visibility = View.VISIBLE
            val isBlockedForMe = ChatUserState.isBlockedBy(userState)
            blockLayout.run {
                isVisible = isBlockedForMe
                if (isBlockedForMe) {
                    setOnClickListener { AlertDialogUtil.showAlertBlockedByRemoteUser(this@ChatActivity) }
                }
            }
            sendButton.isEnabled = !(binding.inputEditText.text.isNullOrBlank() || isBlockedForMe)
            celebrityGift.visibility = View.GONE
            inputEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Any character enables sending, including whitespace, unless the companion
                    // has blocked this user.
                    binding.sendButton.isEnabled = !isBlockedForMe && (s?.isNotEmpty() ?: false)
                }
            })
        }
    }

    /**
     * `inBlocked` is checked before `isBlockedBy`, so the local-block dialog wins when both are
     * true. The action runs only when neither is true.
     */
    private fun localClickListener(userState: ChatUserState, action: () -> Unit): (View) -> Unit = {
        if (ChatUserState.inBlocked(userState)) {
            AlertDialogUtil.showAlertBlockedByLocalUser(this@ChatActivity)
        } else if (ChatUserState.isBlockedBy(userState)) {
            AlertDialogUtil.showAlertBlockedByRemoteUser(this@ChatActivity)
        } else {
            action()
        }
    }

    /**
     * Runs inside `super.onCreate`. Any non-Bundle payload closes the screen. A missing title
     * becomes "". `hasUserData` records whether a user id came with the intent, and `loadUserInfo`
     * is called even when that id is null.
     */
    override fun handleInitValue(data: Parcelable) {
        super.handleInitValue(data)
        if (data is Bundle) {
            val args = ChatIntent.from(data)
            val chatParams = InitChatParams(title = args.title ?: "", args.giftType)
            viewModel.hasUserData = args.userId != null
            presenter.loadUserInfo(args.userId)
            viewModel.initChatBy(args.userId, args.chatId, chatParams)
        } else finish()
    }

    /**
     * Created on the first tap of an incoming gift and reused after that.
     */
    private var giftAnimationManager: GiftAnimationManager? = null

    /**
     * Scrolling is re-enabled here directly, rather than waiting for the animation's completion
     * callback, before the animation is stopped.
     */
    override fun onPause() {
        super.onPause()
        mLayoutManager.isScrollEnabled = true
        giftAnimationManager?.terminate()
    }

    /**
     * Pairs with `attachView` in `onCreate`; the view is detached before the base teardown runs.
     */
    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Null models are dropped; non-null ones go to `addMessageModel`.
     */
    override fun setData(messageModel: ChatMessageModel?) {
        if (messageModel != null) {
            addMessageModel(messageModel)
        }
    }

    /**
     * Gift messages react only when incoming. Tapping the view that is animating stops the
     * animation and restores scrolling. Any other gift tap stops the previous animation, freezes
     * scrolling and starts a new one that re-enables scrolling when it completes. Photo messages
     * open full screen, and other types are ignored.
     */
    fun onMessageAction(view: View, message: IMessage) {
        val messageType = message.messageType
        when (messageType) {

            Type(ChatMessageType.GIFT_STARS), Type(ChatMessageType.GIFT_KISSES), Type(ChatMessageType.GIFT_HEARTS) -> {
                if (message.isOutgoing) return

                viewModel.trackGiftOpened()
                if (giftAnimationManager == null) {
                    giftAnimationManager = GiftAnimationManager(binding.parentLayout)
                }
                if (giftAnimationManager?.isCurrentChatAnimation(view) == true) {
                    mLayoutManager.isScrollEnabled = true
                    giftAnimationManager?.terminate()
                    return
                }
                mLayoutManager.isScrollEnabled = false
                giftAnimationManager?.terminate()
                // The message type picks the gift index: hearts is 2, kisses is 1 and stars is 0.
                val giftType = when (messageType) {
                    Type(ChatMessageType.GIFT_HEARTS) -> GiftType(2)
                    Type(ChatMessageType.GIFT_KISSES) -> GiftType(1)
                    Type(ChatMessageType.GIFT_STARS) -> GiftType(0)
                    else -> throw RuntimeException("Can't support this gift")
                }
                // `getLocationInWindow` writes x into index 0 and y into index 1; the animation
                // starts from that point.
                val initialPositionGiftAnimation = IntArray(2)
                view.getLocationInWindow(initialPositionGiftAnimation)
                giftAnimationManager?.startChatAnimation(giftType, initialPositionGiftAnimation, view) {
                    mLayoutManager.isScrollEnabled = true
                }
            }
            Type(ChatMessageType.PHOTO) -> {
                onImageMessageClick(message)
            }
        }
    }

    private fun sendMessage() {
        val inputEditText: EditText = binding.inputEditText
        // The trim strips characters up to and including the space character from both ends, like
        // Java's `String.trim`. For example, "  hi\n" becomes "hi".
        val msg = inputEditText.text.toString().trim { it <= ' ' }
        // The field is cleared before sending; `onMessageSent` clears it again.
        inputEditText.setText("")
        // The VIP toggle's checked state at send time decides the message kind.
        viewModel.sendMessage(isVipMessage = binding.vipBtn.isChecked, msg)
    }

    private fun attachMessage() {
        // The order of this array sets the `which` indexes below: 0 is camera and 1 is gallery.
        val items = arrayOf(context.getString(R.string.camera), context.getString(R.string.gallery))
        AlertDialog.Builder(context)
            .setTitle(R.string.choose_photo_from)
            .setItems(items) { dialog, which ->
                when (which) {
                    0 -> takePhoto()
                    1 -> galleryLauncher.launch("image/*")
                }
                dialog.dismiss()
            }.show()
    }

    /**
     * The camera launches only after the permission is granted; otherwise the request result is
     * handled by `cameraPermissionLauncher`.
     */
    private fun takePhoto() {
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            cameraLauncher.launch(provideAccessibleCaptureFileUri())
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) {
        it?.let {
            uploadImage(LocalImage.fromExternalFile(applicationContext, it))
        }
    }

    /**
     * The authority, package name plus ".provider", has to match a FileProvider declared in the
     * manifest whose paths cover the cache `images` folder.
     */
    private fun provideAccessibleCaptureFileUri(): Uri {
        return FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", provideCaptureFile())
    }

    /**
     * Always resolves to cacheDir/images/capture.jpg. It creates the folder and an empty file when
     * they are missing, and the results of `mkdir` and `createNewFile` are ignored.
     */
    private fun provideCaptureFile(): File {
        return File(context.cacheDir, "images/").let { rootDir ->
            if (!rootDir.exists()) {
                rootDir.mkdir()
            }
            File(rootDir, "capture.jpg").also {
                if (!it.exists()) {
                    it.createNewFile()
                }
            }
        }
    }

    private fun uploadImage(image: LocalImage) {
        viewModel.sendImageMessage(image)
    }

    /**
     * Toggles the panel, and moves the selected state of both gift buttons with it; `onGiftSent`
     * closes it the same way.
     */
    private fun showGiftPanel() {
        binding.run {
            if (giftPanel.giftsPanelView.visibility == View.VISIBLE) {
                giftPanel.giftsPanelView.visibility = View.GONE
                giftButton.isSelected = false
                celebrityGift.isSelected = false
            } else {
                giftPanel.giftsPanelView.visibility = View.VISIBLE
                giftButton.isSelected = true
                celebrityGift.isSelected = true
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The menu item is cached so `onChatLoaded` can show it; a chat that loaded before the menu
        // was prepared shows it here.
        openProfileMenuItem = menu.findItem(R.id.action_open_profile)?.apply { isVisible = viewModel.chatRoom.value != null }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * A null companion does nothing, yet the tap is still reported as handled. `runCatching`
     * swallows any exception from building the `ParlorId` or opening the profile.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_open_profile -> {
                viewModel.getCompanion()?.let { user ->
                    runCatching {
                        ParlorId(user.userId).also { parlorId -> showProfileScreen(user.nickname, parlorId) }
                    }
                }
                return true
            }
            android.R.id.home -> {
                finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun onImageMessageClick(message: IMessage) {
        // The image URL is taken out of the message text itself.
        val url = ChatAttachedMsgUtil.parseMainUrl(message.text)
        val d = FullScreenImageDialogFragment.newInstance(url)
        d.show(supportFragmentManager, "full_screen_image_frag")
    }

    /**
     * Returns the same RecyclerView that `initUIList` configured.
     */
    override fun getListView(): RecyclerView {
        return binding.include.contentView
    }

    override fun onMessageSent() {
        binding.inputEditText.setText("")
    }

    override fun onGiftSent() {
        binding.run {
            giftPanel.giftsPanelView.visibility = View.GONE
            giftButton.isSelected = false
            celebrityGift.isSelected = false
        }
    }

    override fun addMessageModel(chatMessageModel: ChatMessageModel) {
        // no op
    }

    override fun addMessageModels(chatMessageModels: List<ChatMessageModel>) {
        // no op
    }

    override fun getLastChatMessage(): ChatMessage? {
        return lastChatMessage
    }

    override fun hideProgress() {
    }

    override fun isHandledNavigation(direction: RoutDirection): Boolean {
        return false
    }

    override fun loadData(pullToRefresh: Boolean) {
    }

    override fun onChatModelLoaded() {
    }

    override fun onVipFanModeActivated() {
    }

    override fun showContent() {
    }

    override fun showError(e: Throwable?, pullToRefresh: Boolean) {
    }

    override fun showLoading(pullToRefresh: Boolean) {
    }

    override fun showProgress() {
    }

    /**
     * `loadPurchases` runs on every `chatRoom` emission, so this can be called more than once per
     * screen.
     */
    override fun onLoadedPurchases(purchaseInfo: List<GiftModel>) {
        giftAdapter.addModels(purchaseInfo)
    }

    /**
     * The presenter's user result goes to the view model, which emits the matching `userState`.
     */
    override fun processUser(relationUser: IRelatedUser) {
        viewModel.processUserState(relationUser)
    }

    /**
     * The activity itself serves as the context for the dialogs, string lookups and intents built
     * here.
     */
    override fun getContext(): Context {
        return this@ChatActivity
    }

    override fun showStoreScreen() {
        startActivity(PurchasesActivity.create(context))
    }

    /**
     * Whatever result the profile screen returns, the companion's info is reloaded, so a block
     * state changed there reaches `userState`.
     */
    private val profileContract = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        presenter.loadUserInfo(viewModel.companionId)
    }

    override fun showProfileScreen(nikeName: String, parlorId: ParlorId) {
        profileContract.launch(ViewProfileActivity.start(this, nikeName, parlorId))
    }

    /**
     * The avatar is hidden when the icon URL is blank. The stock title is replaced by the custom
     * view, and the up arrow is handled as `android.R.id.home`.
     */
    private fun setActionBar(chat: IChatRoom) {
        val v = CustomActionbarBinding.inflate(layoutInflater).apply {
            val iconURL = chat.iconURL
            userAvatar.isVisible = iconURL.isNotBlank()
            AvatarUtil.loadSmallAvatar(iconURL, userAvatar)
            userName.text = chat.title
        }
        // These transition names are the public keys below, so a caller using shared elements has
        // to tag its views with the same names.
        ViewCompat.setTransitionName(v.userAvatar, KEY_EXTRA_SHARED_ELEMENT_IMAGE)
        ViewCompat.setTransitionName(v.userName, KEY_EXTRA_SHARED_ELEMENT_NAME)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
            setCustomView(v.root)
            setDisplayShowCustomEnabled(true)
        }
    }

    /**
     * Shows the profile item only if the menu has already been prepared; otherwise
     * `onPrepareOptionsMenu` shows it.
     */
    private fun onChatLoaded(chat: IChatRoom) {
        openProfileMenuItem?.isVisible = true
        setActionBar(chat)
    }

    override fun isHandleMessage(basePushModel: BasePushModel): Boolean {
        // Other push kinds return false, and any exception during the comparison also gives false.
        // `TextUtils.equals` treats two nulls as equal, so a push with no thread id matches while
        // the chat is not loaded.
        return if (basePushModel is MessageReceivedPushModel) {
            try {
                // Only message pushes of this chat's thread (the chat id that a tap on the push
                // opens) are claimed here.
                return TextUtils.equals(basePushModel.threadObjectId, viewModel.chatRoom.value?.chatId)
            } catch (ignore: Exception) {
                false
            }
        } else {
            false
        }
    }

    override fun backNavigate() {
        onBackPressed()
    }

    /**
     * RESULT_OK is set before `finish`, so the caller receives it.
     */
    override fun doneNavigate() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val KEY_EXTRA_SHARED_ELEMENT_IMAGE = "KEY_EXTRA_SHARED_ELEMENT_IMAGE"
        const val KEY_EXTRA_SHARED_ELEMENT_NAME = "KEY_EXTRA_SHARED_ELEMENT_NAME"
        private const val TAG = "ChatActivity"

        @JvmStatic
        fun createInstance(context: Context, direction: RoutDirection): Intent {
            // The direction travels as an extra under "router_direction".
            return Intent(context, ChatActivity::class.java).putExtra("router_direction", direction)
        }
    }
}
