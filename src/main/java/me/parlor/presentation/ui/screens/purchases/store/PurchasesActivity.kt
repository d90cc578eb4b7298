/*
 * Shows Google Play in-app products, lets the user buy one and consumes each completed purchase so
 * it can be bought again. Each onStart builds a new BillingClient and connects it. When setup
 * succeeds, the product ids from the view model are queried and their details are shown in the
 * list. Tapping an item launches the billing flow, and the result arrives at the purchases
 * listener. That listener consumes each purchased item on the view model's scope, then reports it
 * to the view model. The connection is ended in onStop, so billingClient is only usable between
 * onStart and onStop.
 */
package me.parlor.presentation.ui.screens.purchases.store

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import me.parlor.app.ParlorApp
import me.parlor.databinding.ActivityPurchasesBinding
import me.parlor.domain.data.Status
import me.parlor.presentation.ui.screens.purchases.adapter.SkuDetailsAdapter
import me.parlor.presentation.ui.screens.purchases.history.PurchasesHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class PurchasesActivity : AppCompatActivity() {

    companion object {
        /**
         * Read in initUI: true hides the history button, while false or a missing extra shows it.
         */
        const val KEY_EXTRA_IS_STORE_MODE = "KEY_EXTRA_IS_STORE_MODE"
        const val KEY_EXTRA_SKU_DETAILS = "KEY_EXTRA_SKU_DETAILS"
        private const val TAG = "PurchasesActivity"
        /**
         * Milliseconds to wait before reconnecting after the billing service disconnects.
         */
        private const val LOST_CONNECTION_RETRY_DELAY = 5000L

        /**
         * Adds no mode extra, so initUI treats the screen as not in store mode and shows the
         * history button.
         */
        fun create(context: Context) = Intent(context, PurchasesActivity::class.java)

        fun create(context: Context, isStoreMode: Boolean) =
            Intent(context, PurchasesActivity::class.java)
                .apply { putExtra(KEY_EXTRA_IS_STORE_MODE, isStoreMode) }

    }

    /**
     * Must be injected before viewModel is first read, which is why onCreate injects before
     * calling initUI.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private val viewModel: PurchasesViewModel by viewModels { factory }
    /**
     * Built at construction, but its callback purchaseProduct needs billingClient, which only
     * exists after onStart.
     */
    private val adapter = SkuDetailsAdapter(this::purchaseProduct)
    private val purchasesUpdatedListener = BoundPurchasesUpdatedListener()
    private val billingClientStateListener = BoundClientStateListener()

    private lateinit var binding: ActivityPurchasesBinding
    /**
     * Reassigned with a fresh client on every onStart; reading it before the first onStart throws.
     */
    lateinit var billingClient: BillingClient

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to come first so the view model factory is set when initUI touches
        // viewModel.
        ParlorApp.get().getAppComponent().plusApp().inject(this)

        binding = ActivityPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.include.myToolbar)

        initUI()
    }

    override fun onStart() {
        super.onStart()
        // A new client is built each time because onStop ended the previous one's connection.
        billingClient = BillingClient.newBuilder(this)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()

        connectToGooglePlay()
    }

    private fun initUI() {
        val isStoreMode = intent.getBooleanExtra(KEY_EXTRA_IS_STORE_MODE, false)

        if (!isStoreMode) {
            binding.historyButton.visibility = View.VISIBLE
            binding.historyButton.setOnClickListener {
                startActivity(PurchasesHistoryActivity.create(this))
            }
        } else binding.historyButton.visibility = View.GONE

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            binding.include.myToolbar.setNavigationOnClickListener { finish() }
        }

        // The counts are requested once; both observers then update their text views only on
        // SUCCESS results, ignoring other states.
        viewModel.loadPurchasesCount()
        viewModel.observePoints().observe(this) {
            if (it.status == Status.SUCCESS)
                binding.coinsCountTextView.text = it.data?.count.toString()
        }

        viewModel.observeVipCredits().observe(this) {
            if (it.status == Status.SUCCESS)
                binding.creditsCountTextView.text = it.data?.count.toString()
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PurchasesActivity, LinearLayoutManager.VERTICAL, false)
            adapter = this@PurchasesActivity.adapter
        }
    }

    /**
     * An OK response here only means the purchase dialog opened; the actual outcome is delivered
     * later to BoundPurchasesUpdatedListener.
     */
    private fun purchaseProduct(skuDetails: SkuDetails) {
        val purchaseParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails).build()

        val responseCode = billingClient.launchBillingFlow(this, purchaseParams).responseCode

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "launching billing flow was successful")
                viewModel.onLaunchedBillingFlow(skuDetails)
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.d(TAG, "launching billing flow, SERVICE_DISCONNECTED, connecting again...")
                // Only the connection is restarted; the purchase is not relaunched, so the user
                // has to tap the product again.
                connectToGooglePlay()
            }

            else -> Toast.makeText(
                this,
                "There was an error with purchasing product: $responseCode",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Suspends until consumption finishes, so callers handle purchases one at a time. Pending or
     * unspecified purchases return early and are neither consumed nor reported.
     */
    private suspend fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "purchase is not completed yet, state: ${purchase.purchaseState}")
            return
        }
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // The consume call runs on the IO dispatcher under the view model scope's context, and
        // this function suspends until its result is back.
        val consumeResult: ConsumeResult = withContext(viewModel.viewModelScope.coroutineContext) {
            withContext(Dispatchers.IO) {
                billingClient.consumePurchase(consumeParams)
            }
        }

        if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // The returned LiveData is observed with this activity as owner; the progress bar is
            // visible only while the status is LOADING.
            viewModel.onProductPurchased(purchase).observe(this) {
                binding.purchaseProgress.visibility =
                    if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            }
        } else {
            Toast.makeText(
                this,
                "Error. ConsumeResult is " + consumeResult.billingResult.responseCode,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * The setup result arrives asynchronously in BoundClientStateListener.
     */
    private fun connectToGooglePlay() {
        billingClient.startConnection(billingClientStateListener)
    }

    /**
     * Requests details for every product id the view model lists, as one-time in-app items.
     */
    private fun queryAvailableProducts() {
        val skuDetailsParamsBuilder = SkuDetailsParams.newBuilder()
        val productList = viewModel.getAllProductIds()
        skuDetailsParamsBuilder.setSkusList(productList).setType(BillingClient.SkuType.INAPP)

        Log.d(TAG, "querySkuDetailsAsync...")
        billingClient.querySkuDetailsAsync(skuDetailsParamsBuilder.build()) { _, skuDetailsList ->
            runOnUiThread {
                if (skuDetailsList?.isNotEmpty() == true) {
                    Log.d(TAG, "showing available products")
                    adapter.updateDataset(viewModel.getAvailableProductList(), skuDetailsList)
                } else {
                    Log.d(TAG, "no products to be shown")
                }
            }
        }
    }

    /**
     * Ending the connection before super.onStop pairs with the rebuild in onStart.
     */
    override fun onStop() {
        billingClient.endConnection()
        super.onStop()
    }

    private inner class BoundClientStateListener : BillingClientStateListener {
        /**
         * Only an OK setup leads to a product query; any other code is dropped without a log or
         * retry.
         */
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d(TAG, "launching billing setup was successful")
                queryAvailableProducts()
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.d(TAG, "onBillingServiceDisconnected")
            // The retry is posted through a view so it runs on the main thread after 5000 ms.
            // Every disconnect schedules its own attempt.
            binding.coinsCountTextView.postDelayed({
                Log.d(TAG, "onBillingServiceDisconnected: trying to connect again")
                connectToGooglePlay()
            }, LOST_CONNECTION_RETRY_DELAY)
        }
    }

    // Receives purchase updates from the billing client and consumes each successful purchase.
    inner class BoundPurchasesUpdatedListener : PurchasesUpdatedListener {
        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: List<Purchase>?
        ) {
            // Both conditions must hold: an OK code with a null list falls through to the error
            // log branch below.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                Log.d(TAG, "PurchasesUpdatedListener was called. Status OK")
                // One coroutine walks the whole list, so with two purchases the second is consumed
                // only after the first handlePurchase returns.
                viewModel.viewModelScope.launch {
                    for (purchase in purchases) {
                        handlePurchase(purchase)
                    }
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                // The user cancelled the purchase flow.
                Log.i(TAG, "user cancelling the purchase flow...")
            } else {
                // Any other error code.
                Log.e(TAG, "there was an error with the purchase flow...")
            }
        }
    }
}
