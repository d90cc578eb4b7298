/*
 * Fetches ad unit keys through a gateway on an io thread and saves them in SharedPreferences, then
 * serves each key from there, with a fallback value when none is stored. activate starts the
 * fetch. The getters read the preferences at call time, so before any successful fetch they return
 * the fallback set's values and afterwards the stored ones, which survive restarts. A failed fetch
 * only logs, and it leaves earlier stored keys in place.
 */
package me.parlor.repositoriy.firebase.ad_keys

import android.content.SharedPreferences
import android.util.Log
import io.reactivex.schedulers.Schedulers

class AdMobConfiguration(
    private val gateway: AdMobConfigurationGateway,
    private val preferences: SharedPreferences,
    private val fallback: FallbackAdMobKeySet
) {

    companion object {

        private val TAG = "AdMobConfiguration"

        /**
         * These are the preference names that persist writes and the getters read. Renaming one
         * leaves values saved under the old name unread, so that getter returns its fallback until
         * the next fetch.
         */
        private const val KEY_AD_MESSAGES_TOP_SCROLL = "NativeKeyMessagesTopScroll"
        private const val KEY_AD_CALL_WAIT_MIDDLE = "NativeKeyCallWaitMiddle"
        private const val KEY_AD_MESSAGES_COMPOSE = "NativeKeyMessagesCompose"
        private const val KEY_AD_IN_CALL_FOOTER = "NativeKeyInCallFooter"
        private const val KEY_AD_CALL_NO_PICK = "NativeKeyCallNoPick"
        private const val KEY_AD_HOME_TOP_SCROLL = "NativeKeyHomeTopScroll"
        private const val KEY_AD_HOME_FOOTER = "NativeKeyHomeFooter"
        private const val KEY_AD_HISTORY_TOP_SCROLL = "NativeKeyHistoryTopScroll"
        private const val KEY_AD_FRIEND_SEARCH = "NativeKeyFriendSearch"
        private const val KEY_AD_INTERSTITIAL_TOPIC = "InterstitialTopic"
        private const val KEY_AD_APP_OPEN = "AppOpen"
    }

    /**
     * Each call starts a separate fetch. The returned Disposable is not kept. Since no observeOn
     * is applied, persist and the error log run on the io scheduler.
     */
    fun activate() {

        gateway.resolve()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {

                Log.i(TAG, "Initializing $TAG...")
            }
            .subscribe(this::persist) {

                Log.e(TAG, "Ad subscription failed!", it)
            }
    }

    /**
     * Writes all eleven keys in one editor transaction. commit blocks until the write finishes,
     * and here it runs on the io thread started by activate.
     */
    private fun persist(keySet: AdMobKeySet) {

        preferences
            .edit().apply {

                // If a keySet field is null, putString with null removes that preference, so the
                // matching getter returns its fallback again.
                putString(KEY_AD_MESSAGES_TOP_SCROLL, keySet.nativeKeyMessagesTopScroll)
                putString(KEY_AD_CALL_WAIT_MIDDLE, keySet.nativeKeyCallWaitMiddle)
                putString(KEY_AD_MESSAGES_COMPOSE, keySet.nativeKeyMessagesCompose)
                putString(KEY_AD_IN_CALL_FOOTER, keySet.nativeKeyCallFooter)
                putString(KEY_AD_CALL_NO_PICK, keySet.nativeKeyCallNoProfilePic)
                putString(KEY_AD_HOME_TOP_SCROLL, keySet.nativeKeyHomeTop)
                putString(KEY_AD_HOME_FOOTER, keySet.nativeKeyHomeFooter)
                putString(KEY_AD_HISTORY_TOP_SCROLL, keySet.nativeKeyHistoryTopScroll)
                putString(KEY_AD_FRIEND_SEARCH, keySet.nativeKeyFriendSearch)
                putString(KEY_AD_INTERSTITIAL_TOPIC, keySet.interstitialTopic)
                putString(KEY_AD_APP_OPEN, keySet.appOpenedFullscreen)
            }
            .commit()
    }

    /**
     * Example: before any fetch this returns fallback.nativeKeyMessagesTopScroll; once persist has
     * stored a value under NativeKeyMessagesTopScroll, it returns that value.
     */
    val nativeKeyMessagesTopScroll: String get() = get(KEY_AD_MESSAGES_TOP_SCROLL, fallback.nativeKeyMessagesTopScroll)

    val nativeKeyWaitMiddle: String get() = get(KEY_AD_CALL_WAIT_MIDDLE, fallback.nativeKeyCallWaitMiddle)

    val nativeKeyMessagesCompose: String get() = get(KEY_AD_MESSAGES_COMPOSE, fallback.nativeKeyMessagesCompose)

    val nativeKeyInCallFooter: String get() = get(KEY_AD_IN_CALL_FOOTER, fallback.nativeKeyCallFooter)

    val nativeKeyCallNoPick: String get() = get(KEY_AD_CALL_NO_PICK, fallback.nativeKeyCallNoProfilePic)

    val nativeKeyHomeTopScroll: String get() = get(KEY_AD_HOME_TOP_SCROLL, fallback.nativeKeyHomeTop)

    val nativeKeyHomeFooter: String get() = get(KEY_AD_HOME_FOOTER, fallback.nativeKeyHomeFooter)

    val nativeKeyHistoryTopScroll: String get() = get(KEY_AD_HISTORY_TOP_SCROLL, fallback.nativeKeyHistoryTopScroll)

    val nativeKeyFriendSearch: String get() = get(KEY_AD_FRIEND_SEARCH, fallback.nativeKeyFriendSearch)

    val interstitialTopicKey: String get() = get(KEY_AD_INTERSTITIAL_TOPIC, fallback.interstitialTopic)

    val onAppOpenedFullscreenAdKey: String get() = get(KEY_AD_APP_OPEN, fallback.appOpenFullscreen)

    private fun get(key: String, fallback: String) : String {

        // The !! cannot fail. An absent key yields the non-null fallback, and SharedPreferences
        // removes a key rather than storing a null string.
        return preferences.getString(key, fallback)!!
    }
}
