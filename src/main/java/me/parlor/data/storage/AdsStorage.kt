/*
 * Fetches ad slots by calling the fetchAds cloud function for android and returns the result as a
 * string map.
 */
package me.parlor.data.storage

import com.parse.coroutines.callCloudFunction
import javax.inject.Inject
import me.parlor.domain.repository.AdsRepository

class AdsStorage @Inject constructor() : AdsRepository {

    override suspend fun getAdSlots(): HashMap<String, String> {
        return callCloudFunction("fetchAds",
            mapOf("os" to "android"))
    }
}
