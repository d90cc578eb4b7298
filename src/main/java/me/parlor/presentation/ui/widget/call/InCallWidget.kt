/*
 * A FrameLayout that shows a call on three flipper pages: connecting (0), waiting (1) and in-call
 * (2). The in-call page shows the caller's photo, name, country, friend state, a timer and a gift
 * panel. Each constructor runs prepareView, which inflates the binding, sets up the gift adapter,
 * reads the interstitial frequency from remote config and wires the clicks. Button taps and gift
 * picks go to listener fields set by the host. When a call ends, onCallEnds reports the start
 * time, resets the stored topic time and then either fires onShowInterstitial or calls the close
 * callback, based on a counter kept in shared preferences.
 */
package me.parlor.presentation.ui.widget.call

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.app.ParlorConstants
import me.parlor.databinding.WidgetInCallBinding
import me.parlor.domain.components.pusher.PusherUserProfile
import me.parlor.domain.data.entity.purchases.GiftModel
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.screens.purchases.adapter.GiftAdapter
import me.parlor.presentation.ui.widget.TimeView
import me.parlor.repositoriy.parse.IUsersRelationController
import me.parlor.repositoriy.parse.ParseConfig
import me.parlor.repositoriy.settings.SharedPreferenceUtil
import me.parlor.util.ui.UIUtils

class InCallWidget : FrameLayout, OnItemClickListener<GiftModel> {
    /**
     * Receives gift taps that onItemClicked relays from giftAdapter. While it is null, those taps
     * are dropped.
     */
    private var onGiftClickListener: OnItemClickListener<GiftModel>? = null
    lateinit var binding: WidgetInCallBinding
    private var disposable: Disposable? = null
    /**
     * The counter value at which an interstitial fires. It starts at the constant default and is
     * replaced only when remote config returns an Int.
     */
    private var interstitialCount = ParlorConstants.INTERSTITIAL_FREQUENCY
    var onShowInterstitial: (() -> Unit)? = null
    private var onRateClickListener: OnRateClick? = null
    private var onBugClick: OnBugClick? = null
    var onReportClickListener: OnReportClick? = null
    var onFriendClickListener: OnFriendClick? = null

    /**
     * Holds the friend-state lookup started in showCallerDetails. Each new caller overwrites it.
     */
    private var callerDetailsSubscribe: Disposable? = null
    private lateinit var giftAdapter: GiftAdapter

    constructor(context: Context) : super(context, null) {
        prepareView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        prepareView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        prepareView()
    }

    private fun prepareView() {
        binding = WidgetInCallBinding.inflate(LayoutInflater.from(context), this, true)
        // The widget starts on the waiting page until the host switches pages.
        binding.inCallWidgetFlipper.displayedChild = 1
        giftAdapter = GiftAdapter(context)
        giftAdapter.setOnItemClickListener(this)
        binding.profile.giftPanel.giftsRecyclerView.adapter = giftAdapter
        // The timer mode is set once here. showInCallPage later supplies the time and starts the
        // auto-update.
        binding.profile.timeView.setMode(TimeView.TimeShowMode.TIMER)
        // Interstitial frequency comes from remote config; values below 1 fall back to 10
        disposable = ParlorApp.get().getAppComponent()
            .provideParseConfig().getConfigSingle(ParseConfig.ConfigKey.INTERSTITIAL_FREQ_VALUE)
             .subscribe{ data ->
                Log.i(TAG, data.toString())
                 // Results that are not an Int are only logged, and the current count stays. For
                 // example, a remote 0 becomes the default, while a remote 5 is kept.
                 if(data is Int){
                     interstitialCount = data
                if (interstitialCount < 1){
                    interstitialCount = ParlorConstants.INTERSTITIAL_FREQUENCY
                    }
                    Log.i(TAG, "Integer parsed " + data.toString())
                 }

            }
            // initUI does not depend on the config result, so the click handlers are wired as soon
            // as the view is built.
            initUI()
    }

