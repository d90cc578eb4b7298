/*
 * Builds the list of gifts a user can buy from the store's purchase records, and carries out a
 * gift send: charge the sender in points or VIP credits, write the gift into the donor's donated
 * history and the receiver's received history in the Firebase database, then post a gift message
 * into the chat. The send steps are Completables chained with concatArray, so each starts only
 * after the previous one completes and an error ends the chain. Gift history is read back as a
 * stream built from child events under the current user's donated or received node.
 */
package me.parlor.domain.interactors.purchases;

import android.util.Log;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import me.parlor.domain.components.purchase.IPurchasesManager;
import me.parlor.domain.data.entity.purchases.CurrencyType;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.domain.data.entity.purchases.GiftType;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.threads.IThreadsInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.history.HistoryGift;
import me.parlor.repositoriy.parse.tables.purchases.PurchaseType;
import me.parlor.util.firebase.FirebaseChildEvent;
import me.parlor.util.firebase.RxFirebase;

public class GiftInteractor implements IGiftInteractor {

    private final IPurchasesManager purchasesManager;
    private final IStoreInteractor storeInteractor;
    private final IThreadsInteractor threadsInteractor;
    private final IUserInteractor userInteractor;
    private final IFirebaseDatabaseManager firebaseDatabaseManager;

    @Inject
    GiftInteractor(IPurchasesManager purchasesManager, IStoreInteractor storeInteractor, IThreadsInteractor threadsInteractor, IFirebaseDatabaseManager firebaseDatabaseManager,IUserInteractor userInteractor) {
        this.purchasesManager = purchasesManager;
        this.storeInteractor = storeInteractor;
        this.threadsInteractor = threadsInteractor;
        this.firebaseDatabaseManager = firebaseDatabaseManager;
        this.userInteractor = userInteractor;
    }

    @Override
    public Single<List<GiftModel>> getAvailableGifts() {
        // Emits the purchases one at a time, drops those missing a type or currency or whose type
        // is not an accepted gift type, maps each to a GiftModel and collects them into a list; if
        // nothing passes, the Single emits an empty list.
        return purchasesManager.getPurchasesInfo()
                .flatMapObservable(Observable::fromIterable)
                .filter(purchase -> purchase.getType() != null && purchase.getCurrency() != null)// NOSONAR
                .filter(purchase -> validateGiftTypes(purchase.getType()))
                .map(purchase -> {
                    try {
                        Log.i("show_gifts","get purch. info name " + purchase.getType().getObjectId());
                    } catch (Exception e) {
                        Log.i("show_gifts","error " + e);
                    }
                    return new GiftModel(
                            purchase.getObjectId(),
                            GiftType.convertFromParseType(purchase.getType()),// NOSONAR
                            CurrencyType.convertFromParseType(purchase.getCurrency()),// NOSONAR
                            purchase.getPrice(),
                            purchase.getImageUrl()
                    );
                })
                .toSortedList(Comparator.comparingInt(GiftModel::getCoins));
    }

    /**
     * Resolves or creates the ordinary thread with the given user, then runs the ChatInfo overload
     * on it, so a gift can go to someone with no existing conversation.
     */
    @Override
    public Completable sendGift(long userId, String payload, GiftModel giftModel) {
        return threadsInteractor.getOrCreateUsualThread(userId)
                .flatMapCompletable(info -> sendGift(info, payload, giftModel));
    }

    /**
     * The currency is checked when this method is called, not on subscription, so an unsupported
     * currency code throws RuntimeException straight to the caller instead of reaching onError.
     */
    @Override
    public Completable sendGift(ChatInfo chatInfo, String payload, GiftModel giftModel) {
        Completable purchaseCompletable;
        // 0 = points, 1 = VIP credits
        if (giftModel.getCurrency().getCurrency() == 0) {
            purchaseCompletable = storeInteractor.decreasePoints(giftModel.getCoins());
            Log.d("ParlorPusher_gift", "sendGift: "+purchaseCompletable);
        } else if (giftModel.getCurrency().getCurrency() == 1) {
            purchaseCompletable = storeInteractor.decreaseVipCredits(giftModel.getCoins());
            Log.d("ParlorPusher_gift", "sendGift: "+purchaseCompletable);
        } else {
            throw new RuntimeException("Can't support this currency");
        }
        // The donor is whichever chat side matches the current user id: with current id 7, a chat
        // whose current entry is 7 and remote 9 gives donor 7 and receiver 9; a chat with current
        // 9 and remote 7 also gives donor 7 and receiver 9.
        return userInteractor.getCurrentUserId().flatMapCompletable(userId ->{
            Completable firstOrder;
            if(chatInfo.getCurrentUserInfo().getUserId() == userId){
                firstOrder = writeGiftToHistory(giftModel,chatInfo.getCurrentUserInfo().getUserId(),chatInfo.getRemoteUserInfo().getUserId());
            }else {
                firstOrder = writeGiftToHistory(giftModel,chatInfo.getRemoteUserInfo().getUserId(),chatInfo.getCurrentUserInfo().getUserId());
            }
            // The charge runs first, so history is written and the message sent only once it
            // completes, and a failed charge writes nothing. sendGifToChat is called while this
            // lambda builds the chain, so an unsupported gift code fails the whole Completable
            // with onError before the charge runs.
            return Completable.concatArray(
                    purchaseCompletable,
                    firstOrder,
                    sendGifToChat(payload, giftModel.getType(), chatInfo)
            );
        });
    }

