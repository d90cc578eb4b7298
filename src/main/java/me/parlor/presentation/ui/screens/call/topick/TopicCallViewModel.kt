/*
 * Backs the topic (room) call screen. Most methods forward search, request, rating and gift events
 * to the call analytics tracker, and a few pair two events so that search stop is recorded before
 * an accepted request or a started call. sendGift opens or creates a chat room with the opponent
 * carrying the gift, then emits GiftSent on onAction. shouldShowNoProfilePicAd reads a remote
 * config flag through an Rx single whose subscription is added to the inherited
 * compositeDisposable, and answers true whenever the value is missing, not a Boolean or fails to
 * load.
 */
package me.parlor.presentation.ui.screens.call.topick

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import me.parlor.analytics.domain.di.CallAnalyticsUseCase
import me.parlor.app.ParlorApp
import me.parlor.domain.components.chat.InitChatParams
import me.parlor.domain.data.entity.purchases.GiftType
import me.parlor.domain.usecase.ChatsUseCase
import me.parlor.presentation.ui.base.BaseViewModel
import me.parlor.repositoriy.parse.ParseConfig

class TopicCallViewModel @Inject constructor(
    private val analytics: CallAnalyticsUseCase,
    private val chatsUseCase: ChatsUseCase,
) : BaseViewModel() {

    /**
     * No replay and no buffer: emit waits for current collectors, and an event emitted while
     * nobody collects is lost.
     */
    private val _onAction = MutableSharedFlow<TopicCallActions>()
    val onAction: SharedFlow<TopicCallActions> = _onAction

    /**
     * The handler only logs; because tracking runs first, a failing chat call still records the
     * gift but never emits GiftSent.
     */
    fun sendGift(opponentId: String, giftType: GiftType) = viewModelScope.launch(
        CoroutineExceptionHandler { _, throwable ->
            Log.e("Error", "sendGift", throwable)
        }
    ) {
        trackGiftSent()
        chatsUseCase.getOrCreateChatRoom(
            userId = opponentId,
            initChatParams = InitChatParams(
                giftType = giftType.gift
            )
        )
        // Reached only when getOrCreateChatRoom returned without throwing.
        _onAction.emit(TopicCallActions.GiftSent)
    }

    fun trackCallSearchStarted(category: String) {
        analytics.callTracker.trackCallSearchStarted(category)
    }

    private fun trackCallSearchEnded() {
        analytics.callTracker.trackCallSearchStopped()
    }

    fun trackCallRequested() {
        analytics.callTracker.trackCallRequested()
    }

    fun trackCallRequestAccepted() {
        // Search is marked stopped before the acceptance event so the two are recorded in that
        // order.
        trackCallSearchEnded()
        analytics.callTracker.trackCallRequestAccepted()
    }

    fun trackCallRequestDeclined() {
        analytics.callTracker.trackCallRequestDeclined()
    }

    fun trackCallRequestNextButtonTaped() {
        analytics.callTracker.trackCallRequestNextButtonTaped()
    }

    fun trackCallUserReported() {
        analytics.callTracker.trackCallUserReported()
    }

    fun trackCallStarted() {
        analytics.callTracker.apply {
            // Stops the search and then records a start tagged "room".
            trackCallSearchStopped()
            trackCallStarted("room")
        }
    }

    /**
     * The caller chooses the unit of time; it is sent as its decimal string.
     */
    fun trackCallFinished(time: Long) {
        analytics.callTracker.trackCallFinished(time.toString())
    }

    fun trackCallMuted() {
        analytics.callTracker.trackCallMuted()
    }

    fun trackCallFriendAdded() {
        analytics.callTracker.trackCallFriendAdded()
    }

    fun trackGiftSent() {
        analytics.callTracker.trackCallGiftSent()
    }

    fun trackUserRated(rating: Int) {
        analytics.callTracker.trackCallUserRated(rating)
    }

    fun shouldShowNoProfilePicAd(): MutableLiveData<Boolean> {
        // A new LiveData and a new subscription are created on every call.
        val configShowAdLiveData: MutableLiveData<Boolean> = MutableLiveData()
        compositeDisposable.add(
            ParlorApp.get()
                .getAppComponent()
                .provideParseConfig()
                .getConfigSingle(ParseConfig.ConfigKey.APP_SHOW_AD_WHEN_NO_PIC)
                .subscribe(
                    { aBoolean ->
                        if (aBoolean is Boolean)
                            // Only a real Boolean is used as is; any other value, such as a
                            // String, falls back to true.
                            configShowAdLiveData.value = aBoolean
                        else
                            configShowAdLiveData.value = true
                    },
                    { throwable ->
                        Log.e(
                            TAG,
                            throwable.localizedMessage ?: "shouldShowNoProfilePicAd() error"
                        )
                        // A failed config lookup also shows the ad.
                        configShowAdLiveData.setValue(true)
                    }
                ))

        // May still be empty when returned; observers receive the value once the single emits.
        return configShowAdLiveData
    }
}
