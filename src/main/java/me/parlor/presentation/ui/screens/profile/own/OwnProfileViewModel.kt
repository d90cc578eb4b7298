/*
 * Loads the country list and the logged-in user when it is created, and publishes them together
 * through data while showProgress is true. Any exception left uncaught in its coroutines hides
 * progress and is sent once through showError. It also passes on profile name edits and sends
 * onboarding analytics events when profiles are saved.
 */
package me.parlor.presentation.ui.screens.profile.own

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.parlor.analytics.domain.di.OnboardingAnalyticsUseCase
import me.parlor.domain.components.locale.ILocaleItem
import me.parlor.domain.components.locale.ILocaleService
import me.parlor.domain.components.user.UserMapper
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.domain.repository.UserRepository
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.presentation.ui.base.Event
import me.parlor.presentation.ui.base.event

/**
 * Backs the screen with the form for profile editing
 */
class OwnProfileViewModel @Inject constructor(
    private val localeService: ILocaleService,
    private val userRep: UserRepository,
    private val onBoardingAnalytics: OnboardingAnalyticsUseCase
) : ViewModel() {

    private val _profileNameLD = MutableLiveData<String>()
    val profileNameLD: LiveData<String> = _profileNameLD

    private val _showProgress = MutableLiveData<Boolean>()
    val showProgress: LiveData<Boolean> = _showProgress

    private val _showError = event<Throwable>()
    val showError: LiveData<Event<Throwable>> = _showError

    private val _data = MutableLiveData<Pair<List<ILocaleItem>, ParlorUser>>()
    /**
     * Posts:
     * List<ILocaleItem> - locale list of countries
     * ParlorUser - user details
     */
    val data: LiveData<Pair<List<ILocaleItem>, ParlorUser>> = _data

    /**
     * Shared by both coroutines launched at start-up, so an exception in either one ends up here.
     */
    private val errorHandler = CoroutineExceptionHandler { _, exception ->
        _showProgress.postValue(false)
        _showError.postValue(Event(exception))
    }

    init {
        // The outer coroutine only calls withProgress, which starts its own coroutine and returns
        // at once.
        viewModelScope.launch(errorHandler) {
            withProgress {
                // If loading the countries fails, an empty list is used, so the user data is still
                // posted.
                val countryList = runCatching { localeService.getCountryList() }
                        .getOrNull() ?: listOf()
                // With no logged-in user this throws IllegalStateException, which errorHandler
                // reports through showError.
                val parlorUserAdapter = checkNotNull(userRep.getCurrentParseUser()) {
                    "User is not logged in"
                }
                val user = UserMapper.mapping(parlorUserAdapter as ParseUserWrapper)

                _data.postValue(countryList to user)
            }
        }
    }

    fun updateProfileName(profileName: String) {
        // postValue may be called from any thread; if several values are posted before the main
        // thread takes one, only the last is delivered.
        _profileNameLD.postValue(profileName)
    }

    private fun trackRegistrationSuccess(filled: Map<String, Boolean>) {
        onBoardingAnalytics.tracker.trackOnboardingUserSignUpFinished(filled)
    }

    /**
     * Tracker exceptions are returned as a failed Result rather than thrown. For example, gender
     * "male", language null, country "" and a blank photo URL give gender true, and language,
     * country and photo false.
     */
    fun trackSaveProfile(isAuthFlow: Boolean, user: ParlorUser): Result<Unit> = runCatching {
        if (isAuthFlow) {
            trackRegistrationSuccess(
                mapOf(
                    "gender" to user.getGender().isNullOrEmpty().not(),
                    "language" to user.getLanguage().isNullOrEmpty().not(),
                    "country" to user.getCountry().isNullOrEmpty().not(),
                    "photo" to user.getProfilePhotoUrl().isNotBlank()
                )
            )
        }
    }

    fun trackRegistrationScreen() {
        onBoardingAnalytics.tracker.trackOnboardingSetupProfileScreenViewed()
    }

    /**
     * Progress is set back to false when fn returns normally; on failure the error handler hides it.
     */
    private fun withProgress(fn: suspend () -> Unit) {
        // Because the coroutine is launched here, callers cannot wait for fn to finish.
        viewModelScope.launch(errorHandler) {
            _showProgress.postValue(true)
            fn.invoke()
            _showProgress.postValue(false)
        }
    }
}
