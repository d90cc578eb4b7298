/*
 * Declares storage of push messages: insert, update and delete by row, delete a chat's messages,
 * clear the table, fetch the newest messages with or without one per chat, and count chats.
 */
package me.parlor.repositoriy.cache.db.dao;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.parlor.repositoriy.cache.db.entity.PushMessage;

public interface PushMessageDAO {
    public static final String TableNaame = "PushMessageDAO";

    void insertNew(PushMessage... message);

    void delete(PushMessage... message);

    void save(PushMessage... messages);

    void nukeTable();

    void deleteFromChat(String threadId);

    Single<List<PushMessage>> getUnicMessagesForChat(int limit);


    Single<List<PushMessage>> getUnicMessages(int limit);

    Single<Integer> getCountOfUnreadPushChats();


    Flowable<Integer> observeCountOfUnreadPushChats();
}
