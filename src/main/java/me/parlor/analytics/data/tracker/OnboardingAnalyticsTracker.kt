/*
 * Declares the onboarding and permission-prompt events the app can report. They cover the rules
 * popup, sign-up, profile setup and sign-in by source, plus notification and activity-tracking
 * requests with their allow and decline outcomes.
 */
package me.parlor.analytics.data.tracker

interface OnboardingAnalyticsTracker {
    fun trackOnboardingRulesPopupViewed()
    fun trackOnboardingUserSignUpButtonTap()
    fun trackOnboardingUserSignUpFinished(filled: Map<String, Boolean>)
    fun trackOnboardingSetupProfileScreenViewed()
    fun trackOnboardingUserSignInDone(signInVia: SignSource)
    fun trackNotificationsRequestViewed()
    fun trackNotificationsAllowed()
    fun trackNotificationsDeclined()
    fun trackSystemActivityTrackingRequestViewed()
    fun trackSystemActivityTrackingRequestAllowed()
    fun trackSystemActivityTrackingRequestDeclined()
}
