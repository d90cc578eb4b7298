package me.parlor.presentation.ui.base.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.parse.ParseConfig
import com.parse.ParseException
import javax.inject.Inject
import me.parlor.R
import me.parlor.presentation.ui.screens.dashboard.DashboardActivity
import me.parlor.presentation.ui.screens.diagnostics.DiagnosticsActivity
import me.parlor.presentation.ui.widget.purchase.HasPremiumViewModel
import me.parlor.repositoriy.parse.ParseConfig.ConfigKey
import me.parlor.util.ui.UIUtils

open class BaseFragment : Fragment() {

    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so vmFactory must be injected before hasPremium is first
     * read.
     */
    private val hasPremiumVm by viewModels<HasPremiumViewModel> { vmFactory }

    protected val hasPremium: Boolean
        get() = hasPremiumVm.getHasPremium()

    /** The activity this fragment is attached to; null once detached. */
    val lifecycleActivity: FragmentActivity?
        get() = activity

    /**
     * requireActivity throws once detached. The cast yields null for a host that is not an
     * AppCompatActivity.
     */
    private fun getAppCompatActivity() = requireActivity() as? AppCompatActivity

    private fun getMyApBar(): AppBarLayout? = view?.findViewById(R.id.my_appBar)

    private fun getMyToolbar(): Toolbar? = getMyApBar()?.findViewById(R.id.my_toolbar)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an AppCompatActivity host or a toolbar in this layout, toolbar setup and the
        // diagnostics hook are skipped.
        val myToolbar = setUpMyToolbar() ?: return
        setupHiddenDiagnosticFeature(myToolbar)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The dashboard hides the tabs it does not show: the tab shown again puts its own toolbar
        // back as the action bar, for its title and menu.
        if (!hidden) setUpMyToolbar()
    }

    private fun setUpMyToolbar(): Toolbar? {
        val appCompatActivity = getAppCompatActivity() ?: return null
        val myToolbar = getMyToolbar() ?: return null
        UIUtils.setUpToolbar(appCompatActivity, myToolbar)
        if (appCompatActivity is DashboardActivity) {
            myToolbar.setNavigationOnClickListener { onNavigationButtonClickEvent() }
            updatePremiumIcon()
        }
        return myToolbar
    }

    override fun onResume() {
        super.onResume()
        // Premium status can change while the fragment is off screen, so the icon is refreshed on
        // every resume.
        updatePremiumIcon()
    }

    private fun updatePremiumIcon() {
        if (getAppCompatActivity() is DashboardActivity) {
            val toolbarNew = getMyToolbar() ?: return
            if (hasPremium) {
                toolbarNew.navigationIcon = null
            } else {
                toolbarNew.setNavigationIcon(R.drawable.ic_crown)
            }
        }
    }

    // When test mode is enabled in the remote config, tapping the toolbar title opens diagnostics.
    private fun setupHiddenDiagnosticFeature(toolbar: Toolbar) {
        // The error argument is ignored: a failed read comes with no config and leaves the hook
        // off. Anything thrown while reading the config or touching the toolbar is logged instead.
        ParseConfig.getInBackground { config: ParseConfig?, _: ParseException? ->
            runCatching {
                if (config?.getBoolean(ConfigKey.IS_ENABLED_TEST_MODE.toString()) == true) {
                    // The title is found as an AppCompatTextView child, so every such child gets
                    // the tap listener.
                    for (i in 0 until toolbar.childCount) {
                        val child = toolbar.getChildAt(i);
                        if (child is AppCompatTextView) {
                            child.setOnClickListener { startDiagnosticsActivity() }
                        }
                    }
                }
            }.onFailure {
                Log.e(tag, it.localizedMessage, it)
            }
        }
    }

    /**
     * Counts per fragment instance and has no timeout, so the taps may be spread out.
     */
    private var clickCount = 0

    // Diagnostics open on the tenth tap.
    private fun startDiagnosticsActivity() {
        // Taps 1 to 9 raise the count to 9. Tap 10 opens diagnostics and resets it to 0.
        if (clickCount == 9) {
            startActivity(DiagnosticsActivity.push().invoke(requireContext()))
            clickCount = 0
        } else {
            clickCount++
        }
    }

    /**
     * Delegates to the String overload, so overriding that one covers both.
     */
    protected open fun setAppBarTitle(@StringRes title: Int) {
        setAppBarTitle(getString(title))
    }

    protected open fun setAppBarTitle(title: String) {
        // A fragment with its own toolbar titles that one: the dashboard's hidden tabs resume too.
        val myToolbar = getMyToolbar()
        if (myToolbar != null) myToolbar.title = title else getAppCompatActivity()?.supportActionBar?.title = title
    }

    companion object {
        const val DIALOG_TAG = "CurrentDialog"
    }

    protected open fun onNavigationButtonClickEvent() {
        requireActivity().onBackPressed()
    }
}
