/*
 * Builds the fallback keys from three strings. Every native placement gets the same native key,
 * the interstitial topic slot gets interstitial, and the app-open slot gets appOpen.
 */
package me.parlor.repositoriy.firebase.ad_keys

class PreconfiguredFallbackAdMobKeySet(
    private val native: String,
    private val interstitial: String,
    private val appOpen: String
) : FallbackAdMobKeySet {

    /**
     * All nine native getters return the constructor value unchanged. A fetched key replaces that
     * value only for its own placement.
     */
    override val nativeKeyMessagesTopScroll: String
        get() = native

    override val nativeKeyCallWaitMiddle: String
        get() = native

    override val nativeKeyMessagesCompose: String
        get() = native

    override val nativeKeyCallFooter: String
        get() = native

    override val nativeKeyCallNoProfilePic: String
        get() = native

    override val nativeKeyHomeTop: String
        get() = native

    override val nativeKeyHomeFooter: String
        get() = native

    override val nativeKeyHistoryTopScroll: String
        get() = native

    override val nativeKeyFriendSearch: String
        get() = native

    override val interstitialTopic: String
        get() = interstitial

    override val appOpenFullscreen: String
        get() = appOpen
}
