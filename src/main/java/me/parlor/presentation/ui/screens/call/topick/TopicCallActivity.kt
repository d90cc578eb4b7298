/*
 * Runs a topic voice-call screen that works through ParlorPusherService over a bound Messenger.
 * onStart starts and binds the service, and onServiceConnected registers the room and sends READY.
 * The service's replies reach ActivityHandler, which drives the UI through handleUiState and the
 * call states. User actions such as accept, decline, next, mute, gift and rate become Message
 * objects passed to sendMessage, which sends nothing while no service Messenger is held. The
 * presenter handles purchases, friend marking and reports, the view model records analytics and
 * sends gifts, and AdsViewModel fills ad slots, while currentCall, userProfile and the binding are
 * shared by click handlers and service replies.
 */
package me.parlor.presentation.ui.screens.call.topick

import android.Manifest
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.parse.ParseUser
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Job

import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.ActivityCallBinding
import me.parlor.di.component.call.TopicCallComponent
import me.parlor.domain.components.pusher.Call
import me.parlor.domain.components.pusher.CallState
import me.parlor.domain.components.pusher.PusherUserProfile
import me.parlor.domain.components.pusher.TwilioCallRoomModel
import me.parlor.domain.components.pusher.events.GiftEvent
import me.parlor.domain.data.entity.AbuseReason
import me.parlor.domain.data.entity.purchases.GiftModel
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.service.CallEvent
import me.parlor.presentation.service.ParlorPusherService
import me.parlor.presentation.ui.base.activity.BaseBatchDiMvpActivity
import me.parlor.presentation.ui.screens.call.topick.dialogs.bug_report.InCalBugReportDialog
import me.parlor.presentation.ui.screens.call.topick.dialogs.rate.RateDialog
import me.parlor.presentation.ui.screens.call.topick.dialogs.report.ReportDialog
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.presentation.ui.widget.GiftAnimationManager
import me.parlor.presentation.ui.widget.call.FaceSwitcherWidget
import me.parlor.presentation.ui.widget.call.InCallWidget
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.repositoriy.parse.ParseUserHelper
import me.parlor.ui.ads.AdsViewModel
import me.parlor.ui.ads.InterstitialAdTrait
import me.parlor.ui.ads.NativeNormalAdViewContainer
import me.parlor.util.WeeklyHandler
import me.parlor.util.extentions.subscribeOnResume
import me.parlor.util.logs.AdEventsLog
import me.parlor.util.ui.AlertDialogUtil

/**
 * Acts as the presenter's CallView and as the callback target for the rate and report dialogs this
 * screen opens.
 */
