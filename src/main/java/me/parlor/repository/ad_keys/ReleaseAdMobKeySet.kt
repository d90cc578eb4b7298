/*
 * Holds the ad unit keys read from Firebase as a data class implementing AdMobKeySet, which gives
 * value equality and copy. Every key is nullable, so each caller must handle a key that was absent
 * or not a string.
 */
package me.parlor.repository.ad_keys

import me.parlor.repositoriy.firebase.ad_keys.AdMobKeySet

data class ReleaseAdMobKeySet(
    override val appOpenedFullscreen: String?,
    override val interstitialTopic: String?,

    override val nativeKeyCallFooter: String?,
    override val nativeKeyCallWaitMiddle: String?,
    override val nativeKeyCallNoProfilePic: String?,

    override val nativeKeyFriendSearch: String?,
    override val nativeKeyHistoryTopScroll: String?,

    override val nativeKeyHomeFooter: String?,
    override val nativeKeyHomeTop: String?,

    override val nativeKeyMessagesCompose: String?,
    override val nativeKeyMessagesTopScroll: String?,
) : AdMobKeySet
