/*
 * Backs the dashboard's session work: unread counts as LiveData, starting user services, online
 * and offline presence, and analytics for the notification permission prompt. initUserServices
 * records the user, starts the chats and loads ad slots in viewModelScope. The presence calls
 * subscribe on the io scheduler and only log errors.
 */
package me.parlor.presentation.ui.screens.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.parlor.analytics.domain.di.DashboardAnalyticsUseCase
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.domain.usecase.UnreadData
import me.parlor.domain.usecase.UnreadUseCase
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase
import me.parlor.repositoriy.parse.IUsersManager

class DashboardViewModel @Inject constructor(
    private val userInteractor: ICurrentUserSessionInteractor,
    private val userManager: IUsersManager,
    unreadUseCase: UnreadUseCase,
    private val loadAdSlotsUseCase: LoadAdSlotsUseCase,
    private val dashboardAnalytics: DashboardAnalyticsUseCase,
    private val onboardingAnalytics: OnboardingAnalyticsUseCase,
    private val chatsUseCase: ChatsUseCase
) : ViewModel() {

    /**
     * The unread flow is turned into LiveData once, at construction, and is collected only while
     * the LiveData has active observers.
     */
    val unreadData: LiveData<UnreadData> = unreadUseCase().asLiveData()

    /** Identifies the signed-in user, loads the chats and refreshes the ad slots. */
    fun initUserServices() {
        // With no userObjectId the analytics call is skipped, and the chat and ad work still run.
        userManager.userObjectId?.let { dashboardAnalytics(it) }
        chatsUseCase.initChats()
        viewModelScope.launch {
            // A failure while loading ad slots is logged and swallowed, so it never reaches the
            // caller or cancels viewModelScope.
            runCatching { loadAdSlotsUseCase() }.onFailure { Log.e(TAG, "ad slots", it) }
        }
    }

    fun setUserOnline() {
        userInteractor.setUserOnline()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "setUserOnline", it) })
    }

    fun setUserOffline() {
        userInteractor.setUserOffline()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { Log.e(TAG, "setUserOffline", it) })
    }

    fun trackNotificationsRequestViewed() = onboardingAnalytics.tracker.trackNotificationsRequestViewed()

    fun trackNotificationsAllowed() = onboardingAnalytics.tracker.trackNotificationsAllowed()

    fun trackNotificationsDeclined() = onboardingAnalytics.tracker.trackNotificationsDeclined()

    companion object {
        private const val TAG = "DashboardViewModel"
    }
}
