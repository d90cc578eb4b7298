package me.parlor.repositoriy.remote_conf

enum class PurchaseType { IN_APP, SUBSCRIPTION }

/** A product that the store offers: its store id and whether it is bought once or subscribed. */
data class PurchaseData(val id: String, val type: PurchaseType)

interface RemoteConfigService {

    /** The products on sale, as the server's config lists them; empty when it cannot be read. */
    suspend fun getPurchases(): List<PurchaseData>
}
