/*
 * Lets the user edit call filters: a gender segment, an age range bar and an auto-accept switch.
 * In onCreateView the views are bound, the presenter is attached and asked to load data. The
 * presenter then calls back showFilters and showAtoAccepted to fill the widgets. The check menu
 * item reads the widgets back into a CallFilter, reports it to the analytics view model, saves it
 * through the presenter and closes the activity. Dependencies come from the TopicComponent built
 * in createComponent and injected in injectMembers.
 */
package me.parlor.presentation.ui.screens.topics.settting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.viewModels

import butterknife.BindView
import butterknife.ButterKnife

import info.hoang8f.android.segmented.SegmentedGroup

import javax.inject.Inject

import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.di.component.topic.TopicComponent
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment
import me.parlor.presentation.ui.screens.topics.DashboardAnalyticsViewModel
import me.parlor.presentation.ui.widget.range_bar.RangeSeekBar
import me.parlor.repositoriy.settings.models.CallFilter

class TopicsSettingsFragment :
    CustomBaseDiMvpFragment<TopicComponent, FilterView, FiltersPresenter>(),
    FilterView {
    @JvmField
    @BindView(R.id.gender_segment)
    var genderSegment: SegmentedGroup? = null

    @JvmField
    @BindView(R.id.container)
    var container: View? = null

    @JvmField
    @BindView(R.id.age_rage_bar)
    var ageRageBar: RangeSeekBar? = null

    @JvmField
    @BindView(R.id.autoAccepted)
    var autoAccepted: SwitchCompat? = null

    @Inject
    lateinit var analyticsViewModelFactory: ViewModelFactory<DashboardAnalyticsViewModel>
    /**
     * The factory is an injected lateinit field that viewModels reads lazily on first access, so
     * analyticsViewModel must not be used before injection has run.
     */
    private val analyticsViewModel by viewModels<DashboardAnalyticsViewModel>(factoryProducer = { analyticsViewModelFactory })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_topic_setting, container, false)
        // Binding has to happen before loadData, because the presenter callbacks dereference the
        // bound views with !! and would throw on unbound ones.
        ButterKnife.bind(this, view)
        setHasOptionsMenu(true)
        // Attaching before loading means the presenter already has this view when it delivers the
        // loaded filters.
        presenter?.attachView(this)
        presenter?.loadData()
        // The parent container passed in, not the bound view of the same name
        container?.setOnClickListener {
            requireActivity().finish()
        }
        return view
    }

    override fun createComponent(): TopicComponent {
        return ParlorApp.get().getAppComponent().plusApp().plusTopicComponent()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_acepted, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_check -> {

                val callFilter = CallFilter(
                    getSelectedGender(),
                    getCurrentAgeFilter()
                )
                // The widgets are read a second time here, but the values match callFilter because
                // nothing changes between the two reads.
                analyticsViewModel.trackHomePageFiltersApplied(getSelectedGender(), getCurrentAgeFilter())
                // Auto-accept is saved as false when the switch is not bound, and the third
                // argument is always null here.
                presenter?.saveFilters(callFilter, autoAccepted != null && autoAccepted!!.isChecked, null)
                requireActivity().finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getCurrentAgeFilter(): CallFilter.Age {
        // Thumb 0 gives the lower bound and thumb 1 the upper bound, and both become null if the
        // range bar is not bound.
        return CallFilter.Age(
            ageRageBar?.getThumbAt(0)?.value?.toInt(),
            ageRageBar?.getThumbAt(1)?.value?.toInt()
        )
    }

    override fun injectMembers(instance: TopicComponent) {
        instance.injectMembers(this)
    }

    override fun showFilters(callFilter: CallFilter) {
        setGender(callFilter.gender)
        setAge(callFilter.age)
    }

    private fun setAge(age: CallFilter.Age) {
        val ageRangeBar = ageRageBar!!

        // The age's from and to values must both be non-null, or the !! throws before the bar is
        // updated.
        ageRangeBar.getThumbAt(0).value = age.from!!.toFloat()
        ageRangeBar.getThumbAt(1).value = age.to!!.toFloat()

        // The thumb values are set directly, so the bar is redrawn explicitly to show them.
        ageRangeBar.invalidate()
    }

    private fun setGender(gender: CallFilter.Gender) {
        when (gender) {
            CallFilter.Gender.BOTH -> genderSegment!!.check(R.id.rb_both)
            CallFilter.Gender.MALE -> genderSegment!!.check(R.id.rb_male)
            CallFilter.Gender.FEMALE -> genderSegment!!.check(R.id.rb_female)
        }
    }

    private fun getSelectedGender(): CallFilter.Gender {
        // An unchecked group (-1) or any unknown id falls back to BOTH, so a gender is always
        // returned.
        return when (genderSegment!!.checkedRadioButtonId) {
            R.id.rb_both -> CallFilter.Gender.BOTH
            R.id.rb_female -> CallFilter.Gender.FEMALE
            R.id.rb_male -> CallFilter.Gender.MALE
            else -> CallFilter.Gender.BOTH
        }
    }

    /**
     * Errors and progress updates from the presenter are ignored on this screen.
     */
    override fun handleError(throwable: Throwable) {}
    override fun showProgress() {}
    override fun hideProgress() {}

    override fun showAtoAccepted(check: Boolean) {
        // This throws if the presenter reports the auto-accept state before the switch is bound.
        autoAccepted!!.isChecked = check
    }

    companion object {
        @JvmStatic
        fun newInstance(): TopicsSettingsFragment {
            // The fragment takes no arguments, so an empty bundle is attached.
            val args = Bundle()
            val fragment = TopicsSettingsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
