/*
 * Splash screen that attaches itself to an injected presenter when created and asks it to
 * auto-login each time the fragment starts. The presenter drives the fragment back through
 * showProgress, hideProgress and handleError, which act on the view binding. A missing connection
 * offers a retry that calls autoLogin again, and any other error goes to the host activity. The
 * logo view is exposed for a shared transition. Injection must finish before onCreate, or the
 * lateinit presenter throws when it is accessed.
 */
package me.parlor.presentation.ui.screens.profile.splash

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.jenshen.compat.base.view.BaseMvpView
import com.jenshen.compat.base.view.impl.BaseActivity
import javax.inject.Inject
import me.parlor.R
import me.parlor.databinding.SplashFragmentBinding
import me.parlor.di.component.ProfileComponent
import me.parlor.domain.data.errors.NoInternetException
import me.parlor.presentation.naviagtor.transition.DirectionAnimation
import me.parlor.presentation.ui.screens.profile.BaseProfileFragment
import me.parlor.presentation.ui.screens.profile.SharedAuthorizedView
import me.parlor.presentation.ui.screens.profile.authrized.AuthorizedViewModel
import me.parlor.util.ui.AlertDialogUtil

class SplashFragment : BaseProfileFragment(), BaseMvpView, SharedAuthorizedView {

  companion object {

    @JvmStatic
    fun newInstance(): SplashFragment {

      val bundle = Bundle()

      val fragment = SplashFragment()
      fragment.arguments = bundle
      return fragment
    }
  }

  @Inject
  lateinit var mPresenter: SplashPresenter
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var binding: SplashFragmentBinding

  /**
   * Created lazily with the injected factory, so it cannot be read before injection.
   */
  private val viewModel: AuthorizedViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The view is attached here, before onStart first calls autoLogin.
    mPresenter.attachView(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The binding is assigned here, so progress or logo calls made before onCreateView throw
    // UninitializedPropertyAccessException.
    binding = SplashFragmentBinding.inflate(layoutInflater, container, false)
    return binding.root
  }

  override fun onStart() {
    super.onStart()
    Log.d("newAuth_UI", "onStart: ")
    // This runs on every start, so coming back to the screen repeats the login attempt.
    mPresenter.autoLogin()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // touch the lazy delegate so the view model gets created
    viewModel
  }

  override fun inject(profileComponent: ProfileComponent) {
    profileComponent.plusProfile().inject(this)
  }

  override fun showProgress() {
    Log.d("newAuth_UI", "showProgress: ")
    binding.progressBar.show()
  }

  override fun hideProgress() {
    Log.d("newAuth_UI", "hideProgress: ")
    binding.progressBar.hide()
  }

  override fun handleError(throwable: Throwable) {
    if (throwable is NoInternetException) {
      // Retry calls autoLogin again and leaves the progress bar as it is, unlike the other branch.
      AlertDialogUtil.showSingleButtonDialog(activity, { _, _ ->
        mPresenter.autoLogin()
      }, 0, R.string.error_no_internet_connection_retry, R.string.alert_dialog_retry)
    } else {
      hideProgress()
      try {
        (activity as BaseActivity?)?.handleError(throwable)
      } catch (ignored: Exception) {
      }
    }
  }

  override fun getSharedLogo(): DirectionAnimation {
    // Pairs the logo view with the transition name "parlor_logo" for the shared animation.
    return DirectionAnimation(1, binding.logo, "parlor_logo")
  }
}
