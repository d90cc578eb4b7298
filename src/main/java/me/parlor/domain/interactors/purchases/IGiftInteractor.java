/*
 * Contract for gift operations: listing purchasable gifts, sending a gift to a user id or into an
 * existing chat, and streaming the current user's donated or received gift history.
 */
package me.parlor.domain.interactors.purchases;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.firebase.entity.history.HistoryGift;

public interface IGiftInteractor {

    Single<List<GiftModel>> getAvailableGifts();

    Completable sendGift(long userId, String payload, GiftModel giftModel);

    Completable sendGift(ChatInfo chatInfo, String payload, GiftModel giftModel);

    Flowable<HistoryGift> getHistory(boolean isDonate);
}
