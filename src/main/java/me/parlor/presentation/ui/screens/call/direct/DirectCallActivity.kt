/*
 * Runs the direct call screen. It first asks for the microphone permission, and only once that is
 * granted does it attach the presenter, read the call model from the launch intent and wire the
 * buttons. The presenter then calls back through the DirectCallView methods to switch between the
 * incoming, waiting and connected layouts, start the timer or close the screen, while each user
 * step is reported to the view model's track methods. The activity keeps the mute and speakerphone
 * flags itself, and one CompositeDisposable holds the permission and timer subscriptions until
 * onDestroy.
 */
package me.parlor.presentation.ui.screens.call.direct

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.transition.TransitionManager
import butterknife.BindView
import butterknife.ButterKnife
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import javax.inject.Inject
import jp.wasabeef.glide.transformations.BlurTransformation
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.domain.components.firebase.fcm.DirectCallModel
import me.parlor.domain.components.twilio.AudioState
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.ui.base.activity.BaseBatchActivity
import me.parlor.presentation.ui.widget.TimeView
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.util.extentions.isPermissionGranted
import me.parlor.util.ui.AlertDialogUtil
import me.parlor.util.ui.UIUtils

/**
 * Every view field is nullable and used with ?., so a missing view in the layout skips that step
 * instead of throwing.
 */
class DirectCallActivity : BaseBatchActivity(), DirectCallView {
    private var audioManager: AudioManager? = null

    @JvmField
    @BindView(R.id.title_textView)
    var mTitleTextView: TextView? = null

    @JvmField
    @BindView(R.id.call_state)
    var callStateView: TextView? = null

    @JvmField
    @BindView(R.id.rejectCallBtn)
    var declineCallButton: View? = null

    @JvmField
    @BindView(R.id.acceptCallBtn)
    var acceptCallButton: View? = null

    @JvmField
    @BindView(R.id.button_layout)
    var buttonLayout: View? = null

    @JvmField
    @BindView(R.id.incoming_call_timer)
    var сallTimerView: TimeView? = null

    @JvmField
    @BindView(R.id.incoming_call_caller_name)
    var сallerTextView: TextView? = null

    @JvmField
    @BindView(R.id.incoming_caller_country)
    var incomingCountry: TextView? = null

    @JvmField
    @BindView(R.id.incoming_call_end_call)
    var mEndCallLayout: View? = null

    @JvmField
    @BindView(R.id.wait_text)
    var waitText: TextView? = null

    @JvmField
    @BindView(R.id.caller_image)
    var mCallerImage: ImageView? = null

    @JvmField
    @BindView(R.id.content)
    var mMainContent: ViewGroup? = null

    @JvmField
    @BindView(R.id.call_mic_iv)
    var mMicImageView: ImageView? = null

    @JvmField
    @BindView(R.id.call_speaker_iv)
    var mSpeakerImageView: ImageView? = null

    @JvmField
    @BindView(R.id.activity_call_ad_banner)
    var mUserAdBanner: RelativeLayout? = null

    /**
     * Filled by injectPresenter in onCreate; stays null before that, so presenter calls made
     * earlier do nothing.
     */
    @JvmField
    @Inject
    var directCallPresenter: DirectCallPresenter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<DirectCallViewModel>

    private val disposables = CompositeDisposable()
    /**
     * The lazy delegate reads viewModelFactory on first access, so injectPresenter must run before
     * viewModel is first used in onCreate.
     */
    private val viewModel by viewModels<DirectCallViewModel> { viewModelFactory }

    /**
     * Holds the permission state from before the request, so the allowed and declined events are
     * tracked only when the permission was not already held.
     */
    private var isAudioPermissionGranted = false
    private var isAudioEnable = true
    /**
     * Holds the speakerphone state that the next speaker tap will apply, not the current one.
     */
    private var isMircoEnable = true
    private var currentAudioState: AudioState? = null
    /**
     * Set after a denied permission; the next onStart recreates the activity, and the new instance
     * starts with this flag false again.
     */
    private var shouldRecreateActivity = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAudioPermissionGranted = isPermissionGranted(android.Manifest.permission.RECORD_AUDIO)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        injectPresenter()
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // Starts with the earpiece, which matches the inactive speaker icon from showMenuIcons and
        // isMircoEnable = true.
        audioManager?.run { isSpeakerphoneOn = false }
        setContentView(R.layout.activity_incoming_call)
        ButterKnife.bind(this)
        сallTimerView?.setMode(TimeView.TimeShowMode.TIMER)

