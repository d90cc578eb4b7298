package me.parlor.repositoriy.firebase.ad_keys

/**
 * One set of ad unit keys as the server sends it, one per placement; a key may be missing.
 */
interface AdMobKeySet {

    val appOpenedFullscreen: String?
    val interstitialTopic: String?

    val nativeKeyCallFooter: String?
    val nativeKeyCallWaitMiddle: String?
    val nativeKeyCallNoProfilePic: String?

    val nativeKeyFriendSearch: String?
    val nativeKeyHistoryTopScroll: String?

    val nativeKeyHomeFooter: String?
    val nativeKeyHomeTop: String?

    val nativeKeyMessagesCompose: String?
    val nativeKeyMessagesTopScroll: String?
}
