/*
 * Converts user data between the Parse-backed wrapper, the app's ParlorUser and the Pusher
 * profile. Reading builds a new ParlorUser from the wrapper, writing copies a ParlorUser's fields
 * back onto an existing wrapper, and the third path builds a Pusher profile plus call filter.
 * Every field access goes through runSafely, so one failing field is logged and skipped (or
 * defaulted) instead of aborting the whole mapping.
 */
package me.parlor.domain.components.user

import android.util.Log
import java.util.Calendar
import me.parlor.domain.components.pusher.PusherFilter
import me.parlor.domain.components.pusher.PusherUserProfile
import me.parlor.domain.data.entity.FacesModel
import me.parlor.domain.data.entity.ParlorId
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.repositoriy.settings.models.CallFilter

object UserMapper {

    @JvmStatic
    fun mapping(parseUser: ParseUserWrapper): ParlorUser {

        val id = ParlorId(parseUser.objectId, parseUser.userId)

        // Falls back to "android" both when reading fails and when the wrapper returns null,
        // because the elvis operator covers either case.
        val os = runSafely { parseUser.os } ?: "android"
        val nickName = runSafely { parseUser.nickName }
        val pushProvider = runSafely { parseUser.pushProvider }
        val pushProviders = runSafely { parseUser.pushProviders }
        // If reading age throws, the whole expression yields null instead of a string.
        val age = runSafely { parseUser.age.toString() }
        val country = runSafely { parseUser.country }
        val gender = runSafely { parseUser.gender }
        val language = runSafely { parseUser.language }
        val celebrity = runSafely { parseUser.isCelebrity } ?: false
        val vipCelebrity = runSafely { parseUser.isVipCelebrity } ?: false
        val faces = runSafely { parseUser.faces } ?: FacesModel()
        val imageUrl = runSafely { parseUser.imageUrl }
        val enable = runSafely { parseUser.isEnable } ?: false
        val puns = runSafely { parseUser.puns }
        val isNew = runSafely { parseUser.isNew } ?: false
        val badImage = runSafely { parseUser.isBadImage } ?: false
        val rating = runSafely { parseUser.rating }
        val ratingTotal = runSafely { parseUser.ratingTotal }
        // Account age in seconds
        val timeSinceCreated: Long? = runSafely {
            val now = Calendar.getInstance().timeInMillis
            (now - parseUser.createdAt.time) / 1000
        }
        // Arguments are positional, so their order must match ParlorUser's constructor exactly;
        // the four null slots are never filled from the wrapper here.
        val instance = ParlorUser(
                os, null, null, nickName, gender, age,
                language, country, puns, null, null,
                imageUrl, pushProvider, pushProviders, faces, id,
                celebrity, vipCelebrity, isNew, enable, badImage, rating,
                ratingTotal, timeSinceCreated
        )

        Log.d("newAuth_CUM", "mapping: $instance")

        return instance
    }

    @JvmStatic
    fun mapping(parseUser: ParseUserWrapper, parlorUser: ParlorUser) {

        runSafely { parseUser.setNicName(parlorUser.nickName) }

        runSafely { parseUser.puns = parlorUser.profileName }

        runSafely { parseUser.setFieldAge(parlorUser.age) }

        runSafely { parseUser.setOs() }

        runSafely { parseUser.country = parlorUser.getCountry() }

        runSafely { parseUser.setFieldGender(parlorUser.getGender()) }

        runSafely { parseUser.language = parlorUser.getLanguage() }

        runSafely { parseUser.faces = parlorUser.getFaces() }

        runSafely { parseUser.setProfileImageUrl(parlorUser.getImgUrl()) }

        // Runs after the previous call, so when both succeed the profile photo URL is the value
        // written last.
        runSafely { parseUser.setProfileImageUrl(parlorUser.getProfilePhotoUrl()) }

        Log.d("newAuth_CUM", "mapping: $parseUser")
    }

    @JvmStatic
    fun createPusherUserProfile(parlorUser: ParlorUser, callFilter: CallFilter): PusherUserProfile {
        // Unlike the other fields, a missing id is not tolerated: it throws before any profile is
        // built.
        val parlorId = parlorUser.parlorId ?: throw IllegalArgumentException("ParlorId is null")

        val pusherUserProfile = PusherUserProfile(parlorId)

        runSafely { pusherUserProfile.setLanguage(parlorUser.getLanguage()) }

        runSafely { pusherUserProfile.nickName = parlorUser.nickName }

        runSafely { pusherUserProfile.pictureUrl = parlorUser.getImgUrl() }

        runSafely { pusherUserProfile.setBadImage(parlorUser.badImage) }

        runSafely { pusherUserProfile.setRating(parlorUser.rating) }

        runSafely { pusherUserProfile.ratingTotal = parlorUser.ratingTotal }

        runSafely { pusherUserProfile.age = parlorUser.age }

        runSafely { pusherUserProfile.country = parlorUser.getCountry() }

        runSafely { pusherUserProfile.gender = parlorUser.getGender() }

        runSafely { pusherUserProfile.signUpAge = parlorUser.signUpAge }

        // The age range is sent only when the filter is filled; for example from 18 and to 30
        // becomes Age(18, 30), otherwise no age limit is sent.
        val age: PusherFilter.Age? =
                if (callFilter.age.isFill)
                    PusherFilter.Age(callFilter.age.from, callFilter.age.to)
                else
                    null

        // Not wrapped in runSafely, so a failure while building the filter propagates to the
        // caller.
        pusherUserProfile.setmFilters(PusherFilter(callFilter.gender.toString(), age))

        return pusherUserProfile
    }

    // Runs the action, logging any failure and returning null in that case
    private fun <T> runSafely(action: () -> T): T? {
        val result = runCatching(action)
        result.exceptionOrNull()?.let {
            Log.e("UserMapper", "Error: $it")
        }

        // Returns null both on failure and when the action itself returned null, so callers cannot
        // tell the two apart.
        return result.getOrNull()
    }
}