        if (!isAudioPermissionGranted) {
            viewModel.trackMicrophoneRequestViewed()
        }
        // When the permission is already held, RxPermissions emits true at once, so setup runs
        // right away without a prompt.
        disposables.add(requestAudioRecordingPermission(savedInstanceState))
    }

    private fun requestAudioRecordingPermission(savedInstanceState: Bundle?): Disposable {
        val rxPermissions = RxPermissions(this)
        return rxPermissions
            .request(android.Manifest.permission.RECORD_AUDIO)
            .subscribe { granted: Boolean ->
                if (granted) {
                    if (!isAudioPermissionGranted) {
                        viewModel.trackSystemMicrophoneAllowed()
                    }
                    micRequestGranted(savedInstanceState)
                } else {
                    if (!isAudioPermissionGranted) {
                        viewModel.trackSystemMicrophoneDeclined()
                    }
                    // Dismissing the dialog through its button closes the activity.
                    AlertDialogUtil.showPermissionDialog(this@DirectCallActivity) { _, _ ->
                        finish()
                    }
                    shouldRecreateActivity = true
                }
                // Updated last, so the checks above still see the state from before this result.
                isAudioPermissionGranted = granted
            }
    }

    private fun micRequestGranted(savedInstanceState: Bundle?) {
        // readData runs before presenter init, so the call model is handed over first; if readData
        // calls finish(), init and the UI setup below still run in this pass.
        directCallPresenter?.attachView(this)
        mTitleTextView?.setText(R.string.call_activity_title)
        readData(savedInstanceState)
        directCallPresenter?.init()
        intializeUI()
        // Animates the visibility changes that the presenter's first callbacks make to the content
        // layout.
        mMainContent?.let { TransitionManager.beginDelayedTransition(it) }
    }

    private fun injectPresenter() {
        ParlorApp.get().getAppComponent().plusApp().inject(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs before the recreate check, so the presenter is told about the start even when the
        // activity is about to be rebuilt.
        directCallPresenter?.onStart()
        if (shouldRecreateActivity) {
            recreate()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    private fun readData(savedInstanceState: Bundle?) {
        // The launch intent is kept across recreation and carries the
        // "router_direction" key written by createInstance.
        val extras = intent.extras ?: savedInstanceState
        // A missing key, a value of another type or a RoutDirection whose data is not a
        // DirectCallModel all lead to finish().
        var model: RoutDirection? = null
        if (null != extras) {
            // From API 33 the typed overload is used; older versions read an untyped Parcelable
            // and cast it, giving null on a type mismatch.
            model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("router_direction", RoutDirection::class.java)
            } else {
                extras.getParcelable<Parcelable>("router_direction") as? RoutDirection
            }
        }
        if (model != null && model.data is DirectCallModel) {
            val callModel = model.data as DirectCallModel
            Log.i("TwilioPresenter", "readData $callModel")
            directCallPresenter?.setCallModel(callModel)
        } else {
            finish()
        }
    }

    private fun intializeUI() {
        acceptCallButton?.setOnClickListener { acceptedCall() }
        declineCallButton?.setOnClickListener { declineCall() }
        mEndCallLayout?.setOnClickListener { finishCall() }
        mMicImageView?.setOnClickListener { toggleMic() }
        mSpeakerImageView?.setOnClickListener { toggleSpeaker() }
        showMenuIcons()
    }

    /**
     * During an active call the user must confirm in a dialog; "no" only closes the dialog.
     * Without an active call the presenter ends it at once.
     */
    private fun finishCall() {
        if (directCallPresenter?.isActiveCall == true) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(R.string.warning)
            builder.setMessage(getString(R.string.are_your_shuare_end_conversation))
            builder.setPositiveButton(android.R.string.ok) { _, _ -> directCallPresenter?.finishCall() }
            builder.setNegativeButton(android.R.string.no, null)
            builder.create().show()
        } else {
            directCallPresenter?.finishCall()
        }
    }

    private fun acceptedCall() {
        viewModel.trackCallAccepted()
        directCallPresenter?.acceptCall()
    }

    private fun declineCall() {
        viewModel.trackCallDeclined()
        directCallPresenter?.declineCall()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("TwilioPresenter", "onDestory")
        disposables.clear()
        directCallPresenter?.onDestroy()
    }

    /**
     * runCatching captures any exception thrown while building or starting the Glide request, and
     * the result is ignored by every caller, so a failed load leaves the current image.
     */
    private fun loadImage(image: String?, isBlurred: Boolean) = runCatching {
        val requestBuilder: RequestBuilder<Drawable>

        // A null or empty URL shows the bundled background instead of making a network request.
        if (TextUtils.isEmpty(image)) {
            requestBuilder = Glide.with(this)
                .load(R.drawable.incoming_call_background)
        } else {
            var preRequestBuilder = Glide
                .with(this)
                .load(image)
                .centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade())
            if (isBlurred) {
                // The two constants are passed as BlurTransformation's two arguments; it is used
                // for the incoming and waiting pages but not for the connected page.
                preRequestBuilder =
                    preRequestBuilder
                        .transform(BlurTransformation(BLURE_RAIDS, BLURE_SMOUTH))
            }
            // Keep the current picture as placeholder while the new one loads
            requestBuilder = if (mCallerImage?.drawable == null) {
                preRequestBuilder.placeholder(R.drawable.incoming_call_background)
            } else {
                preRequestBuilder.placeholder(mCallerImage?.drawable)
            }
        }
        mCallerImage?.let { requestBuilder.into(it) }
    }

    private fun toggleMic() {
        updateAudioState()
        sendUpdateAudioState()
        // The flag is flipped first and the new value is sent. From the start state (true), the
        // first tap sends false and clears the icon's activated state; the next tap sends true.
        // The muted event is tracked on every tap, in either direction.
        isAudioEnable = !isAudioEnable
        sendMute(isAudioEnable)
        mMicImageView?.isActivated = isAudioEnable
    }

    private fun sendMute(mute: Boolean) {
        viewModel.trackCallMuted()
        directCallPresenter?.setEnableSpeekVoice(mute)
    }

    private fun toggleSpeaker() {
        updateAudioState()
        sendUpdateAudioState()
        // Applies the value first, then flips it. From the start state (true), the first tap turns
        // the speakerphone on and activates the icon, leaving the flag false for the next tap.
        audioManager?.isSpeakerphoneOn = isMircoEnable
        mSpeakerImageView?.isActivated = isMircoEnable
        isMircoEnable = !isMircoEnable
        Log.i("check_toggleSpeaker", "info " + audioManager?.isSpeakerphoneOn)
    }

    private fun showMenuIcons() {
        mSpeakerImageView?.visibility = View.VISIBLE
        mMicImageView?.visibility = View.VISIBLE
        // Initial icon states match the defaults: speaker off from onCreate and microphone enabled
        // from isAudioEnable.
        mSpeakerImageView?.isActivated = false
        mMicImageView?.isActivated = true
    }

    override fun getContext(): Context = this

    override fun onCallFinish(isMyInit: Boolean) {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // With no active call, the default back handling runs and the presenter is told to finish
        // too; during an active call, back only opens the confirmation dialog.
        if (directCallPresenter?.isActiveCall != true) {
            super.onBackPressed()
        }
        finishCall()
    }

    /**
     * A null user closes the screen. Otherwise the accept and decline buttons are hidden, the wait
     * text is shown and the caller's picture is loaded unblurred.
     */
    override fun onBothAcepted(callModel: ParseUserWrapper?) {
        if (callModel == null) {
            finish()
            return
        }
        waitText?.visibility = View.VISIBLE
        callStateView?.visibility = View.GONE
        buttonLayout?.visibility = View.GONE
        mEndCallLayout?.isEnabled = true
        loadImage(callModel.imageUrl, false)
        сallerTextView?.text = callModel.nickname
        incomingCountry?.text = UIUtils.localeToEmojyContry(callModel.country)
    }

    override fun showIncomingCallPage(callModel: DirectCallModel?) {
        // Tracked before the null check, so the event is also sent when the screen closes at once.
        viewModel.trackCallRequestedViewed()
        if (callModel == null) {
            finish()
            return
        }
        buttonLayout?.visibility = View.VISIBLE
        callStateView?.visibility = View.VISIBLE
        callStateView?.text = callModel.msg
        // On the incoming page the end call area is disabled, and only the accept and decline
        // buttons respond.
        mEndCallLayout?.isEnabled = false
        loadImage(callModel.creator_image_url, true)
    }

    override fun showWatingPage(callModel: DirectCallModel) {
        // Wrapped in runOnUiThread, so the presenter may call this from any thread.
        runOnUiThread {
            viewModel.trackCallRequested()
            loadImage(callModel.target_image_url, true)
            callStateView?.text = getString(R.string.call_text_wait_for_user)
            mEndCallLayout?.isEnabled = true
        }
    }

    private fun updateAudioState() {
    }

    private fun sendUpdateAudioState() {
    }

    override fun setupAudioState(callModel: AudioState) {
        // Keeps the latest state reported by the presenter.
        currentAudioState = callModel
        runOnUiThread { updateAudioState() }
    }

    override fun startTimer() {
        viewModel.trackCallStarted()
        // subscribeOn the main thread makes the runnable itself run there, since fromRunnable runs
        // on the subscribing thread. The timer counts from the current time and replaces the wait
        // text.
        disposables.add(Completable.fromRunnable {
            сallTimerView?.setTime(Calendar.getInstance().timeInMillis)
            сallTimerView?.startAutoUpdate()
            сallTimerView?.visibility = View.VISIBLE
            waitText?.visibility = View.GONE
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe())
    }

    override fun stopTimer() {
        // Only tracks the end of the call; the timer view is neither stopped nor hidden here.
        viewModel.trackCallFinished()
    }

    override fun hideProgress() {
    }

    override fun showProgress() {
    }

    companion object {
        private const val MIC_PERMISSION_REQUEST_CODE = 1
        private const val BLURE_RAIDS = 12
        private const val BLURE_SMOUTH = 3
        @JvmStatic
        fun createInstance(context: Context?, model: RoutDirection?): Intent {
            val intent = Intent(context, DirectCallActivity::class.java)
            intent.putExtra("router_direction", model)
            return intent
        }
    }
}
