/*
 * Holds one default key per ad placement. AdMobConfiguration returns these for any placement that
 * has no stored key.
 */
package me.parlor.repositoriy.firebase.ad_keys

interface FallbackAdMobKeySet {

    val nativeKeyMessagesTopScroll: String

    val nativeKeyCallWaitMiddle: String

    val nativeKeyMessagesCompose: String

    val nativeKeyCallFooter: String

    val nativeKeyCallNoProfilePic: String

    val nativeKeyHomeTop: String

    val nativeKeyHomeFooter: String

    val nativeKeyHistoryTopScroll: String

    val nativeKeyFriendSearch: String

    val interstitialTopic: String

    val appOpenFullscreen: String
}
