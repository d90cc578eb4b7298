/*
 * Declares the chat-thread operations as RxJava types. Flowable is used for streams that may keep
 * emitting, Single for exactly one value, Maybe for a value that may be absent, and Completable
 * for actions that report only success or error.
 */
package me.parlor.domain.components.firebase.threads;

import com.annimon.stream.Optional;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.data.entity.thread.CompanionsInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatDetails;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;

public interface IThreadsManager {
    /**
     * Threads arrive wrapped in Optional, and isFanZone picks between the fan-zone and the usual
     * thread list.
     */
    Flowable<Optional<UserThread>> fetchCurrentUserThreads(boolean isFanZone);

    Flowable<Optional<UserThread>> fetchAdminThreads();

    Completable updateThreadTimeStamp(String chatId, boolean isFanZone, Object value);

    Single<ChatInfo> getChatInfo(ChatDetails chatDetails, UserThread userThread);

    /**
     * FakeThreadsManager reads neither messageLimit nor lastMessage.
     */
    Maybe<List<ChatMessage>> getThreadMessages(int messageLimit, UserThread userThread, ChatMessage lastMessage);

    Flowable<ChatMessage> fetchNewThreadMessages(UserThread userThread, ChatMessage lastMessage);

    Completable sendMessage(String chatId, ChatMessage chatMessage);

    Maybe<ChatDetails> getChatDetails(String chatId);

    Maybe<UserThread> getCurrentUserThreadById(String id, boolean isFanZone);

    Maybe<List<String>> getChatMembers(ChatInfo chatInfo);

    Completable subscribePush(String chatId, long userId, String userName);

    Completable unSubscribePush(String chatId, long userId);

    Completable addCelebrityToThreadIfExists(long celebrityId);

    Single<String> createThreadWithUser(long id);

    Single<Boolean> getVipStatus(String chatId);

    Completable setVIPStatusForCelebrityThread(long celebrityId);

    Single<CompanionsInfo> getCompanionsInfo(ChatInfo chatInfo);

    Maybe<String> findExistingThreadId(long id, boolean isFanZone);

    /**
     * getLastChatMessage answers once, while fetchLastChatMessage returns a Flowable that can keep
     * emitting. In FakeThreadsManager both come back empty for the same thread.
     */
    Maybe<ChatMessage> getLastChatMessage(String id, Long roomCreationTime);

    Flowable<Optional<ChatMessage>> fetchLastChatMessage(String chatId, Long roomCreationTime);

    Completable setHidden(String chatId);

    Completable removeHiddenState(String chatId);
}
