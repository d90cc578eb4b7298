/*
 * Declares the cache operations used by chat code: creating, deleting and updating per-thread read
 * info, saving pushes, and reading or observing unread counts and cached pushes. The
 * implementation treats anotherChat as withoutThread when it chooses which cache query to run.
 */
package me.parlor.domain.interactors.cache;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.cache.db.entity.PushMessage;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;

public interface ICacheInteractor {
    Completable createNew(ChatInfo currentChat);

    Completable deleteChatInfo(String threadId);

    Completable updateLastReadMessage(UserThread value, ChatMessage lastChatMessage);

    Completable handleIncomingPushMessage(PushMessage pushModel);

    Single<Integer> getUnicChats();

    Flowable<Integer> observeUnreadChatMessages();

    Single<List<PushMessage>> getPushMessages(boolean anotherChat, int limit);

    Flowable<CashChatInfo> observeChatInfo(ChatInfo currentChat);
}
