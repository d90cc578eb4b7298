package me.parlor.repositoriy.remote_conf

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the remote settings from the Parse server's config: "purchases" holds one map per
 * product, with its "id" and its "type" ("inapp" or "subs").
 */
class RemoteConfigRepository : RemoteConfigService {

    override suspend fun getPurchases(): List<PurchaseData> = withContext(Dispatchers.IO) {
        runCatching {
            com.parse.ParseConfig.get().getList<Map<String, Any?>>(KEY_PURCHASES).orEmpty().mapNotNull { item ->
                val id = item["id"] as? String ?: return@mapNotNull null
                val type = if (item["type"] == "subs") PurchaseType.SUBSCRIPTION else PurchaseType.IN_APP
                PurchaseData(id, type)
            }
        }.onFailure { Log.e(TAG, "getPurchases", it) }.getOrDefault(emptyList())
    }

    companion object {
        private const val TAG = "RemoteConfigRepository"
        private const val KEY_PURCHASES = "purchases"
    }
}