    fun setPurchases(purchases: List<GiftModel?>) {
        giftAdapter.addModels(purchases)
    }

    private fun initUI() {
        // Toggles the gift panel and keeps the button's selected state matching the panel's
        // visibility.
        binding.profile.giftButton.setOnClickListener {
            if (binding.profile.giftPanel.giftsPanelView.visibility ==View.VISIBLE) {
                binding.profile.giftPanel.giftsPanelView.visibility = View.GONE
                binding.profile.giftButton.isSelected = false
            } else {
                binding.profile.giftPanel.giftsPanelView.visibility = View.VISIBLE
                binding.profile.giftButton.isSelected = true
            }
        }

        // The favorite icon reports to onFriendClickListener. If no listener is set, the tap is
        // only logged.
        binding.profile.inCallFavoriteImageView.setOnClickListener{
            Log.d(TAG, "onFavoriteBtnClick: ")
            if (onFriendClickListener != null) onFriendClickListener!!.onFriendClick()
        }
        binding.profile.callFlagImageView.setOnClickListener{
            Log.d(TAG, "onReportClick")
            if (onReportClickListener != null) onReportClickListener!!.onReportClick()
        }
        binding.profile.callRateImageView.setOnClickListener{
            Log.d(TAG, "onRateClick: ")
            if (onRateClickListener != null) onRateClickListener!!.onRAteClick()
        }
        binding.profile.bugReport.setOnClickListener{
            Log.d(TAG, "onBugClick")
          if (onBugClick != null) onBugClick!!.onBugClick()
        }
    }

    /**
     * Relays adapter gift taps to the listener set through setOnItemClickListener.
     */
    override fun onItemClicked(view: View, model: GiftModel?) {
        if (onGiftClickListener != null) {
            onGiftClickListener!!.onItemClicked(view, model)
        }
    }

    fun showConnectingPage() {
        binding.inCallWidgetFlipper.displayedChild = 0
    }

    fun showWaitingPage() {
        binding.inCallWidgetFlipper.displayedChild = 1
    }

    /**
     * Caller details are shown first, then page 2. The timer resumes from the stored topic time,
     * which onCallEnds and setCurrentTime reset to 0.
     */
    fun showInCallPage(userProfile: PusherUserProfile?) {
        showCallerDetails(userProfile)
        binding.inCallWidgetFlipper.displayedChild = 2
        val time: Long = SharedPreferenceUtil.getTopicCurrTime(context)
        binding.profile.timeView.setTime(time)
        binding.profile.timeView.startAutoUpdate()
    }

    private fun showCallerDetails(userProfile: PusherUserProfile?) {
        if (userProfile == null) return
        // On this path, showInCallPage switches to page 2 right after this call.
        showConnectingPage()
        setFace(userProfile)
        binding.profile.inCallCallerNameTextView.text = userProfile.nickName
        binding.profile.inCallCallerCountry.text = UIUtils.localeToEmojyContry(userProfile.country)
        // Friend state loads on the io scheduler and is applied on the main thread. Until it
        // arrives, the favorite icon keeps its earlier state.
        val controller: IUsersRelationController = ParlorApp.get().getAppComponent().usersRelationService()
        try {
            callerDetailsSubscribe =
                controller.getRelatedUser(userProfile.userid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        setFriend(it.isFriend)
                    }
        }catch (e: Exception){}
        // Resets the gift button's selected state for the new caller.
        binding.profile.giftButton.isSelected = false
    }

    /**
     * A friend shows as checked and disabled, so the icon can't be tapped again. A non-friend
     * shows as unchecked and enabled.
     */
    fun setFriend(isFriend: Boolean) {
        binding.profile.inCallFavoriteImageView.isChecked = isFriend
        binding.profile.inCallFavoriteImageView.isEnabled = !isFriend
    }

