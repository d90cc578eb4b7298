/*
 * Serves as a base for dependency-injected MVP fragments: once the view exists, it finds the
 * layout's own toolbar inside its app bar and passes it to UIUtils.setUpToolbar with the host
 * activity. When the host is DashboardActivity, the toolbar's navigation button calls
 * onNavigationButtonClickEvent, and its icon is a crown only while the premium view model reports
 * no premium. The toolbar setup runs on view creation and when a hidden fragment is shown again,
 * and the icon is also refreshed on resume. Errors hide progress and are passed on to the host.
 */
package me.parlor.presentation.ui.base.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.appbar.AppBarLayout
import com.hannesdorfmann.mosby3.mvp.MvpPresenter
import com.jenshen.compat.base.component.presenter.PresenterComponent
import com.jenshen.compat.base.view.BaseMvpView
import com.jenshen.compat.base.view.impl.BaseActivity
import com.jenshen.compat.base.view.impl.mvp.lce.component.BaseDiMvpFragment

import javax.inject.Inject

import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.util.ui.UIUtils

abstract class CustomBaseDiMvpFragment<Component : PresenterComponent<V, P>, V : BaseMvpView, P : MvpPresenter<V>>
    : BaseDiMvpFragment<Component, V, P>(), BaseMvpView {

    /**
     * This must be injected before hasPremiumVm is first read, because the lazy viewModels
     * delegate calls this factory on first access.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory

    /**
     * With no owner given, viewModels() scopes the view model to this fragment.
     */
    private val hasPremiumVm: HasPremiumViewModel by viewModels { vmFactory }

    protected val hasPremium get() = hasPremiumVm.hasPremium

    /**
     * This is null when the host is not an AppCompatActivity, and requireActivity() throws while
     * the fragment is detached.
     */
    private val appCompatActivity get() = requireActivity() as? AppCompatActivity

    /**
     * The lookup runs on every read, so it is null before the view exists and after it is
     * destroyed.
     */
    private val myApBar get() = view?.findViewById<AppBarLayout>(R.id.my_appBar)

    private val myToolbar get() = myApBar?.findViewById<Toolbar>(R.id.my_toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpMyToolbar()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The dashboard hides the tabs it does not show: the tab shown again puts its own toolbar
        // back as the action bar, for its title and menu.
        if (!hidden) setUpMyToolbar()
    }

    private fun setUpMyToolbar() {
        if (appCompatActivity != null) {
            myToolbar?.let {
                UIUtils.setUpToolbar(appCompatActivity!!, it)
                // Only dashboard hosts get the navigation click and the premium icon.
                if (appCompatActivity is DashboardActivity) {
                    it.setNavigationOnClickListener { onNavigationButtonClickEvent() }
                    updatePremiumIcon()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        updatePremiumIcon()
    }

    private fun updatePremiumIcon() {
        if (appCompatActivity is DashboardActivity) {
            myToolbar?.let {
                // If hasPremium is true the icon is cleared, and if it is false the crown is
                // shown.
                if (hasPremiumVm.hasPremium) {
                    it.navigationIcon = null
                } else {
                    it.setNavigationIcon(R.drawable.ic_crown)
                }
            }
        }
    }

    override fun handleError(throwable: Throwable) {
        // Progress is hidden whatever the host is, but only a BaseActivity host receives the
        // error.
        hideProgress()
        (requireActivity() as? BaseActivity)?.handleError(throwable)
    }

    /**
     * Subclasses can override this to change what the dashboard toolbar's navigation button does.
     */
    protected open fun onNavigationButtonClickEvent() {
        requireActivity().onBackPressed()
    }

    protected fun setAppBarTitle(title: String?) {
        // A fragment with its own toolbar titles that one: the dashboard's hidden tabs resume too.
        val toolbar = myToolbar
        if (toolbar != null) toolbar.title = title else appCompatActivity?.supportActionBar?.title = title
    }

}
