/*
 * Builds the topic room list shown to the user, inserting up to two native ad slots among the
 * rooms unless the user has premium. The init block starts a collector on the premium flow and
 * also triggers a first load. Each load reads the rooms, fetches the ad slots, merges them and
 * posts the merged list to topicRooms. Errors go to errorEvent as one-shot events, and isLoading
 * brackets every load attempt.
 */
package me.parlor.ui.rooms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.parlor.domain.model.rooms.RoomAdapterItem
import me.parlor.domain.model.rooms.TopicRoomAd
import me.parlor.domain.usecase.ads.GetAdSlotByKeyUseCase
import me.parlor.domain.usecase.purchase.HasPremiumParseUserUseCase
import me.parlor.domain.usecase.purchase.HasPremiumUseCase
import me.parlor.domain.usecase.rooms.LoadTopicRoomsUseCase
import me.parlor.ui.ads.MobileAdsConsentManager
import me.parlor.ui.kotlin.CoroutineScopedViewModel
import me.parlor.ui.kotlin.Event
import me.parlor.ui.kotlin.event
import me.parlor.ui.kotlin.mutable

class TopicRoomsViewModel @Inject constructor(
    private val mobileAdsConsentManager: MobileAdsConsentManager,
    private val hasPremiumUseCase: HasPremiumUseCase,
    private val hasPremiumParseUserUseCase: HasPremiumParseUserUseCase,
    private val loadTopicRoomsUseCase: LoadTopicRoomsUseCase,
    private val getAdSlotByKeyUseCase: GetAdSlotByKeyUseCase,
) : CoroutineScopedViewModel() {

    val topicRooms = MutableLiveData<List<RoomAdapterItem>>(emptyList())
    /**
     * Starts false, so the first flow value that resolves to premium triggers a reload, while a
     * false value matches it and triggers none.
     */
    private var hasPremium = false

    val errorEvent = event<Exception>()
    val isLoading = mutable(false)

    init {
        viewModelScope.launch {
            hasPremiumUseCase.hasPremiumStateFlow.collect { hasPremiumStateFlow ->
                // Fall back to the Parse user's premium flag when the purchase state says no premium
                val newHasPremium = if (hasPremiumStateFlow) true else hasPremiumParseUserUseCase()
                // Reloads only on a change, so repeated equal emissions do not refetch rooms and
                // ads.
                if (hasPremium != newHasPremium) {
                    hasPremium = newHasPremium
                    loadTopicRooms()
                }
            }
        }

        // Runs apart from the collector, so a non-premium user still gets an initial load even
        // though the flow's first false value causes no reload.
        loadTopicRooms()
    }

    private suspend fun canRequestAds(): Boolean {
        // With premium, the consent manager is not asked and no ads are requested.
        return if (hasPremium) false else mobileAdsConsentManager.canRequestAds
    }

    fun loadTopicRooms() = launch {
        isLoading.postValue(true)
        try {
            val originalList = loadTopicRoomsUseCase()

            // Each ad slot is looked up separately; a null slot or disallowed ads leave that
            // position without an ad.
            val topicRoomAd1 = if (canRequestAds()) getAdSlotByKeyUseCase("nativeKeyHomeTopicRow1")?.let {
                TopicRoomAd("nativeKeyHomeTopicRow1", it)
            } else null
            val topicRoomAd2 = if (canRequestAds()) getAdSlotByKeyUseCase("nativeKeyHomeTopicRow2")?.let {
                TopicRoomAd("nativeKeyHomeTopicRow2", it)
            } else null

            val updatedList = mutableListOf<RoomAdapterItem>()

            // Ad 1 follows the first two rooms and ad 2 the next two, so five rooms give r0 r1 ad1
            // r2 r3 ad2 r4 and three rooms give r0 r1 ad1 r2 ad2. A null room list leaves
            // updatedList empty.
            originalList?.let {
                if (originalList.size >= 2) {
                    updatedList.addAll(originalList.take(2))
                    topicRoomAd1?.let { updatedList.add(it) }
                } else {
                    updatedList.addAll(originalList)
                    topicRoomAd1?.let { updatedList.add(it) }
                }

                if (originalList.size >= 4) {
                    updatedList.addAll(originalList.subList(2, 4))
                    topicRoomAd2?.let { updatedList.add(it) }
                    updatedList.addAll(originalList.drop(4))
                } else {
                    // With fewer than four rooms, the remaining rooms (possibly none) come first,
                    // then ad 2 at the end.
                    updatedList.addAll(originalList.drop(2))
                    topicRoomAd2?.let { updatedList.add(it) }
                }

                if (originalList.isEmpty() && topicRoomAd1 != null)
                    updatedList.add(topicRoomAd1)
            }

            topicRooms.postValue(updatedList)

        } catch (e: Exception) {
            e.printStackTrace()
            // A failure in loading rooms or ad slots skips the post, so topicRooms keeps its
            // previous value.
            errorEvent.postValue(Event(e))
        } finally {
            // Runs on success and failure alike, so the loading flag always clears.
            isLoading.postValue(false)
        }
    }
}
