package me.parlor.domain.repository

import com.parse.ParseUser

/**
 * The signed-in Parse user.
 */
interface UserRepository {
    /** Null when nobody is signed in. */
    suspend fun getCurrentParseUser(): ParseUser?

    suspend fun hasPremiumCurrentParseUser(): Boolean
}
