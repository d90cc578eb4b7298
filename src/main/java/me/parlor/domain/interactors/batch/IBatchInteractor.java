/*
 * Contract for sending a chat message as a push, with one method for the batch route and one for
 * the FCM route.
 */
package me.parlor.domain.interactors.batch;

import io.reactivex.Completable;

import me.parlor.domain.data.entity.chat.MessageType;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;

public interface IBatchInteractor {
    Completable sendMessageBatch(ChatInfo info, ChatMessage message, MessageType messageType);

    Completable sendMessageFcm(ChatInfo info, ChatMessage message, MessageType messageType);
}