    private fun setFace(userProfile: PusherUserProfile) {
        // Without a picture, the no-picture view is shown and the image is cleared. With one, that
        // view is hidden and pictureUrl is loaded.
        if (!userProfile.isHasPicture) {
            binding.profile.admobNativeKeyCallNoProfilePic.visibility = VISIBLE
            binding.profile.inCallCallerProfilePicImageView.setImageDrawable(null)
            return
        } else {
            binding.profile.admobNativeKeyCallNoProfilePic.visibility = GONE
            setFace(userProfile.pictureUrl)
        }
    }

    /**
     * A null URL clears the image. An empty string loads the placeholder drawable. Any other
     * string is loaded by Glide with a center crop.
     */
    fun setFace(pictureUrl: String?) {
        if (pictureUrl != null) {
            Glide.with(context)
                .load(if (TextUtils.isEmpty(pictureUrl)) R.drawable.profile_placeholder else pictureUrl)
                .centerCrop()
                .into(binding.profile.inCallCallerProfilePicImageView)
        } else {
            binding.profile.inCallCallerProfilePicImageView.setImageDrawable(null)
        }
    }

    /**
     * Works like setFace but takes a Uri. A null Uri clears the image.
     */
    fun showCallerFace(faceUrl: Uri?) {
        if (faceUrl != null) {
            Glide.with(context)
                .load(faceUrl)
                .centerCrop()
                .into(binding.profile.inCallCallerProfilePicImageView);
        } else {
            binding.profile.inCallCallerProfilePicImageView.setImageDrawable(null);
        }
    }

    /**
     * The stored WebRTC start time is passed to the caller before the topic time is reset to 0.
     * The interstitial decision comes last.
     */
    fun onCallEnds(closeListener: () -> Unit, time: (Long) -> Unit) {
        time.invoke(SharedPreferenceUtil.getTopicWebRtcStartTime(context))
        SharedPreferenceUtil.writeTopicCurrTime(context, 0)
        showInterstitial(closeListener)
    }

    /**
     * Example with interstitialCount 3: at counter 0, 1 and 2, the counter increments and the
     * close callback runs. At 3, onShowInterstitial fires and the counter resets to 0. On that
     * path closeListener is not called here, so the interstitial handler decides what happens
     * next.
     */
    private fun showInterstitial(closeListener: () -> Unit) {
        var counter = SharedPreferenceUtil.getInterstitialCounter(context)
        Log.i(TAG, "showInterstitial: counter" + counter + " interstitialCount:" + interstitialCount)
            if (counter >= interstitialCount) {
                if (onShowInterstitial != null) onShowInterstitial!!.invoke()
                counter = 0
            } else {
                counter += 1
                closeListener.invoke()
            }
        SharedPreferenceUtil.writeInterstitialCounter(context, counter)
    }

    /**
     * Resets the stored topic time to 0 and leaves the interstitial counter untouched.
     */
    fun setCurrentTime() {
        SharedPreferenceUtil.writeTopicCurrTime(context, 0)
    }

    /**
     * Stores the listener that the bug-report button calls.
     */
    fun setOnBagClickListener(onRateClick: OnBugClick?) {
        this.onBugClick = onRateClick
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener<GiftModel>?) {
        onGiftClickListener = onItemClickListener
    }

    fun setOnRateClickListener(onRateClick: OnRateClick?) {
        this.onRateClickListener = onRateClick
    }

    interface OnReportClick {
        fun onReportClick()
    }

    interface OnFriendClick {
        fun onFriendClick()
    }

    interface OnBugClick {
        fun onBugClick()
    }

    interface OnRateClick {
        fun onRAteClick()
    }

    companion object {
        private const val TAG = "InCallWidget"
        /**
         * Divides pixels by the system display density and truncates the result. For example, 90
         * px at density 2.0 gives 45.
         */
        fun pxToDp(px: Int): Int {
            return (px / Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
