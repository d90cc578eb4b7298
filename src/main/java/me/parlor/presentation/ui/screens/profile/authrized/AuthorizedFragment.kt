/*
 * Runs the profile screen where a user signs in or signs up, either by email and password or
 * through Google or Twitter. Email entry lives in a ViewPager whose AuthAdapter reports back
 * through authActions, which pass the credentials to the injected presenter and log tracking
 * events through the view model. The social buttons start mAuthFlow, whose stream subscribeOnAuth
 * collects and turns into a sign-in through the view model before the presenter parses the result.
 * The presenter is attached in onCreate and drives progress, errors and dialogs through the view
 * methods. The pager, tabs and button label fading are wired in onActivityCreated, once the
 * binding exists.
 */
package me.parlor.presentation.ui.screens.profile.authrized

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.SharedElementCallback
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.jenshen.compat.base.view.impl.BaseActivity
import javax.inject.Inject
import kotlin.math.abs
import me.parlor.R
import me.parlor.analytics.data.tracker.SignSource
import me.parlor.databinding.AuthorizedFragmentBinding
import me.parlor.di.component.ProfileComponent
import me.parlor.presentation.naviagtor.transition.DirectionAnimation
import me.parlor.presentation.ui.base.auth.AuthFlow
import me.parlor.presentation.ui.screens.info.TermsActivity
import me.parlor.presentation.ui.screens.profile.BaseProfileFragment
import me.parlor.presentation.ui.screens.profile.SharedAuthorizedView
import me.parlor.util.extentions.subscribeOnCreate
import me.parlor.util.ui.AlertDialogUtil

