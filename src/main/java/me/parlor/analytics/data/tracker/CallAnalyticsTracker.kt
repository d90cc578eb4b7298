/*
 * Declares every call-flow event the app can report, from search and requests through the call
 * itself to rating and one-to-one requests. Only search category, call type, finish time and
 * rating carry data.
 */
package me.parlor.analytics.data.tracker

interface CallAnalyticsTracker {
    fun trackCallSearchStarted(category: String)
    fun trackCallSearchStopped()
    fun trackCallRequested()
    fun trackCallRequestAccepted()
    fun trackCallRequestDeclined()
    fun trackCallRequestNextButtonTaped()
    fun trackCallUserReported()
    fun trackCallStarted(type: String)
    fun trackCallFinished(time: String)
    fun trackCallMuted()
    fun trackCallFriendAdded()
    fun trackCallGiftSent()
    fun trackCallUserRated(rating: Int)
    fun trackCall1to1Requested()
    fun trackCall1to1RequestViewed()
    fun trackCall1to1RequestAccepted()
    fun trackCall1to1RequestDeclined()
}
