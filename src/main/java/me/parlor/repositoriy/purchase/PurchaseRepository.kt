/*
 * Wraps the Play Billing client to load the offers listed by remote config, turn them into display
 * models, track which products the user owns and start purchase flows. connect builds the client,
 * and a successful setup starts one init job: it loads product details per type, builds the
 * models, then restores purchases. Owned product ids reach activeOffers from both the purchase
 * listener and the restore queries. updateActiveOffers then marks models current and enabled,
 * republishes the offers and pushes premium status to the current Parse user. state and disconnect
 * clear every cache first, so each new connection starts from empty lists.
 */
package me.parlor.repositoriy.purchase

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.parlor.analytics.data.tracker.PremiumAnalyticsTracker
import me.parlor.repositoriy.parse.tables.ParseUserWrapper
import me.parlor.repositoriy.remote_conf.PurchaseData
import me.parlor.repositoriy.remote_conf.PurchaseType
import me.parlor.repositoriy.remote_conf.RemoteConfigService
import me.parlor.util.extentions.copyOf

class PurchaseRepository @Inject constructor(
    private val context: Context,
    private val remoteConfig: RemoteConfigService,
    private val analytics: PremiumAnalyticsTracker
) : PurchaseService {

    companion object {
        private const val TAG: String = "PurchaseRepository"
    }

    private var billingClient: BillingClient? = null
    /**
     * Set to true by updateActiveOffers once any owned product id is known; no code here sets it
     * back to false.
     */
    override var hasPurchase: Boolean = false
    private var initJob: Job? = null
    /**
     * Registered by state. It receives false on errors and disconnects, and the ownership result
     * at the end of restorePurchases, which then clears it.
     */
    private var stateLambda: ((Boolean) -> Unit)? = null
    private val _offers = MutableStateFlow<List<PurchaseModel>>(emptyList())
    override val offers: StateFlow<List<PurchaseModel>> = _offers
    private val _hasPremium = MutableStateFlow(false)
    override val hasPremium: StateFlow<Boolean> = _hasPremium.asStateFlow()
    /**
     * Keeps the raw ProductDetails so launchBillingFlow can find them by product id; cachedModels
     * below is the UI list, rewritten in place by updateActiveOffers.
     */
    private val cachedOffers = mutableListOf<ProductDetails>()
    private val cachedModels = mutableListOf<PurchaseModel>()
    /**
     * Product ids of purchases in the PURCHASED state only; pending purchases never enter it.
     */
    private var activeOffers: List<String> = emptyList()

    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // Replaces rather than appends: an update holding one purchased and one pending
                // purchase leaves only the purchased one's product ids.
                activeOffers = purchases
                    ?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                    ?.flatMap { it.products } ?: emptyList()
                updateActiveOffers()
                CoroutineScope(Dispatchers.Default).launch {
                    // Premium here follows the id list just set, not hasPurchase.
                    _hasPremium.emit(activeOffers.isNotEmpty())
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                // Cancel and other errors report false but keep the callback registered.
                stateLambda?.invoke(false)
            }

            else -> {
                stateLambda?.invoke(false)
            }
        }
    }

    private val connectionCallback = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The null check stops a repeated setup callback from starting a second init; a
                // disconnect clears initJob so the next successful setup runs init again.
                if (initJob == null) {
                    initJob = CoroutineScope(Dispatchers.Default).launch {
                        // Init finishes before the restore starts, so the models exist when
                        // ownership flags are applied. restorePurchases launches its own job,
                        // which this one does not wait for.
                        initPurchases(remoteConfig.getPurchases())
                        restorePurchases()
                    }
                }
                Log.d(TAG, "onBillingSetupFinished")
            }
        }

        override fun onBillingServiceDisconnected() {
            stateLambda?.invoke(false)
            initJob?.cancel()
            initJob = null
            Log.e(TAG, "onBillingServiceDisconnected")
        }
    }

    /**
     * The setup result arrives later in connectionCallback, so the client is not ready when this
     * returns.
     */
    override fun connect() {
        billingClient =
            BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()
        billingClient?.startConnection(connectionCallback)
    }

    private suspend fun initPurchases(purchaseData: List<PurchaseData>) = coroutineScope {
        val groupedProducts = purchaseData.groupBy { it.type }
        // One query runs concurrently per product type. Two subscriptions and one in-app product
        // give two queries, whose lists are concatenated.
        val details = groupedProducts.map { (_, data) ->
            async { loadProducts(data) }
        }.map { it.await() }.flatten()
        cachedOffers.addAll(details)

        // If model building throws, no models are added, but cachedOffers still holds the details.
        cachedModels.addAll(processProducts(details).getOrNull() ?: emptyList())
        updateActiveOffers()
        _offers.emit(cachedModels.sortedByDescending { it.type })
        details
    }

    override fun state(action: (Boolean) -> Unit) {
        clearCache()
        stateLambda = action
        connect()
        // Right after connect the connection is still being set up, so this usually reports false
        // now and the restore result later through stateLambda.
        if (billingClient?.isReady == true) {
            action(hasPurchase)
            stateLambda = null
        } else {
            action(false)
        }
    }

    private fun buildDetailsQuery(params: List<PurchaseData>): List<QueryProductDetailsParams.Product> {
        return params.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it.id)
                .setProductType(it.type.mapToBillingType())
                .build()
        }
    }

    /**
     * Resumes with the list from the callback; the billing result code is not checked.
     */
    private suspend fun loadProducts(data: List<PurchaseData>): List<ProductDetails> =
        suspendCoroutine { cont ->
            billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(buildDetailsQuery(data))
                    .build()
            ) { _, productDetailsList ->
                runCatching {
                    Log.d(TAG, "loadProducts: $productDetailsList")
                    cont.resume(productDetailsList)
                }.onFailure {
                    Log.e(TAG, "loadProducts: $it")
                }
            }
        }

    /**
     * Builds every in-app model, then one yearly model (paired with the monthly plan as
     * lowerDetails when both exist), then the monthly model. Only the first subscription of each
     * period is used. Monthly and yearly subs plus one in-app product give three models: in-app,
     * year-with-month, month.
     */
    private fun processProducts(products: List<ProductDetails>) = runCatching {
        val purchaseModels = mutableListOf<PurchaseModel>()

        val inApp = products.filter { it.productType == "inapp" }
        purchaseModels.addAll(inApp.map(PurchaseModel::from))

        val subs = products.filter { it.productType == "subs" }
        val monthPrice =
            subs.firstOrNull { with(PurchaseModel) { it.baseSubsPricingPhase() }?.billingPeriod == BillingPeriod.MONTH.value }
        val yearPrice =
            subs.firstOrNull { with(PurchaseModel) { it.baseSubsPricingPhase() }?.billingPeriod == BillingPeriod.YEAR.value }

        if (yearPrice != null) {
            val model = monthPrice?.let {
                PurchaseModel.from(
                    entity = yearPrice,
                    lowerDetails = monthPrice
                )
            } ?: PurchaseModel.from(yearPrice)
            purchaseModels.add(model)
        }
        monthPrice?.let(PurchaseModel::from)?.let(purchaseModels::add)

        purchaseModels
    }.onFailure {
        Log.e(TAG, "processProducts: $it", it)
    }

    /**
     * Queries both product types concurrently, and each fetch waits for its model update. It then
     * publishes hasPurchase, syncs the Parse user and delivers the result once on the main thread.
     */
    override fun restorePurchases(): Job {
        return CoroutineScope(Dispatchers.Default).launch {
            val queryInAppPurchases = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
            val querySubsPurchases = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            awaitAll(
                async { fetchPurchases(queryInAppPurchases) },
                async { fetchPurchases(querySubsPurchases) }
            )

            _hasPremium.emit(hasPurchase)
            updatePremiumState()

            withContext(Dispatchers.Main) {
                stateLambda?.invoke(hasPurchase)
                stateLambda = null
            }
        }
    }

    private suspend fun fetchPurchases(queryPurchases: QueryPurchasesParams) {
        val result = billingClient?.queryPurchasesAsync(queryPurchases) ?: return
        val purchases = result.purchasesList
            .filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        Log.d(TAG, "restorePurchases: ${purchases}")
        if (purchases.isEmpty()) return
        // Appends, so ids from the in-app and subscription queries accumulate; a duplicate id does
        // not matter, since only contains is used later.
        activeOffers += purchases.flatMap { it.products }
        updateActiveOffers().join()
    }

    /**
     * Returns early when no ids are owned, leaving the models and hasPurchase unchanged.
     */
    private fun updateActiveOffers() = CoroutineScope(Dispatchers.Default).launch {
        if (activeOffers.isEmpty()) {
            return@launch
        }
        hasPurchase = true
        // Maps a copy, because cachedModels is cleared and refilled just below.
        val activeState = processActiveState(cachedModels.copyOf())
        val enabledState = processEnableState(activeState)
        cachedModels.clear()
        cachedModels.addAll(enabledState)
        _offers.emit(cachedModels.sortedByDescending { it.type })
        updatePremiumState()
    }

    private fun processActiveState(models: List<PurchaseModel>) = models.map {
        // isCurrent is set by an exact product id match.
        it.copy(isCurrent = activeOffers.contains(it.productId))
    }

    private fun processEnableState(models: List<PurchaseModel>): List<PurchaseModel> {
        val activeModel = models.firstOrNull(PurchaseModel::isCurrent) ?: return models
        // With an active monthly plan, the other subscription plans are disabled
        return if (activeModel.period == BillingPeriod.MONTH) {
            models.map {
                it.copy(
                    isEnable = !(it.period != BillingPeriod.MONTH && it.type != PurchaseType.IN_APP)
                )
            }
        } else {
            // Any other current plan leaves every model enabled.
            models.map { it.copy(isEnable = true) }
        }
    }

    override fun launchBillingFlow(activity: Activity, purchase: PurchaseModel) {
        // Returns silently when the details aren't cached, for example before init finishes or
        // after clearCache.
        val model = cachedOffers.firstOrNull { it.productId == purchase.productId } ?: return

        // Tracked when the flow is launched, whether or not the purchase completes.
        analytics.trackPremiumOfferPurchased(getProductType(purchase))

        // A blank token leaves the offer token unset on the product params.
        val offerToken = purchase.productToken
        val productDetailsParamsList = listOf(
            BillingFlowParams
                .ProductDetailsParams
                .newBuilder()
                .setProductDetails(model)
                .also { if (offerToken.isNotBlank()) it.setOfferToken(offerToken) }
                .build()
        )

        val billingFlowParams = BillingFlowParams
            .newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient?.launchBillingFlow(activity, billingFlowParams)
    }

    private fun getProductType(purchase: PurchaseModel): String {
        // In-app means lifetime; otherwise the label follows the period, and an unknown period
        // gives an empty string.
        return when {
            purchase.type == PurchaseType.IN_APP -> "lifetime"
            purchase.period == BillingPeriod.MONTH -> "monthly"
            purchase.period == BillingPeriod.YEAR -> "annual"
            else -> ""
        }
    }

    override fun disconnect() {
        billingClient?.endConnection()
        clearCache()
    }

    /**
     * Dropping the callback and cancelling init keeps results of the previous session from
     * reaching the next caller.
     */
    private fun clearCache() {
        activeOffers = emptyList()
        _hasPremium.value = false
        stateLambda = null
        cachedOffers.clear()
        cachedModels.clear()
        initJob?.cancel()
        initJob = null
    }

    private fun PurchaseType.mapToBillingType(): String {
        // Covers both PurchaseType values, so adding a value breaks this when until it is mapped.
        return when (this) {
            PurchaseType.IN_APP -> BillingClient.ProductType.INAPP
            PurchaseType.SUBSCRIPTION -> BillingClient.ProductType.SUBS
        }
    }

    private fun updatePremiumState() {
        val user = ParseUserWrapper.getCurrentUser()
        // The user is saved only when setPremium returns true; with no current user, nothing
        // happens.
        if (user?.setPremium(hasPurchase) == true) {
            Log.d(TAG, "_hasPremium: ${hasPurchase}")
            user.saveInBackground()
        }
    }

}
