/*
 * Reads the signed-in user from the Parse SDK's current session and checks that user's premium
 * flag.
 */
package me.parlor.data.storage

import com.parse.ParseUser
import javax.inject.Inject
import me.parlor.domain.repository.UserRepository

class UserStorage @Inject constructor() : UserRepository {

    override suspend fun getCurrentParseUser(): ParseUser? {
        return ParseUser.getCurrentUser()
    }

    override suspend fun hasPremiumCurrentParseUser(): Boolean {
        // A missing user, or a user without the premium key, counts as not premium.
        return getCurrentParseUser()?.getBoolean(PREMIUM) ?: false
    }

    companion object {
        private const val PREMIUM = "premium"
    }
}
