/*
 * Forwards home-page, history and profile screen events to the trackers held by the injected
 * analytics use case. Every method except the filters-applied one passes its call straight
 * through, and that one first builds a text label from the chosen filters.
 */
package me.parlor.presentation.ui.screens.topics

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.repositoriy.settings.models.CallFilter

class DashboardAnalyticsViewModel @Inject constructor(
    private val analytics: DashboardAnalyticsUseCase,
) : ViewModel() {

    fun trackHomePageScreenViewed() {
        analytics.homePageTracker.trackHomePageScreenViewed()
    }

    fun trackHomePageFiltersOpened() {
        analytics.homePageTracker.trackHomePageFiltersOpened()
    }

    /**
     * The label joins the lowercased gender name with "age" only when the age filter is not
     * default. For example, FEMALE with a changed age range gives "female, age", while BOTH with
     * the default range gives just "both".
     */
    fun trackHomePageFiltersApplied(filters: CallFilter.Gender, currentAgeFilter: CallFilter.Age) {
        val gender = filters.name.lowercase()
        val ageFilter = if (!currentAgeFilter.isDefault) "age" else null

        val filtersString = listOfNotNull(gender, ageFilter).joinToString(", ")

        analytics.homePageTracker.trackHomePageFiltersApplied(filtersString)
    }

    fun trackMicrophoneRequestViewed() {
        analytics.homePageTracker.trackMicrophoneRequestViewed()
    }

    fun trackSystemMicrophoneAllowed() {
        analytics.homePageTracker.trackSystemMicrophoneAllowed()
    }

    fun trackSystemMicrophoneDeclined() {
        analytics.homePageTracker.trackSystemMicrophoneDeclined()
    }

    fun trackHomePageCategorySelected(category: String) {
        analytics.homePageTracker.trackHomePageCategorySelected(category)
    }

    fun trackHistoryViewed() {
        analytics.historyTracker.trackHistoryViewed()
    }

    fun trackProfileViewed(from: String) {
        analytics.profileTracker.trackProfileViewed(from)
    }
}