class AuthorizedFragment : BaseProfileFragment(),
    SharedAuthorizedView, AuthorizedView {
    private lateinit var binding: AuthorizedFragmentBinding
    @Inject
    lateinit var mPresenter: AuthorizedPresenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Built on first access, so the same instance is observed by the lifecycle, collected in
     * subscribeOnAuth and started by the social buttons.
     */
    private val mAuthFlow: AuthFlow by lazy { AuthFlow(this) }


    /**
     * The factory is resolved lazily, so it must be injected before the view model is first
     * touched.
     */
    private val mViewModel: AuthorizedViewModel by viewModels { viewModelFactory }

    /**
     * Callback object handed to the AuthAdapter in onActivityCreated; it turns page events into
     * presenter calls.
     */
    private val authActions: AuthAdapter.OnLoginActions = object : AuthAdapter.OnLoginActions {
        override fun onSingInActions(index: Int, code: Int, email: String, pass: String) {
            // Any code other than 100 or 150 is ignored, and so is an empty email or password.
            // Past this check the incoming code is not forwarded; the page index alone picks 100
            // or 150, so code 150 arriving from page 0 still signs in with 100.
            if (code == 100 ||
                code == 150
            ) {
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(pass)
                ) {
                    // Page 0 signs in (code 100), the other page signs up (code 150)
                    if (index == 0) {
                        mPresenter.auth(
                            this@AuthorizedFragment,
                            100, email, pass
                        )
                        mViewModel.trackOnboardingUserSignInDone(SignSource.EMAIL)
                    } else {
                        mPresenter.auth(
                            this@AuthorizedFragment,
                            150, email, pass
                        )
                        mViewModel.trackOnboardingUserSignUp()
                    }
                }
            }
        }

        // Social controls show only while both fields are empty; typing one character in either
        // field hides them.
        override fun onCurrentFiledChange(email: CharSequence, password: CharSequence) {
            val isSettingsVisible: Boolean = TextUtils.isEmpty(email) && TextUtils.isEmpty(
                password
            )
            showSocialControl(isSettingsVisible)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AuthorizedFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun inject(profileComponent: ProfileComponent) {
        profileComponent.plusProfile().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The auth stream is subscribed before the presenter is attached, so the collector and
        // observer are in place before the presenter can call this view.
        subscribeOnAuth()
        mPresenter.attachView(this)
    }

    private fun subscribeOnAuth() {
        // The auth flow observes this fragment's lifecycle, so it goes with the fragment.
        lifecycle.addObserver(mAuthFlow)
        subscribeOnCreate {
            mAuthFlow.stream.collect {
                Log.e("newAuth_UI", "subscribeOnAuth: ${it}", )
                // Each value from the stream becomes a social sign-in; the source is tracked only
                // when the callback supplies one, and the presenter always gets auth and isAuth.
                mViewModel.signViaSocialCredentials(it) { auth, isAuth, source ->
                    source?.let { mViewModel.trackOnboardingUserSignInDone(it) }
                    mPresenter.onParseAuthorized(auth, isAuth)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both social buttons start a path on mAuthFlow, the same object whose stream
        // subscribeOnAuth collects.
        binding.loginTwiter.setOnClickListener {
            mAuthFlow.signWithTwitter()
        }
        binding.loginGoogle.setOnClickListener {
            mAuthFlow.signWithGoogle()
        }
        // The email button acts on whichever pager page is current, and stays disabled until the
        // terms checkbox is checked; unchecking disables it again.
        binding.signInBtn.setOnClickListener { sing(100) }
        binding.signInBtn.isEnabled = false
        binding.signInBtn.isClickable = false
        binding.checkboxAuth.setOnCheckedChangeListener { _, checkTurns ->
            binding.signInBtn.isEnabled = checkTurns
            binding.signInBtn.isClickable = checkTurns
        }
        setTurnAndConditions()
        setTransition()
    }



    /**
     * Builds the terms text so only the second string is a link that opens TermsActivity.
     */
    private fun setTurnAndConditions() {
        val yarTerm = getString(R.string.signup_terms_of_service_1)
        val term = getString(R.string.signup_terms_of_service_2)
        val spannableString = SpannableString("$yarTerm $term")
        val checkboxClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(textView: View) {
                TermsActivity.launch(
                    activity
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }
        // The span starts one past the first string to skip the joining space. With a first string
        // of 10 characters, characters 11 to the end are clickable.
        spannableString.setSpan(
            checkboxClickableSpan,
            yarTerm.length + 1,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod is what makes the span react to taps; the transparent highlight hides
        // the tap background and the link takes the primary color.
        binding.termsOdService.movementMethod = LinkMovementMethod.getInstance()
        binding.termsOdService.highlightColor = Color.TRANSPARENT
        binding.termsOdService.setLinkTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorPrimary, null
            )
        )
        binding.termsOdService.text = spannableString
    }

    /**
     * The adapter gets the current page index; nothing happens if the pager holds another kind of
     * adapter.
     */
    private fun sing(authCode: Int) {
        val adapter = binding.loginPager.adapter
        if (adapter is AuthAdapter) {
            adapter.singAction(binding.loginPager.currentItem, authCode)
        }
    }

    /**
     * Called when paging settles so the adapter can report the current page's fields again.
     */
    private fun updateSocialButtonState() {
        val adapter = binding.loginPager.adapter
        if (adapter is AuthAdapter) {
            adapter.requestFields(binding.loginPager.currentItem)
        }
    }

    private fun setTransition() {
        binding.logo.transitionName = "parlor_logo"
        // The pager and tabs fade in only after the shared logo transition has finished.
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onSharedElementEnd(
                sharedElementNames: List<String>,
                sharedElements: List<View>,
                sharedElementSnapshots: List<View>?,
            ) {
                super.onSharedElementEnd(
                    sharedElementNames,
                    sharedElements,
                    sharedElementSnapshots
                )
                showPagerAnimation(binding.loginPager)
                showPagerAnimation(binding.slidingTabs)
            }
        })
    }

    /**
     * This screen hands no logo animation onward.
     */
    override fun getSharedLogo(): DirectionAnimation? = null

    /**
     * The view is made transparent first, then fades in after a delay equal to the duration, so
     * the whole fade takes twice anim_duration.
     */
    private fun showPagerAnimation(animateShowing: View) {
        animateShowing.alpha = 0f
        ViewCompat.animate(animateShowing)
            .alpha(1f)
            .setStartDelay(resources.getInteger(R.integer.anim_duration).toLong())
            .setDuration(resources.getInteger(R.integer.anim_duration).toLong())
    }

    private fun initTabs() {
        // Must run before slidingTabs.setViewPager, which happens next in onActivityCreated.
        binding.slidingTabs.setCustomTabView(R.layout.authorized_tabs, R.id.tabs_text_view)
        binding.slidingTabs.setCustomTabColorizer(
            AuthorizedTabsColors(
                requireContext()
            )
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Activity results are forwarded to the presenter as they are.
        mPresenter.onActivityResult(requestCode, resultCode, data)
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initTabs()

        val slideShow = binding.slidingTabs
        val pager = binding.loginPager

        // The adapter gets authActions before it is set on the pager, so page callbacks always
        // have a receiver.
        val adapter = AuthAdapter(context)
        adapter.setOnLoginActions(authActions)
        pager.adapter = adapter
        pager.addOnPageChangeListener(InternalViewPagerListener())

        slideShow.setViewPager(pager)


    }


    override fun showProgress() {
        binding.screenProgress.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        binding.screenProgress.visibility = View.GONE
    }

    /**
     * Progress is hidden first; the error is forwarded only when the host is a BaseActivity, and
     * any exception from that call is dropped.
     */
    override fun handleError(throwable: Throwable) {
        hideProgress()
        try {
            val base: BaseActivity? = activity as? BaseActivity
            base?.handleError(throwable)
        } catch (ex: Exception) {
        }
    }

    override fun showInstructionsDialog() {
        AlertDialogUtil.showSingleButtonDialog(
            activity,
            null,
            0,
            R.string.request_password_instructions_sent,
            R.string.ok
        )
    }

    override fun showNoEmailDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.login_failed_short)
            .setMessage(getString(R.string.request_password_no_match))
            .setPositiveButton(
                getString(R.string.startup_sign_up)
            ) { dialog: DialogInterface, _ ->
                binding.loginPager.currentItem = 1
                dialog.dismiss()
            }
            .setNegativeButton(
                getString(R.string.cancel_with_space)
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            .show()
    }

    override fun showResetPasswordDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.login_failed_short)
            .setMessage(getString(R.string.reset_password))
            .setPositiveButton(
                getString(R.string.reset_password_button)
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
                // Uses the email the presenter keeps, not the text currently in the field.
                mPresenter.forgotPassword(mPresenter.email)
            }
            .setNegativeButton(
                getString(R.string.cancel)
            ) { dialog: DialogInterface, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The "or" label and the social buttons always share one visibility.
     */
    private fun showSocialControl(toVisible: Boolean) {
        binding.loginOr.visibility = if (toVisible) View.VISIBLE else View.GONE
        binding.socialControl.visibility = if (!toVisible) View.GONE else View.VISIBLE
    }

    /**
     * Drives the sign-in button label while paging: the text fades out to the midpoint of a swipe
     * and back in with the new page's title.
     */
    private inner class InternalViewPagerListener : ViewPager.OnPageChangeListener {
        private var mScrollState = 0
        /**
         * Captured once when the listener is created, in onActivityCreated, so later alpha changes
         * never overwrite the original color.
         */
        private val textColor = binding.signInBtn.currentTextColor

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            val pager = binding.loginPager
            val textButton = binding.signInBtn

            var title: CharSequence? = null
            var alpha = 0F

            // A missing adapter counts as zero pages and leaves the button untouched.
            var count = pager.adapter?.count
            if (count == null) count = 0

            if (count != 0 && position >= 0 && position < count) {
                // Fade the button text out and back in with the title of the nearer page
                if (positionOffset > 0.5) {
                    // Past the midpoint the label shows the next page. At offset 0.75 the alpha is
                    // 255 × |1 − 1.5| = 127.5, cast to 127; at 1.0 it is 255. At offset 0.25 the
                    // else branch gives 255 × |0.5 − 1| = 127.5, and at exactly 0.5 it gives 0, so
                    // the text is invisible halfway through a swipe.
                    alpha = 255 * abs(1 - positionOffset * 2)
                    title = pager.adapter?.getPageTitle(position + 1)
                } else {
                    title = pager.adapter?.getPageTitle(position)
                    alpha = 255 * abs(positionOffset * 2 - 1)
                }

                // Only the alpha changes; red, green and blue come from the captured color.
                val normalColor = Color.argb(
                    alpha.toInt(),
                    Color.red(textColor),
                    Color.green(textColor),
                    Color.blue(textColor)
                )
                textButton.setTextColor(normalColor)
                textButton.text = title
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
            mScrollState = state

            // Fields are rechecked only once the pager comes to rest, not on every scroll step.
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                updateSocialButtonState()
            }
        }

        override fun onPageSelected(position: Int) {
            // The full captured color is restored only when the page is selected while the pager
            // is idle, so any alpha left by onPageScrolled is cleared.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                binding.signInBtn.setTextColor(textColor)
            }
        }
    }

    companion object {
        const val INVALID_CRED: String = "Invalid username/password."

        @JvmStatic
        fun newInstance(): AuthorizedFragment {
            val args = Bundle()

            // Arguments is set to an empty bundle; the fragment reads no arguments here.
            val fragment = AuthorizedFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
