/*
 * Declares the cache operations on chat info records and push messages, the contract that
 * CashManager fulfils with Room. Writes and deletes are void calls, while reads return an RxJava
 * Maybe, Single or Flowable for the caller to subscribe to.
 */
package me.parlor.repositoriy.cache;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.cache.db.entity.PushMessage;

public interface ICacheManager {



    Maybe<CashChatInfo> getChatInfoById(String id);

    void createNewChatInfo(CashChatInfo createUser);

    void deleteChatInfo(String threadId);

    void update(CashChatInfo cashChatInfo);

    void addFanUser(CashChatInfo fanUser);


    void save(PushMessage pushMessage);

    void deletePushMesage(String threadId);

    Single<Integer> getCountOfUnreadPushChats();

    Flowable<Integer> observeCountOfUnreadPushChats();

    Single<List<PushMessage>> getUnicMessages(int limit);

    Single<List<PushMessage>> getUnicMessagesForChat(int limit);

    Flowable<CashChatInfo> getOrCreateCashedChatInfo(String threadId);

    void deleteDatabase();

    void clearPushs(String chatId);
}
