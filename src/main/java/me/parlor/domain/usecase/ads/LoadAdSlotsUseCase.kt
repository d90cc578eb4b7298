/*
 * Fetches ad slot identifiers from the ads repository and copies a fixed set of them into the
 * named preferences, where GetAdSlotByKeyUseCase reads them back by key. When the repository
 * returns null, preferences stay untouched and null is returned. Otherwise the old capitalised
 * keys are removed first, then the current keys are written in a second edit.
 */
package me.parlor.domain.usecase.ads

import android.content.SharedPreferences

import androidx.core.content.edit

import java.util.HashMap

import javax.inject.Inject
import javax.inject.Named

import me.parlor.domain.repository.AdsRepository

class LoadAdSlotsUseCase @Inject constructor(
    private val adsRepository: AdsRepository,
    @Named("PARLOR")
    private val preferences: SharedPreferences
) {
    suspend operator fun invoke(): HashMap<String, String?>? {
        val adSlots = adsRepository.getAdSlots()
        // Both edits run only inside this let, so a null result from the repository leaves every
        // stored slot as it was.
        adSlots?.let {
            // Drop slot keys stored under the former key names
            preferences.edit {
                remove("NativeKeyMessagesTopScroll")
                remove("NativeKeyCallWaitMiddle")
                remove("NativeKeyMessagesCompose")
                remove("NativeKeyInCallFooter")
                remove("NativeKeyCallNoPick")
                remove("NativeKeyHomeTopScroll")
                remove("NativeKeyHomeFooter")
                remove("NativeKeyHistoryTopScroll")
                remove("NativeKeyFriendSearch")
                remove("InterstitialTopic")
                remove("AppOpen")
            }

            // With commit = true the edit is written synchronously before invoke returns, while
            // the removal edit above uses the default asynchronous apply.
            preferences.edit(
                commit = true
            ) {
                // A key missing from the map gives null, and putString with a null value removes
                // that key, so a slot absent from the response clears any stale stored value.
                putString("appOpenFullscreen", it["appOpenFullscreen"])
                putString("interstitialHome", it["interstitialHome"])
                putString("interstitialTopic", it["interstitialTopic"])

                putString(
                    "nativeKeyCallFooter",
                    it["nativeKeyCallFooter"]
                )
                putString(
                    "nativeKeyCallNoProfilePic",
                    it["nativeKeyCallNoProfilePic"]
                )
                putString(
                    "nativeKeyCallWaitMiddle",
                    it["nativeKeyCallWaitMiddle"]
                )
                putString(
                    "nativeKeyFriendSearch",
                    it["nativeKeyFriendSearch"]
                )
                putString(
                    "nativeKeyHistoryTopScroll",
                    it["nativeKeyHistoryTopScroll"]
                )
                putString(
                    "nativeKeyHomeFooter",
                    it["nativeKeyHomeFooter"]
                )
                putString(
                    "nativeKeyHomeTopicRow1",
                    it["nativeKeyHomeTopicRow1"]
                )
                putString(
                    "nativeKeyHomeTopicRow2",
                    it["nativeKeyHomeTopicRow2"]
                )
                putString(
                    "nativeKeyMessagesCompose",
                    it["nativeKeyMessagesCompose"]
                )
                putString(
                    "nativeKeyMessagesTopScroll",
                    it["nativeKeyMessagesTopScroll"]
                )
                putString(
                    "nativeKeyOtherProfileFooter",
                    it["nativeKeyOtherProfileFooter"]
                )
            }
        }

        // Returns a new HashMap copy of the repository result, so callers get a map separate from
        // it; a null result stays null.
        return adSlots?.let { HashMap(it) }
    }
}