class TopicCallActivity : BaseBatchDiMvpActivity<TopicCallComponent, CallView, TopicCallPresenter>(), CallView,
    RateDialog.OnRateCallback, ReportDialog.OnReportClick {

    private lateinit var binding: ActivityCallBinding

    private var audioManager: AudioManager? = null

    private var mRoomModel: TwilioCallRoomModel? = null
    private var mRoomTitle: String? = null
    private var currentCall: Call? = null
    private var parlorUser: ParseUser? = null
    private var faceSwitcherView: FaceSwitcherWidget? = null
    /**
     * Kept so showProgress can dismiss the previous progress dialog before it shows a new one.
     */
    private var dialog: ProgressDialog? = null
    private var userProfile: PusherUserProfile? = null
    private var isAccepted: Boolean = false
    private var isLocal: Boolean = false
    private var giftAnimationManager: GiftAnimationManager? = null
    private val interstitialAdTrait: InterstitialAdTrait by lazy { InterstitialAdTrait(this) }
    /**
     * Toggled by onMicClicked; its new value is sent to the service as the MUTE_MICRO payload.
     */
    private var isAudioEnable = true
    /**
     * Holds the speakerphone flag that onSpeakerClicked toggles; it starts true to match onCreate
     * turning the speakerphone on.
     */
    private var isMircoEnable = true

    /**
     * Passed as replyTo in registration, so the service's replies are delivered to
     * ActivityHandler.
     */
    private val mHandler: Messenger = Messenger(ActivityHandler(this))
    /**
     * Null until onServiceConnected and cleared again on disconnect; while it is null, sendMessage
     * sends nothing.
     */
    private var mService: Messenger? = null
    /**
     * registration returns early while this is false, so the room is only registered over a live
     * connection.
     */
    var mBound: Boolean = false
    /**
     * Holds the result of bindService, so onStop unbinds only after a bind request that succeeded.
     */
    private var isBindRequested: Boolean = false

    @Inject
    lateinit var premiumViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var callViewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var adEventsLog: AdEventsLog

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    /**
     * Both view models are resolved on first access, so the injected factories must be set before
     * any code reads them.
     */
    private val hasPremiumVm: HasPremiumViewModel by viewModels { premiumViewModelFactory }
    private val viewModel: TopicCallViewModel by viewModels { callViewModelFactory }

    private val adsViewModel: AdsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory).get(AdsViewModel::class.java)
    }

    /**
     * Shared by the End and Next buttons. It asks for confirmation only once the call has started;
     * before that a tap goes straight to onButtonsEndCallClick, which chooses the action by view
     * id.
     */
    private val onButtonClicked = View.OnClickListener { v: View ->
        if (currentCall != null && currentCall!!.isCallStarted()) {
            MaterialDialog.Builder(getContext())
                .content(R.string.are_your_shuare_end_conversation)
                .positiveText(R.string.alert_dialog_ok)
                .onPositive { _, _ -> onButtonsEndCallClick(v) }
                .negativeText(R.string.alert_dialog_cancel)
                .onNegative { materialDialog, _ -> materialDialog.dismiss() }
                .show()
        } else {
            onButtonsEndCallClick(v)
        }
    }

    /**
     * readIntent must run before initUi and initComponent, because they read the room title and
     * room model that it sets. The Next button is disabled until an accept state enables it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display on for the length of the call.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val audioManager: AudioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        audioManager.isSpeakerphoneOn = true
        this.audioManager = audioManager
        readIntent()
        subscribeOnActions()
        initUi()
        initComponent()
        presenter?.loadPurchases()
        disableFlagButton()
        disableNextButton()
        // The in-call widget asks for an interstitial through this callback; the dismiss handler
        // is empty, so nothing else happens after the ad closes.
        binding.callInCallWidget.onShowInterstitial = {
            interstitialAdTrait.onAdDismissed = {
            }
            interstitialAdTrait.showAd()
        }

        viewModel.trackCallRequested()
        initAd()
    }


    /**
     * Requests three ad slots by key. Each callback passes the second part of the loaded pair, or
     * null when the pair is null, to the view or trait that owns that slot.
     */
    private fun initAd() {
        adsViewModel.loadAdSlotByKey("nativeKeyCallFooter") {
            binding.admobNativeKeyCallFooter.refreshAd(it?.second)
        }
        adsViewModel.loadAdSlotByKey("nativeKeyCallWaitMiddle") {
            binding.root.findViewById<NativeNormalAdViewContainer>(R.id.admobNativeKeyCallWaitMiddle).refreshAd(it?.second)
        }
        adsViewModel.loadAdSlotByKey("interstitialTopic") {
            interstitialAdTrait.loadAd(it?.second)
        }
    }

    /**
     * Only reached through showNoProfilePicAd, after the view model has emitted true.
     */
    private fun loadNoProfilePicAd() {
        adsViewModel.loadAdSlotByKey("nativeKeyCallNoProfilePic") {
            binding.callInCallWidget.binding.profile.admobNativeKeyCallNoProfilePic.refreshAd(it?.second)
        }
    }

    /**
     * The VIP flag is null when the extra is absent, not false. For example, startRegularCall
     * never puts it, so its room model gets null, while startCelebrityCall always puts a boolean.
     */
    private fun readIntent() {
        val intent: Intent = intent
        mRoomTitle = intent.getStringExtra(ARG_ROOM_TITLE)
        val roomName: String? = intent.getStringExtra(ARG_ROOM_NAME)
        val isOnlyForVIP =
            if (intent.hasExtra(ARG_FOR_VIPS_ONLY)) intent.getBooleanExtra(ARG_FOR_VIPS_ONLY, false) else null
        mRoomModel = TwilioCallRoomModel(roomName, isOnlyForVIP)
        parlorUser = ParseUser.getCurrentUser()
        Log.i(TAG, "readIntent ${intent.extras}")
    }

    /**
     * Reports the room's topic name to analytics, then attaches this activity as the presenter's
     * view.
     */
    private fun initComponent() {
        val tracker = ParlorApp.get().getAppComponent().analyticsTracker()
        tracker.trackActivity(this.mRoomModel?.topickName)
        presenter?.attachView(this)
    }

    /**
     * faceSwitcherView is looked up before showOwnFaces runs, because showOwnFaces hands the
     * available faces to that view.
     */
    private fun initUi() {
        setSupportActionBar(binding.includedToolbar.toolbar)
        this.faceSwitcherView = this@TopicCallActivity.findViewById(R.id.faceSwitcher)
        showOwnFaces()
        binding.includedToolbar.titleTextView.text = mRoomTitle
        binding.callNextImageView.setOnClickListener(onButtonClicked)
        binding.callEndImageView.setOnClickListener(onButtonClicked)
        this.faceSwitcherView?.setOnFaceClickListener { index: Int -> onFaceSwitched(index) }
        binding.callInCallWidget.setOnItemClickListener { _, item: GiftModel -> onFaceClick(item) }
        binding.callInCallWidget.onFriendClickListener = object : InCallWidget.OnFriendClick {
            override fun onFriendClick() {
                this@TopicCallActivity.onFriendClick()
            }

        }
        binding.callInCallWidget.onReportClickListener = object : InCallWidget.OnReportClick {
            override fun onReportClick() {
                this@TopicCallActivity.onReportClick()
            }
        }
        binding.callInCallWidget.setOnRateClickListener(object : InCallWidget.OnRateClick {
            override fun onRAteClick() {
                this@TopicCallActivity.onRateClick()
            }

        })
        binding.callInCallWidget.setOnBagClickListener(object : InCallWidget.OnBugClick {
            override fun onBugClick() {
                this@TopicCallActivity.onBugClick()
            }

        })
        binding.includedToolbar.callMicIv.setOnClickListener { onMicClicked() }
        binding.includedToolbar.callSpeakerIv.setOnClickListener { onSpeakerClicked() }

        // Safe calls are used because findViewById may return null when these buttons are not in
        // the layout.
        this.findViewById<AppCompatImageButton>(R.id.acceptCallBtn)?.setOnClickListener { sendAccept() }
        this.findViewById<AppCompatImageButton>(R.id.rejectCallBtn)?.setOnClickListener { sendDecline() }
    }

    /**
     * Collects view-model actions inside subscribeOnResume. A GiftSent action shows a short toast.
     */
    private fun subscribeOnActions(): Job = subscribeOnResume {
        viewModel.onAction.collect { action ->
            when (action) {
                is TopicCallActions.GiftSent -> showToast(getString(R.string.profile_gift_sent))
            }
        }
    }


    /**
     * Does nothing unless there is a current call with a partner profile; otherwise it marks the
     * partner's userid as a friend.
     */
    private fun onFriendClick() {
        val call: Call? = this.currentCall
        if (call != null) {
            if (call.userProfile != null) {
                val profile = call.userProfile
                viewModel.trackCallFriendAdded()
                presenter?.markAsFriend(profile?.userid, true)
            }
        }
    }

    /**
     * The report, rate and bug dialogs all share DIALOG_TAG in the fragment manager.
     */
    private fun onReportClick() {
        ReportDialog.newInstance().show(supportFragmentManager, DIALOG_TAG)
    }

    private fun onRateClick() {
        RateDialog.newInstance().show(supportFragmentManager, DIALOG_TAG)
    }

    private fun onBugClick() {
        InCalBugReportDialog.newInstance().show(supportFragmentManager, DIALOG_TAG)
    }

    /**
     * A gift needs a current call with a profile and a gift type, otherwise nothing happens.
     * Without premium the premium screen opens and no gift is sent; with it the gift goes to the
     * partner's chat and, as the gift event, to their call screen.
     */
    private fun onFaceClick(model: GiftModel) {
        val call: Call = currentCall ?: return
        val profile = call.userProfile ?: return
        if (hasPremiumVm.hasPremium) {
            val id = profile.userid
            // A gift without a type returns here, so no gift is sent and the premium screen does
            // not open either.
            val purchaseType = model.type ?: return
            viewModel.sendGift(id, purchaseType)
            sendGiftEvent(model)
        } else {
            startActivity(PremiumActivity.startIntent(this, false))
        }
    }

    /**
     * Removing the listener and disabling the view both stop taps; enableNextButton puts the
     * shared onButtonClicked listener back.
     */
    private fun disableNextButton() {
        binding.callNextImageView.setOnClickListener(null)
        binding.callNextImageView.isEnabled = false
    }

    private fun enableNextButton() {
        binding.callNextImageView.setOnClickListener(onButtonClicked)
        binding.callNextImageView.isEnabled = true
    }

    private fun disableButtons() {
        binding.callNextImageView.setOnClickListener(null)
        binding.callNextImageView.isEnabled = false
    }

    /**
     * The service is started as well as bound, so it keeps running after onStop unbinds.
     * BIND_AUTO_CREATE creates it if it is not running yet.
     */
    override fun onStart() {
        super.onStart()

        // Start and bind the pusher service
        val startIntent = Intent(this, ParlorPusherService::class.java)
        startService(startIntent)
        isBindRequested = bindService(startIntent, mConnection, BIND_AUTO_CREATE)

        Log.i(TAG_Live, "onPusherEnd: bindService")
    }

    /**
     * Unbinds whenever onStart's bindService call succeeded. onStart binds again on the next start.
     */
    override fun onStop() {
        super.onStop()
        if (isBindRequested) {
            Log.i(TAG_Live, "unbindService")
            unbindService(mConnection)
            isBindRequested = false
            // Once this is false, registration is skipped until onServiceConnected sets it again.
            mBound = false
        }
    }

    /**
     * Deregisters from the service before the activity closes, as the End button does.
     */
    override fun onBackPressed() {
        sendUnregister()
        super.onBackPressed()
    }

    override fun onDestroy() {
        Log.i("Topic_call", "destroy")
        binding.callInCallWidget.setCurrentTime()
        super.onDestroy()
        presenter?.detachView(false)
        // Stops any gift animation that is still running when the screen goes away.
        giftAnimationManager?.terminate()
    }

    /**
     * Any view id other than End or Next is ignored.
     */
    private fun onButtonsEndCallClick(view: View) {
        when (view.id) {
            R.id.call_end_image_view -> {
                sendUnregister()
                finish()
            }
            R.id.call_next_image_view -> onNextButtonClick()
        }
    }

    /**
     * Also reached when the service sends NEXT. It sends NEXT, switches to the waiting page and
     * keeps Next disabled until a new accept state arrives.
     */
    private fun onNextButtonClick() {
        viewModel.trackCallRequestNextButtonTaped()
        sendNext()
        handleInQueue()
        disableButtons()
    }

    /**
     * Receives the result of presenter.loadPurchases from onCreate and fills the widget's gift
     * list.
     */
    override fun onLoadedPurchases(purchaseInfo: List<GiftModel>) {
        Log.i(TAG, "onLoadedPurchases: $purchaseInfo")
        binding.callInCallWidget.setPurchases(purchaseInfo)
    }

    override fun onGiftSent() {
        Log.i(TAG, "onGiftSent: ")
        AlertDialog.Builder(getContext())
            .setTitle(R.string.alert_dialog_success)
            .setMessage(R.string.profile_gift_sent)
            .setPositiveButton(R.string.alert_dialog_ok, null)
            .show()
    }

    /**
     * Looks up the chosen face by index and sends its URI, as a string, to the service as a face
     * change.
     */
    private fun onFaceSwitched(faceIndex: Int) {
        val facesModel = this.faceSwitcherView?.mFacesModel ?: return
        changeFace(facesModel.get(faceIndex)?.uri.toString())
    }

    private fun changeFace(faceUrl: String) {
        val msg: Message = Message.obtain(Message.obtain(null, CallEvent.FACE_CHANGE, faceUrl))
        sendMessage(msg)
    }

    override fun showPremiumScreen() {
        startActivity(PremiumActivity.startIntent(this, false))
    }

    override fun setFriend(isAddToFriend: Boolean) {
        binding.callInCallWidget.setFriend(isAddToFriend)
    }

    override fun getContext(): Context {
        return this
    }

    /**
     * Dismisses the previous dialog first, so only one progress dialog stays on screen.
     */
    override fun showProgress() {
        if (this.dialog != null) hideProgress()
        this.dialog = ProgressDialog.show(
            getContext(),
            getString(R.string.loading),
            getString(R.string.please_wait)
        )
    }

    override fun hideProgress() {
        if (this.dialog != null) {
            this.dialog?.dismiss()
        }
    }

    /**
     * Runs once the service connects. Both icons start activated, which matches the initial true
     * values of isAudioEnable and isMircoEnable.
     */
    private fun showMenuIcons() {
        binding.includedToolbar.callSpeakerIv.visibility = View.VISIBLE
        binding.includedToolbar.callMicIv.visibility = View.VISIBLE
        binding.includedToolbar.callSpeakerIv.isActivated = true
        binding.includedToolbar.callMicIv.isActivated = true
    }

    /**
     * Hides the face switcher when the user has no faces to choose from.
     */
    private fun showOwnFaces() {
        val supportFacesModel = ParseUserHelper.getSupportFaces()
        binding.callInCallWidget.binding.profile.faceSwitcher.visibility =
            if (supportFacesModel.haveEmptyFacesList()) View.GONE else View.VISIBLE
        if (this.faceSwitcherView != null) {
            this.faceSwitcherView?.setFaces(supportFacesModel)
        }
    }

    private fun handleFaceChanged(faceUrl: Uri) {
        binding.callInCallWidget.showCallerFace(faceUrl)
    }


    /**
     * The main state switch for service updates. currentCall is updated before any check, a null
     * call closes the screen, and a call with no state changes nothing else. For example, MERGE
     * with a profile shows the accept prompt, while ACCEPTED stores the profile and enables Next.
     */
    private fun handleUiState(call: Call?) {
        currentCall = call
        if (call == null) {
            finish()
            return
        }
        val state: CallState = call.callState ?: return
        when (state) {
            CallState.HOLDING -> handleHolding()
            CallState.SEARCHING -> {
                // When the room model or its topic name is missing, an empty name is tracked.
                val roomName = mRoomModel?.topickName ?: ""
                viewModel.trackCallSearchStarted(roomName)
                handleInQueue()
            }
            CallState.MERGE -> handleUserMerge(call.userProfile)
            CallState.LOCAL_ACCEPTED -> handleLocalAccepted()
            CallState.ACCEPTED -> handleBothAccept(call.userProfile)
        }
    }

    /**
     * Stores the partner profile so START_TIMER can show it on the in-call page and check whether
     * it has a picture.
     */
    private fun handleBothAccept(userProfile: PusherUserProfile?) {
        Log.i(TAG, "handleBothAccept: ")
        isAccepted = true
        this.userProfile = userProfile
        binding.waitText.visibility = View.VISIBLE
        binding.waitText.text = getString(R.string.connecting)
        binding.incomingCallDialog.root.visibility = View.GONE
        enableNextButton()
    }


    /**
     * The local user has accepted but the partner has not, so the wait text asks them to wait for
     * the opponent.
     */
    private fun handleLocalAccepted() {
        Log.i(TAG, "handleLocalAccepted: ")
        isAccepted = true
        isLocal = true
        binding.waitText.visibility = View.VISIBLE
        binding.waitText.text = getString(R.string.waiting_for_opponent)
        binding.incomingCallDialog.root.visibility = View.GONE
        enableNextButton()
    }

    /**
     * Hides the accept prompt and the wait text, shows the waiting page and blocks Next while
     * searching.
     */
    private fun handleInQueue() {
        Log.i(TAG, "handleInQueue: ")
        binding.waitText.visibility = View.GONE
        binding.incomingCallDialog.root.visibility = View.GONE
        binding.callInCallWidget.showWaitingPage()
        disableNextButton()
    }

    /**
     * A null profile is ignored. Otherwise the in-call widget is hidden and the accept or decline
     * prompt is shown for this partner.
     */
    private fun handleUserMerge(userProfile: PusherUserProfile?) {
        Log.i(TAG, "hadleUserMerge: $userProfile")
        if (userProfile == null) {
            return
        }
        binding.callInCallWidget.visibility = View.GONE
        showAcceptDialog(userProfile)
    }

    /**
     * Sets up two end-of-call callbacks on the widget. Both send READY so the service can move on,
     * and the second also tracks the value it receives, as a Long, before doing so.
     */
    private fun handleHolding() {
        binding.incomingCallDialog.root.visibility = View.GONE
        binding.waitText.visibility = View.GONE
        binding.callInCallWidget.visibility = View.VISIBLE
        binding.callInCallWidget.onCallEnds(
            {
                sendReady()
            },
            {
                viewModel.trackCallFinished(it.toLong())
                sendReady()
            }
        )
        binding.callInCallWidget.showWaitingPage()
    }

    private fun handleLAvatarChanging(faceUrl: String) {
        binding.callInCallWidget.setFace(faceUrl)
    }

    /**
     * Flips the flag and sends the new value. From the initial true, the first tap sends false;
     * the icon is updated later, when MUTE_MICRO_RES arrives.
     */
    private fun onMicClicked() {
        updateAudioState()
        sendUpdateAudioState()
        isAudioEnable = !isAudioEnable
        sendMute(isAudioEnable)
    }

    /**
     * Flips the flag and applies it to AudioManager. Because onCreate turned the speakerphone on,
     * the first tap turns it off and deactivates the icon.
     */
    private fun onSpeakerClicked() {
        updateAudioState()
        sendUpdateAudioState()
        isMircoEnable = !isMircoEnable
        val speakerOn = isMircoEnable
        this.audioManager?.isSpeakerphoneOn = speakerOn
        binding.includedToolbar.callSpeakerIv.isActivated = isMircoEnable
    }

    /**
     * Called when the service connects. It stops any gift animation and replaces the progress bar
     * with the call content.
     */
    protected fun onPrepere() {
        Log.i(TAG, "onPrepere: ")
        giftAnimationManager?.terminate()
        binding.callProgressBar.visibility = View.GONE
        binding.callActivityContainer.visibility = View.VISIBLE
    }

    private fun showAcceptDialog(userProfile: PusherUserProfile) {
        val userNickname = userProfile.nickName
        showAcceptDialog(userNickname, userProfile.oldUserId)
    }

    /**
     * An empty nickname is shown with the unknown-caller label, and a question mark is appended
     * either way. A nickname the profanity filter flags opens the report alert at once; the report
     * link opens the same alert by hand.
     */
    private fun showAcceptDialog(userNickname: String, userId: Long) {
        val name =
            if (TextUtils.isEmpty(userNickname)) getString(R.string.call_text_unknown_caller) else userNickname
        binding.incomingCallDialog.incomingCallPerson.text = "$name?"
        binding.incomingCallDialog.root.visibility = View.VISIBLE
        findViewById<View>(R.id.report_textView)!!.setOnClickListener { showInappropriateNicknameAlert(userId) }
        if (ParlorApp.get().getAppComponent().profanityFilter().isProfanity(userNickname)) {
            showInappropriateNicknameAlert(userId)
        }
    }

    /**
     * Sends a report, with the current user's object id as token and ABUSIVE as reason, only when
     * the user confirms.
     */
    private fun showInappropriateNicknameAlert(userId: Long) {
        val token = ParlorApp.get().getAppComponent().userService().userObjectId
        val reason = AbuseReason.ABUSIVE.toString()
        MaterialDialog.Builder(this)
            .content(R.string.inappropriate_nickname)
            .positiveText(R.string.report)
            .onPositive { _, _ -> presenter?.report(token, userId, reason) }
            .negativeText(R.string.alert_dialog_cancel)
            .show()
    }

    /**
     * On connect, mBound must be set before registration, which returns early while it is false.
     * READY is then sent after REGISTRATION.
     */
    private val mConnection = object : ServiceConnection {

        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = Messenger(service)
            mBound = true
            Log.i(TAG_Live, "onServiceConnected")
            onPrepere()
            showMenuIcons()
            registration()
            sendReady()
        }

        // Clears the Messenger so that later sends become no-ops until the service connects again.
        override fun onServiceDisconnected(arg0: ComponentName) {
            Log.i(TAG_Live, "onServiceDisconnected")
            mService = null
            mBound = false
        }
    }

    /**
     * REGISTRATION carries the room model, and replyTo tells the service where to send its
     * replies.
     */
    fun registration() {
        if (!mBound) return
        val msg = Message.obtain(null, CallEvent.REGISTRATION, mRoomModel)
        msg.replyTo = mHandler
        sendMessage(msg)
    }

    // Handles the replies the pusher service sends back by message code
    private inner class ActivityHandler(mActivity: TopicCallActivity) : WeeklyHandler<TopicCallActivity>(mActivity) {

        /**
         * Returns early when mWklyLink yields no activity. Otherwise it chooses an action by
         * message code, and codes it does not list are ignored.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val activity: TopicCallActivity? = mWklyLink.get()
            if (activity == null) return
            Log.i(TAG, "handleMessage: " + msg.what)
            when (msg.what) {
                CallEvent.UPDATE_CALL_UI -> activity.handleUiState(msg.obj as Call)
                // The call has started. It shows the in-call widget with the profile stored by
                // handleBothAccept, and checks the no-picture ad only when that profile has no
                // picture.
                CallEvent.START_TIMER -> {
                    viewModel.trackCallStarted()
                    Log.i("check_waiting_play", "START_TIMER ")
                    binding.callInCallWidget.visibility = View.VISIBLE
                    val profile = userProfile
                    if (profile != null && !profile.isHasPicture) {
                        this@TopicCallActivity.showNoProfilePicAd()
                    }
                    binding.callInCallWidget.showInCallPage(userProfile)
                    binding.waitText.visibility = View.GONE
                }
                CallEvent.FACE_CHANGE -> activity.handleLAvatarChanging(msg.obj as String)
                CallEvent.MUTE_MICRO_RES -> {
                    Log.i("check_waiting_play", "MUTE_MICRO_RES ")
                    // The service replies with a Boolean payload that sets the mic icon's
                    // activated state.
                    binding.includedToolbar.callMicIv.isActivated = msg.obj as Boolean
                }
                // A NEXT from the service runs the same path as tapping the Next button.
                CallEvent.NEXT -> {
                    Log.i("check_waiting_play", "NEXT ")
                    onNextButtonClick()
                }
                CallEvent.RATE_SAVED -> Toast.makeText(activity, activity.getString(R.string.rate_saved), Toast.LENGTH_SHORT)
                    .show()
                CallEvent.GIFT_CATCH -> activity.handleGift(msg.obj as GiftEvent)
                else -> {}
            }
        }

    }

    /**
     * The animation manager is created on first use over the coordinator layout. The start point
     * is the widget's bottom edge minus offset_big2, and half the widget's width minus
     * offset_normal. For example, with y 100, height 400, width 1080 and offsets of 48 and 16 px,
     * the animation starts at x 524, y 452.
     */
    private fun handleGift(giftEvent: GiftEvent) {
        if (giftAnimationManager == null) {
            giftAnimationManager = GiftAnimationManager(binding.coordinatorLayout)
        }
        // Terminate the previous running animation
        giftAnimationManager?.terminate()

        val top: Float = binding.callInCallWidget.y + binding.callInCallWidget.measuredHeight
        val startYPosition: Int = top.toInt() - resources.getDimensionPixelOffset(R.dimen.offset_big2)
        val startXPosition: Int =
            binding.callInCallWidget.measuredWidth / 2 - resources.getDimensionPixelOffset(R.dimen.offset_normal)

        giftAnimationManager?.startCallAnimation(giftEvent.giftType, startXPosition, startYPosition)
    }


    private fun disableFlagButton() {
    }

    /**
     * Sends nothing when no service is bound. A RemoteException is printed and the message is
     * dropped, so callers get no error.
     */
    private fun sendMessage(message: Message) {
        try {
            this.mService?.send(message)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }


    private fun sendAccept() {
        viewModel.trackCallRequestAccepted()
        val msg: Message = Message.obtain(null, CallEvent.ACCEPTED)
        sendMessage(msg)
    }

    private fun sendUpdateAudioState() {
    }

    /**
     * The payload is the new isAudioEnable value that onMicClicked has just set.
     */
    private fun sendMute(mute: Boolean) {
        viewModel.trackCallMuted()
        val msg: Message = Message.obtain(null, CallEvent.MUTE_MICRO, mute)
        sendMessage(msg)
    }

    private fun sendNext() {
        val msg: Message = Message.obtain(null, CallEvent.NEXT)
        sendMessage(msg)
    }

    /**
     * Hides the wait text before asking the service to drop this client's registration.
     */
    private fun sendUnregister() {
        binding.waitText.visibility = View.GONE
        val msg: Message = Message.obtain(null, CallEvent.DEREGISTRATION)
        sendMessage(msg)
    }

    /**
     * Called from onFaceClick after the view model sends the gift, so the partner's call screen
     * receives the gift event too.
     */
    override fun sendGiftEvent(giftModel: GiftModel) {
        viewModel.trackGiftSent()
        val msg: Message = Message.obtain(null, CallEvent.GIFT_SEND, giftModel)
        sendMessage(msg)
    }

    private fun updateAudioState() {
    }

    override fun showToast(res: String) {
        Toast.makeText(this, res, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sent on connect and at the end of each call, telling the service this screen is ready for a
     * partner.
     */
    private fun sendReady() {
        Log.i("check_waiting_play", "sendReady: ")
        val msg: Message = Message.obtain(null, CallEvent.READY)
        sendMessage(msg)
    }

    private fun sendReport() {
        Log.i(TAG, "sendReady: ")
        val msg: Message = Message.obtain(null, CallEvent.REPORT)
        sendMessage(msg)
    }

    private fun sendDecline() {
        viewModel.trackCallRequestDeclined()
        val msg: Message = Message.obtain(null, CallEvent.DECLINE)
        sendMessage(msg)
    }

    /**
     * Builds the call sub-component from the app's Firebase component; injectMembers skips
     * injection when no component is given.
     */
    override fun createComponent(): TopicCallComponent {
        return ParlorApp.get().getFireBaseComponent().plusTopicCallComponent()
    }

    override fun injectMembers(instance: TopicCallComponent?) {
        instance?.injectMembers(this)
    }

    /**
     * The rating goes to the service as an Int payload; the service's RATE_SAVED reply shows a
     * toast.
     */
    override fun rate(rating: Int) {
        viewModel.trackUserRated(rating)
        val msg: Message = Message.obtain(null, CallEvent.RATE, rating)
        sendMessage(msg)
    }

    /**
     * The report is tracked before the checks, so it is counted even with no call or profile. The
     * partner's oldUserId is sent with the token from ParseUserHelper.
     */
    override fun report(reason: AbuseReason) {
        viewModel.trackCallUserReported()
        val call: Call = currentCall ?: return
        val profile: PusherUserProfile = call.userProfile ?: return
        if (call.userProfile == null) return
        presenter?.report(ParseUserHelper.getToken(), profile.oldUserId, reason.toString())
    }

    /**
     * Observes the view model's answer with this activity as lifecycle owner and loads the ad only
     * when it emits true.
     */
    private fun showNoProfilePicAd() {
        val shouldShowAd = viewModel.shouldShowNoProfilePicAd()
        shouldShowAd.observe(this) {
            if (it) {
                loadNoProfilePicAd()
            }
        }
    }


    companion object {
        private val TAG = "TopicCallActivity"
        private val TAG_Live = "ParlorPusher_Act_live"
        private val format: SimpleDateFormat = SimpleDateFormat("MMM dd HH:mm:ss.SSS", Locale.ENGLISH)
        private val DIALOG_TAG: String = "Dialog_Tag"
        /**
         * These extra keys are shared by the start functions that write them and readIntent, which
         * reads them.
         */
        private val ARG_FOR_VIPS_ONLY = "arg-for-vips-only"
        private val ARG_ROOM_TITLE = "arg-room-title"
        private val ARG_ROOM_NAME = "arg-room-name"

        /**
         * Requests RECORD_AUDIO and reports the result to grantedAction before starting the
         * screen. A denial shows the permission dialog instead. The caller owns the returned
         * Disposable, and no VIP extra is set.
         */
        fun startRegularCall(
            context: FragmentActivity,
            roomName: String?,
            roomTitle: String?,
            grantedAction: (Boolean) -> Unit
        ): Disposable {
            return RxPermissions(context)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    grantedAction(granted)
                    if (granted) {
                        micRequestGranted(context, roomName, roomTitle)
                    } else {
                        AlertDialogUtil.showPermissionDialog(context, null)
                    }
                }
        }

        /**
         * Starts the screen at once with no permission request, so callers must already hold
         * microphone permission.
         */
        internal fun micRequestGranted(context: Context, roomName: String?, roomTitle: String?) {
            val intent = Intent(context, TopicCallActivity::class.java).apply {
                putExtra(ARG_ROOM_NAME, roomName)
                putExtra(ARG_ROOM_TITLE, roomTitle)
            }
            context.startActivity(intent)
            Log.i(TAG, "startRegularCall ${intent.extras}")
        }

        /**
         * Like startRegularCall, but it always sets the VIP extra and has no grant callback.
         */
        fun startCelebrityCall(
            context: FragmentActivity,
            roomName: String?,
            roomTitle: String?,
            isVorVip: Boolean
        ): Disposable {
            return RxPermissions(context)
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe { granted ->
                    if (granted) {
                        val intent = Intent(context, TopicCallActivity::class.java).apply {
                            putExtra(ARG_ROOM_NAME, roomName)
                            putExtra(ARG_ROOM_TITLE, roomTitle)
                            putExtra(ARG_FOR_VIPS_ONLY, isVorVip)
                        }
                        context.startActivity(intent)
                    } else {
                        AlertDialogUtil.showPermissionDialog(context, null)
                    }
                }
        }
    }
}