    /**
     * Writes the donor's donated entry first and the receiver's received entry second; the second
     * write starts only after the first completes.
     */
    private Completable writeGiftToHistory (GiftModel model,long donnar, long reciever){

     return Completable.concatArray(

      writeCorrectGift(true,model,donnar,reciever),
      writeCorrectGift(false,model,donnar,reciever)

     );
    }

    /**
     * isDonate picks both the history node and the counterpart stored in the entry: a donated
     * entry sits under the donor and records the receiver's id, a received entry sits under the
     * receiver and records the donor's id. Count is always 1 and price is the gift's coin amount.
     */
    private Completable writeCorrectGift(boolean isDonate, GiftModel model, long donnar, long reciever){

        return (isDonate ? firebaseDatabaseManager.getGiftDonatedHistory(donnar) : firebaseDatabaseManager.getGiftReceivedHistory(reciever))
         .flatMapCompletable(reference -> {
             // push() yields a fresh unique child key, so repeated gifts add new entries rather
             // than overwrite old ones.
             String userKey = reference.push().getKey();
             HistoryGift historyGift = new HistoryGift();
             historyGift.setCount(1L);
             historyGift.setCurrencyId(model.getCurrency().getCurrencyId());
             historyGift.setDefaultTitlte(" ");
             historyGift.setPrice((long) model.getCoins());
             historyGift.setTypedId(model.getType().getPurchaseType());
             historyGift.setUserID(String.valueOf(isDonate?reciever :donnar));
             Log.d("GiftInteractor", "writeCorrectGift: "+reference.child(userKey).getRef());


             return RxFirebase.updateChildren(historyGift.toMap(), true, reference.child(userKey));


         });
    }

    /**
     * Resolves the current user id, picks that user's donated or received history, orders it by
     * priority, then turns each child event from RxFirebase.observeChilds whose snapshot exists
     * into a HistoryGift.
     */
    @Override
    public Flowable<HistoryGift> getHistory(boolean isDonate){

        return userInteractor.getCurrentUserId()
                .flatMap(currUserId -> isDonate ? firebaseDatabaseManager.getGiftDonatedHistory( currUserId) : firebaseDatabaseManager.getGiftReceivedHistory(currUserId))
                .map(query -> query.orderByPriority())
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .doOnSuccess(query -> Log.d("GiftHistoryPresenter", "getHistory: "+query.getRef()))

                .flatMapPublisher(RxFirebase::observeChilds)
                .map(FirebaseChildEvent::getDataSnapshot)
                .filter(DataSnapshot::exists)
                .map(dataSnapshot -> new HistoryGift(dataSnapshot));
    }

    /**
     * Only purchase types whose object id equals one of three fixed ids count as gifts. The type
     * must be non-null, which the earlier filter in getAvailableGifts ensures.
     */
    private boolean validateGiftTypes(PurchaseType purchaseType) {
        return purchaseType.getObjectId().equals("sVNNgNWHwg")
                || purchaseType.getObjectId().equals("dGMTjsyJps")
                || purchaseType.getObjectId().equals("dzA6oLk5li");
    }

    /**
     * The message is attributed to the chat's current-user entry and sent through the threads
     * interactor; an unknown gift code throws when this method is called.
     */
    private Completable sendGifToChat(String payload, GiftType giftType, ChatInfo chatInfo) {
        Log.d("ParlorPusher_gift", "sendGifToChat: ");
        ChatMessage message;
        // 0 = stars, 1 = kisses, 2 = hearts
        switch (giftType.getGift()) {
            case 0:
                message = ChatMessage.Factory.giftStarsMessage(chatInfo.getCurrentUserInfo().getUserId(),
                        payload);
                break;
            case 2:
                message = ChatMessage.Factory.giftHeardsMessage(chatInfo.getCurrentUserInfo().getUserId(),
                        payload);
                break;
            case 1:
                message = ChatMessage.Factory.giftKissesMessage(chatInfo.getCurrentUserInfo().getUserId(),
                        payload);
                break;
            default:
                throw new RuntimeException("Can't support this gift");
        }
        return threadsInteractor.sendMessage(chatInfo, message);
    }
}
