/*
 * Shows the history tab as a ViewPager with a linked TabLayout. Its pages come from the
 * TabsAdapter in this package, which is a different class from the friends tab's adapter.
 * Injection in onAttach supplies the factory before analyticsViewModel is first read in onResume,
 * which also sets the title.
 */
package me.parlor.presentation.ui.screens.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.ui.base.fragment.BaseFragment
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel

/**
 * The dashboard's history tab: the user's topic calls and direct calls, one page each.
 */
class HistoryFragment : BaseFragment() {

    @Inject
    lateinit var analyticsViewModelFactory: ViewModelFactory<DashboardAnalyticsViewModel>
    /**
     * Created lazily on first access from the injected factory, so injection must happen before
     * that first access.
     */
    private val analyticsViewModel by viewModels<DashboardAnalyticsViewModel> { analyticsViewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ParlorApp.get().getAppComponent().plusApp().inject(this)
    }

    /** The same tabbed page as the friends tab: the dashboard toolbar with tabs over a pager. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        // Pages are held by the child fragment manager, so their lifetime is tied to this
        // fragment.
        pager.adapter = TabsAdapter(requireContext(), childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitle(R.string.nav_history)
        // Records a history view each time this fragment resumes.
        analyticsViewModel.trackHistoryViewed()
    }

    companion object {
        @JvmStatic
        fun newInstance(): HistoryFragment = HistoryFragment()
    }
}
