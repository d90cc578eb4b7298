/*
 * Records chat read state and incoming push messages in a local cache through ICacheManager.
 * Writes are wrapped in Completable.create, so they run only on subscription and on the
 * subscriber's thread. deleteChatInfo is the exception and moves to the computation scheduler.
 * Reads are returned from the cache manager unchanged. Deleting a chat or marking a message read
 * first clears the pushes stored for that thread.
 */
package me.parlor.domain.interactors.cache;

import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.cache.ICacheManager;
import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.cache.db.entity.PushMessage;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;

public class CacheInteractor implements ICacheInteractor {

    private final ICacheManager cacheManager;

    /**
     * Package-private, so instances come through injection, such as CacheInteractor_Factory in
     * this package.
     */
    @Inject
    CacheInteractor(ICacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public Completable createNew(ChatInfo chatInfo) {
        Log.i("ThreadsInteractor", "complete fetchChats");
        return Completable.create(completableEmitter -> {
            // A chat with no last message is stored with a null key, while updateLastReadMessage
            // uses an empty string in that case.
            CashChatInfo cashChatInfo = new CashChatInfo(chatInfo.getUserThread().getThreadId(),
                    chatInfo.getLastChatMessage() != null ?
                    chatInfo.getLastChatMessage().getKey():
                            null);

            cacheManager.createNewChatInfo(cashChatInfo);
            completableEmitter.onComplete();
        });
    }

    @Override
    public Completable deleteChatInfo(String threadId) {
        return Completable.create(completableEmitter -> {
            cacheManager.clearPushs(threadId);
            cacheManager.deleteChatInfo(threadId);
            completableEmitter.onComplete();
        }).subscribeOn(Schedulers.computation());
    }

    @Override
    public Completable updateLastReadMessage(UserThread userThread, ChatMessage chatMessage) {
        return Completable.create(completableEmitter -> {
            cacheManager.clearPushs(userThread.getThreadId());
            // The read marker is rewritten with the message key, or with an empty string when
            // chatMessage is null.
            cacheManager.update(new CashChatInfo(userThread.getThreadId(),
                    chatMessage != null ? chatMessage.getKey() : ""));
            completableEmitter.onComplete();
        });
    }

    @Override
    public Completable handleIncomingPushMessage(PushMessage pushMessage) {
        return Completable.create(completableEmitter -> {
            cacheManager.save(pushMessage);
            completableEmitter.onComplete();
        });
    }

    /**
     * Both unread counters come straight from the cache manager, and no filtering happens here.
     */
    @Override
    public Single<Integer> getUnicChats() {
        return cacheManager.getCountOfUnreadPushChats();
    }

    @Override
    public Flowable<Integer> observeUnreadChatMessages() {
        return cacheManager.observeCountOfUnreadPushChats();
    }

    @Override
    public Single<List<PushMessage>> getPushMessages(boolean withoutThread, int count) {

        // true reads getUnicMessages and false reads getUnicMessagesForChat; both receive only the
        // count limit and no thread id.
        return withoutThread ? cacheManager.getUnicMessages(count) :
        cacheManager.getUnicMessagesForChat(count);
    }

    @Override
    public Flowable<CashChatInfo> observeChatInfo(ChatInfo currentChat) {
        return cacheManager.getOrCreateCashedChatInfo(
                currentChat.getUserThread().getThreadId()
        );
    }
}
