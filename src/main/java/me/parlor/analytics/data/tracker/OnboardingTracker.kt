/*
 * Records onboarding analytics events for these steps: the activity-tracking prompt, the
 * notifications prompt, sign-in, sign-up, the profile setup screen and the rules popup. Each
 * override builds an AnalyticsEvent from one private name constant, adding a parameter map only
 * for sign-in and sign-up finished. It then passes the event to trackEvent, inherited from
 * AnalyticTracker, which is constructed with the injected provider set. The class keeps no state
 * of its own, so its methods can be called in any order.
 */
package me.parlor.analytics.data.tracker

import javax.inject.Inject

import me.parlor.analytics.data.model.AnalyticsEvent
import me.parlor.analytics.domain.provider.AnalyticsProvider

class OnboardingTracker @Inject constructor(providers: Set<@JvmSuppressWildcards AnalyticsProvider>) :
    AnalyticTracker(providers),
    OnboardingAnalyticsTracker {

    override fun trackSystemActivityTrackingRequestViewed() {
        trackEvent(AnalyticsEvent(EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_VIEWED))
    }

    override fun trackSystemActivityTrackingRequestAllowed() {
        trackEvent(AnalyticsEvent(EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_ALLOWED))
    }

    override fun trackSystemActivityTrackingRequestDeclined() {
        trackEvent(AnalyticsEvent(EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_DECLINED))
    }

    /**
     * The enum's value string goes into the signInVia parameter, not its constant name, so
     * SignSource.EMAIL is recorded as "email" and GOOGLE as "Google".
     */
    override fun trackOnboardingUserSignInDone(signInVia: SignSource) {
        trackEvent(
            AnalyticsEvent(
                name = EVENT_ONBOARDING_USER_SIGN_IN_DONE,
                params = mapOf("signInVia" to signInVia.value)
            )
        )
    }

    override fun trackOnboardingUserSignUpButtonTap() {
        trackEvent(AnalyticsEvent(EVENT_ONBOARDING_USER_SIGNUP_BUTTON_TAP))
    }

    /**
     * The caller's map is used as the event parameters unchanged, so each key becomes a parameter
     * name with a Boolean value. An empty map yields an event whose parameter map is empty.
     */
    override fun trackOnboardingUserSignUpFinished(filled: Map<String, Boolean>) {
        trackEvent(AnalyticsEvent(EVENT_ONBOARDING_USER_SIGNUP_FINISHED, params = filled))
    }

    override fun trackOnboardingSetupProfileScreenViewed() {
        trackEvent(AnalyticsEvent(EVENT_ONBOARDING_SETUP_PROFILE_SCREEN_VIEWED))
    }

    override fun trackOnboardingRulesPopupViewed() {
        trackEvent(AnalyticsEvent(EVENT_ONBOARDING_RULES_POPUP_VIEWED))
    }

    override fun trackNotificationsRequestViewed() {
        trackEvent(AnalyticsEvent(EVENT_NOTIFICATIONS_REQUEST_VIEWED))
    }

    override fun trackNotificationsAllowed() {
        trackEvent(AnalyticsEvent(EVENT_NOTIFICATIONS_ALLOWED))
    }

    override fun trackNotificationsDeclined() {
        trackEvent(AnalyticsEvent(EVENT_NOTIFICATIONS_DECLINED))
    }

    /**
     * Event names combine lower-case segments with camelCase words, for example
     * "onboarding_userSignUp_finished". Callers outside this class never see them.
     */
    companion object {
        private const val EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_VIEWED = "system_activityTrackingRequest_viewed"
        private const val EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_ALLOWED = "system_activityTracking_allowed"
        private const val EVENT_SYSTEM_ACTIVITY_TRACKING_REQUEST_DECLINED = "system_activityTracking_declined"
        private const val EVENT_ONBOARDING_USER_SIGN_IN_DONE = "onboarding_userSignIn_done"
        private const val EVENT_ONBOARDING_USER_SIGNUP_BUTTON_TAP = "onboarding_userSignUp_button_tap"
        private const val EVENT_ONBOARDING_USER_SIGNUP_FINISHED = "onboarding_userSignUp_finished"
        private const val EVENT_ONBOARDING_SETUP_PROFILE_SCREEN_VIEWED = "onboarding_setupProfileScreen_viewed"
        private const val EVENT_ONBOARDING_RULES_POPUP_VIEWED = "onboarding_rulesPopup_viewed"
        private const val EVENT_NOTIFICATIONS_REQUEST_VIEWED = "notificationsRequest_viewed"
        private const val EVENT_NOTIFICATIONS_ALLOWED = "notifications_allowed"
        private const val EVENT_NOTIFICATIONS_DECLINED = "notifications_declined"
    }
}
