/*
 * Reads one stored ad slot value from the named preferences by its key, returning null when
 * nothing is stored under it.
 */
package me.parlor.domain.usecase.ads

import android.content.SharedPreferences

import javax.inject.Inject
import javax.inject.Named

class GetAdSlotByKeyUseCase @Inject constructor(
    @Named("PARLOR")
    private val preferences: SharedPreferences
) {
    operator fun invoke(adMobSlotKey: String): String? {
        return preferences.getString(adMobSlotKey, null)
    }
}
