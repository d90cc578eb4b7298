/*
 * Shows the friends tab as a ViewPager filled by TabsAdapter, with a TabLayout that mirrors the
 * pager. The view model factory is injected in onAttach, before the lazy viewModel is first read
 * in onResume. On each resume the fragment sets the app bar title and records a friends screen
 * view.
 */
package me.parlor.presentation.ui.screens.favorite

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

/**
 * The dashboard's friends tab: all friends, favorites and, for a celebrity, followers, one page each.
 */
class FriendsFragment : BaseFragment() {

    @Inject
    lateinit var viewmodelFactory: ViewModelFactory<FriendsViewModel>
    private val viewModel by viewModels<FriendsViewModel> { viewmodelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ParlorApp.get().getAppComponent().plusApp().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_favorite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        // Pages use the child fragment manager, so they belong to this fragment and are torn down
        // with it.
        pager.adapter = TabsAdapter(requireContext(), childFragmentManager)
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    override fun onResume() {
        super.onResume()
        setAppBarTitle(R.string.nav_friends)
        // Tracks again on every resume of this fragment.
        viewModel.trackFriendsScreen()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FriendsFragment = FriendsFragment()
    }
}
