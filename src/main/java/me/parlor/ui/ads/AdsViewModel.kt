/*
 * Decides whether ad slots may be requested and hands them to callbacks registered per slot key. A
 * collector started in init tracks premium status by combining a state flow with a Parse-user
 * check. loadAdSlotByKey fetches a slot only when the user lacks premium and consent allows ad
 * requests. It then stores the callback under its key, so a later premium change re-runs every
 * stored request. isLoading is raised around each load, and failures from single-slot loads are
 * posted to errorEvent.
 */
package me.parlor.ui.ads

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase
import me.parlor.domain.usecase.ads.LoadAdSlotsUseCase
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase
import me.parlor.domain.usecase.purchase.HasPremiumUseCase
import me.parlor.ui.kotlin.CoroutineScopedViewModel
import me.parlor.ui.kotlin.Event
import me.parlor.ui.kotlin.event
import me.parlor.ui.kotlin.mutable

class AdsViewModel @Inject constructor(
    private val mobileAdsConsentManager: MobileAdsConsentManager,
    private val hasPremiumUseCase: HasPremiumUseCase,
    private val hasPremiumParseUserUseCase: HasPremiumParseUserUseCase,
    private val loadAdSlotsUseCase: LoadAdSlotsUseCase,
    private val getAdSlotByKeyUseCase: GetAdSlotByKeyUseCase,
) : CoroutineScopedViewModel() {
    val errorEvent: MutableLiveData<Event<Exception>> = event()

    val isLoading: MutableLiveData<Boolean> = mutable(false)

    private var hasPremium = false

    /**
     * Holds at most one callback per slot key, because each load removes earlier entries for its
     * key before adding; changed on the main dispatcher in loadAdSlotByKey.
     */
    private val updateCallbacks: ArrayList<Pair<String, (adSlotPair: Pair<String, String>?) -> Unit>> =
        arrayListOf()

    init {
        // Observe premium state and reload registered ad slots when it changes
        viewModelScope.launch {
            hasPremiumUseCase.hasPremiumStateFlow
                .collect { hasPremiumRevenueCat ->
                    val newHasPremium = hasPremiumRevenueCat || hasPremiumParseUserUseCase()
                    // Starting from false, an emission of false reloads nothing; a switch to true
                    // reloads every registered key, and each then receives null because
                    // canRequestAds returns false.
                    val premiumStateChange = hasPremium != newHasPremium
                    hasPremium = newHasPremium

                    if (premiumStateChange) {
                        updateCallbacks.forEach { (id, callback) ->
                            loadAdSlotByKey(
                                adMobSlotKey = id,
                                callback = callback
                            )
                        }
                    }
                    if (LOG_ENABLED) Log.d(TAG, "collect hasPremium=$hasPremium")
                }
        }
    }

    private suspend fun canRequestAds(): Boolean {
        // Premium is checked first, so the consent manager is only asked here when the user has no
        // premium.
        val canRequestAds = !hasPremium && mobileAdsConsentManager.getCanRequestAds()
        if (LOG_ENABLED) Log.d(
            TAG,
            "canRequestAds=$canRequestAds, hasPremium=$hasPremium, adsConsent=" + mobileAdsConsentManager.getCanRequestAds()
        )
        return canRequestAds
    }

    fun loadAdSlots(): Job = launch {
        try {
            isLoading.postValue(true)
            if (LOG_ENABLED) Log.d(TAG, "loadAdSlots")

            // Exceptions here are not caught, unlike in loadAdSlotByKey, but finally still resets
            // isLoading.
            loadAdSlotsUseCase()
        } finally {
            isLoading.postValue(false)
        }
    }

    fun loadAdSlotByKey(adMobSlotKey: String, callback: (adSlotPair: Pair<String, String>?) -> Unit): Job =
        launch {
            try {
                isLoading.postValue(true)
                val value = if (canRequestAds()) getAdSlotByKeyUseCase(adMobSlotKey) else null

                // Null both when ads are blocked and when the use case finds no slot, so the
                // callback cannot tell the two cases apart.
                val adSlotPair = value?.let { adMobSlotKey to value }
                if (LOG_ENABLED) Log.d(
                    TAG,
                    "loadAdSlotByKey=$adSlotPair"
                )

                withContext(Dispatchers.Main) {
                    // Replacing rather than appending keeps the premium reload at one request per
                    // key, however often this key was loaded.
                    updateCallbacks.removeAll { it.first == adMobSlotKey }
                    updateCallbacks.add(adMobSlotKey to callback)
                    // Registration happens before the call, so a callback that throws stays
                    // registered and its exception is posted to errorEvent.
                    callback(adSlotPair)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorEvent.postValue(Event(e))
            } finally {
                isLoading.postValue(false)
            }
        }

    override fun onCleared() {
        super.onCleared()
        updateCallbacks.clear()
    }

    companion object {
        private const val TAG = "AdsViewModel"
        const val LOG_ENABLED = false
    }
}
