/*
 * Declares the chat-thread operations offered to callers: loading the chat list and message pages,
 * sending, deleting, setting VIP status, push subscription, and finding or creating a thread.
 * ThreadsInteractor implements each of them with RxJava types.
 */
package me.parlor.domain.interactors.threads;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.chat.ChatInfoModel;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;

public interface IThreadsInteractor {
    Completable deleteChat(ChatInfoModel chatInfo);

    Flowable<ChatInfoModel> fetchChats();

    Flowable<ChatMessageModel> fetchNewThreadMessage(ChatInfo threadMessage);

    Completable sendMessage(ChatInfo remoteUser, ChatMessage message);

    Completable setVIPStatusForCelebrityThread(long celebrityObjectId, ChatInfo chatInfo);

    Maybe<ChatMessage> getLastChatMessage(String threadId,Long startTimestamp);

    Completable subscribeCelebrityChat(ChatInfo chatInfo);

    Single<ChatInfo> getOrCreateUsualThread(long remoteUserId);

    Single<ChatInfo> getOrCreateCelebrityThread(long celebrityUserId);

    /**
     * oldestMessage is the paging anchor. In ThreadsInteractor an empty page from the manager
     * still arrives as an empty list rather than an empty Maybe.
     */
    Maybe<List<ChatMessageModel>> getThreadMessages(int limit, ChatMessage oldestMessage, ChatInfo chatInfo);
}
