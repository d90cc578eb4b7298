/*
 * Drives the store screen by exposing product lists from the purchase manager, loading the points
 * and VIP credit balances into LiveData, and reporting the result of recording a completed
 * purchase. onLaunchedBillingFlow must be called before billing starts, because onProductPurchased
 * looks up the price saved then by SKU id. Each asynchronous call runs on the io scheduler,
 * delivers on the main thread and is added to compositeDisposable.
 */
package me.parlor.presentation.ui.screens.purchases.store

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.parlor.domain.components.purchase.store.IPurchaseManager
import me.parlor.domain.data.DataStatus
import me.parlor.domain.data.entity.PurchaseItem
import me.parlor.domain.data.entity.PurchaseProduct
import me.parlor.presentation.ui.base.BaseViewModel

class PurchasesViewModel(private val purchaseManager: IPurchaseManager) : BaseViewModel() {

    companion object {
        private const val TAG = "PurchasesViewModel"
    }

    private val pointsCountLiveData = MutableLiveData<DataStatus<PurchaseItem>>()
    private val vipCreditsCountLiveData = MutableLiveData<DataStatus<PurchaseItem>>()

    /**
     * Maps a SKU id to its display price at launch, and entries are only added or overwritten, so
     * a second launch of the same SKU replaces its price.
     */
    private val launchedPurchasesSkuToPriceMap = LinkedHashMap<String, String>()

    fun getAllProductIds(): List<String> = purchaseManager.getAllProductsList()

    fun getAvailableProductList(): List<PurchaseProduct> = purchaseManager.getAvailablePointsList()


    fun loadPurchasesCount() {

        // Failures become DataStatus.error values, so the LiveData receives a status instead of
        // the stream ending with an error.
        compositeDisposable.add(purchaseManager.fetchPointsCount()
                .map { DataStatus.success(it) }
                .onErrorReturn { DataStatus.error<PurchaseItem>("error in purchaseManager.fetchPointsCount()", null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    pointsCountLiveData.postValue(it)
                })

        // Runs independently of the points request, so either result may be posted first.
        compositeDisposable.add(purchaseManager.fetchVipCreditsCount()
                .map { DataStatus.success(it) }
                .onErrorReturn { DataStatus.error<PurchaseItem>("error in purchaseManager.fetchVipCreditsCount()", null) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    vipCreditsCountLiveData.postValue(it)
                })
    }


    fun onLaunchedBillingFlow(skuDetails: SkuDetails) {

        launchedPurchasesSkuToPriceMap.put(skuDetails.sku, skuDetails.price)
    }

    /**
     * Returns a new LiveData on each call and reports only the first SKU of the purchase, with the
     * price stored for it; if that SKU was never launched here, the price passed is null.
     */
    fun onProductPurchased(purchase: Purchase): MutableLiveData<DataStatus<Boolean>> {
        val resultLiveData = MutableLiveData<DataStatus<Boolean>>()

        if (!purchase.skus.isEmpty()) {

            val productId = purchase.skus[0]
            val currencyPrice = launchedPurchasesSkuToPriceMap[productId]

            // Observers see loading on subscription, set directly by doOnSubscribe and again from
            // startWith. That is followed by success(true) once the manager's completable
            // finishes, or by an error status carrying the message.
            compositeDisposable.add(purchaseManager.purchaseProduct(currencyPrice, productId)
                    .andThen(Single.just(DataStatus.success(true)))
                    .doOnSuccess { Log.e(TAG, "product was purchased, id $productId") }
                    .doOnError { Log.e(TAG, "Error in onProductPurchased, ${it.localizedMessage}") }
                    .onErrorReturn { error ->
                        DataStatus.error("Error in onProductPurchased, ${error.localizedMessage}", null)
                    }
                    .toObservable()
                    .startWith(DataStatus.loading(null))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { resultLiveData.value = DataStatus.loading(null) }
                    .subscribe {
                        resultLiveData.postValue(it)
                    })

        } else {
            // Set synchronously, so observers get the error at once when the purchase has no SKUs.
            resultLiveData.value = DataStatus.error("no purchased sku", null)
        }

        return resultLiveData
    }


    fun observePoints(): MutableLiveData<DataStatus<PurchaseItem>> {
        return pointsCountLiveData
    }

    fun observeVipCredits(): MutableLiveData<DataStatus<PurchaseItem>> {
        return vipCreditsCountLiveData
    }
}
