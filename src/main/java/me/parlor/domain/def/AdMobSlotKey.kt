/*
 * Declares a marker annotation for types that hold ad slot keys, with the keys kept as constants
 * in its companion: a current set with lowercase-first values and an older set whose values begin
 * with a capital letter.
 */
package me.parlor.domain.def

/**
 * SOURCE retention drops the annotation from compiled output, so nothing can see it at runtime; it
 * only marks intent in source.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class AdMobSlotKey {

    companion object {

        const val KEY_AD_NATIVE_HOME_FOOTER = "nativeKeyHomeFooter"
        const val KEY_AD_INTERSTITIAL_HOME = "interstitialHome"
        const val KEY_AD_NATIVE_HOME_TOPIC_ROW1 = "nativeKeyHomeTopicRow1"
        const val KEY_AD_NATIVE_HOME_TOPIC_ROW2 = "nativeKeyHomeTopicRow2"

        const val KEY_AD_INTERSTITIAL_TOPIC = "interstitialTopic"

        const val KEY_AD_NATIVE_OTHER_PROFILE_FOOTER = "nativeKeyOtherProfileFooter"

        const val KEY_AD_NATIVE_MESSAGES_COMPOSE = "nativeKeyMessagesCompose"
        const val KEY_AD_NATIVE_MESSAGES_TOP_SCROLL = "nativeKeyMessagesTopScroll"

        const val KEY_AD_NATIVE_HISTORY_TOP_SCROLL = "nativeKeyHistoryTopScroll"

        const val KEY_AD_NATIVE_FRIEND_SEARCH = "nativeKeyFriendSearch"

        const val KEY_AD_NATIVE_CALL_FOOTER = "nativeKeyCallFooter"
        const val KEY_AD_NATIVE_CALL_NO_PROFILE_PIC = "nativeKeyCallNoProfilePic"
        const val KEY_AD_NATIVE_CALL_WAIT_MIDDLE = "nativeKeyCallWaitMiddle"

        const val KEY_AD_APP_OPEN_FULLSCREEN = "appOpenFullscreen"

        //===================
        // with old slot
        //===================

        const val OLD_KEY_AD_APP_OPEN = "AppOpen"

        const val OLD_KEY_AD_INTERSTITIAL_TOPIC = "InterstitialTopic"

        const val OLD_KEY_AD_HOME_TOP_SCROLL = "NativeKeyHomeTopScroll"
        /**
         * These values can differ from the current ones only in the case of the first letter, as
         * NativeKeyHomeFooter against nativeKeyHomeFooter, so exact string comparisons treat the
         * two sets as separate keys.
         */
        const val OLD_KEY_AD_HOME_FOOTER = "NativeKeyHomeFooter"

        const val OLD_KEY_AD_MESSAGES_TOP_SCROLL = "NativeKeyMessagesTopScroll"
        const val OLD_KEY_AD_MESSAGES_COMPOSE = "NativeKeyMessagesCompose"

        const val OLD_KEY_AD_HISTORY_TOP_SCROLL = "NativeKeyHistoryTopScroll"

        const val OLD_KEY_AD_FRIEND_SEARCH = "NativeKeyFriendSearch"

        const val OLD_KEY_AD_IN_CALL_FOOTER = "NativeKeyInCallFooter"
        const val OLD_KEY_AD_CALL_NO_PICK = "NativeKeyCallNoPick"
        const val OLD_KEY_AD_CALL_WAIT_MIDDLE = "NativeKeyCallWaitMiddle"
    }
}
