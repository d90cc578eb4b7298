package me.parlor.domain.repository

/**
 * The ad units that the server assigns to the app's ad slots, by slot name.
 */
interface AdsRepository {
    suspend fun getAdSlots(): HashMap<String, String>
}
