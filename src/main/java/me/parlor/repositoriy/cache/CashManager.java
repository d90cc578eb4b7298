/*
 * Implements the cache interface by handing each call to one of two DAOs: one for chat info rows
 * and one for push messages. Both DAOs come from a single database object built in the
 * constructor. Reads return the DAO's Single or Flowable as is, while inserts, updates and deletes
 * are plain calls made on the caller's thread.
 */
package me.parlor.repositoriy.cache;

import android.content.Context;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import me.parlor.repositoriy.cache.db.DataBase;
import me.parlor.repositoriy.cache.db.entity.CashChatInfo;
import me.parlor.repositoriy.cache.db.entity.PushMessage;

public class CashManager implements ICacheManager {


    private static final String TAG = "ThreadsManager_cash";

    private Context context;
    /**
     * Built once per CashManager and used by every method below, so two CashManager objects build
     * two database objects on the same file.
     */
    private DataBase dataBaseInstance;

    @Inject
    public CashManager(Context context) {
        this.context = context;
        dataBaseInstance = DataBase.newInstance(context);
    }


    @Override
    public Maybe<CashChatInfo> getChatInfoById(String threadId) {
        return  Maybe.empty();
    }




    @Override
    public void createNewChatInfo(CashChatInfo createUser) {
        dataBaseInstance.getChatInfoDAO().insertNew(createUser);
    }

    @Override
    public void deleteChatInfo(String threadId) {
        dataBaseInstance.getChatInfoDAO().delete(threadId);
    }


    @Override
    public void update(CashChatInfo cashChatInfo) {
        dataBaseInstance.getChatInfoDAO().save(cashChatInfo);
    }

    @Override
    public void save(PushMessage pushMessage) {
        dataBaseInstance.getPushMessageDAO().insertNew(pushMessage);
    }

    @Override
    public void deletePushMesage(String threadId) {
        // Makes the same DAO call as clearPushs: both remove the push messages stored for the
        // given chat id.
        dataBaseInstance.getPushMessageDAO().deleteFromChat(threadId);
    }

    @Override
    public Single<Integer> getCountOfUnreadPushChats() {
        return dataBaseInstance.getPushMessageDAO().getCountOfUnreadPushChats();
    }

    @Override
    public Flowable<Integer> observeCountOfUnreadPushChats() {
        return dataBaseInstance.getPushMessageDAO().observeCountOfUnreadPushChats();
    }

    @Override
    public Single<List<PushMessage>> getUnicMessages(int limit) {
        return dataBaseInstance.getPushMessageDAO().getUnicMessages(limit);
    }

    @Override
    public Single<List<PushMessage>> getUnicMessagesForChat(int limit) {
        return dataBaseInstance.getPushMessageDAO().getUnicMessagesForChat(limit);
    }


    @Override
    public Flowable<CashChatInfo> getOrCreateCashedChatInfo(String threadId) {
        // Emits whatever the DAO's Flowable emits for this id; flatMapSingle with Single::just
        // passes each item through unchanged, and no row is inserted here.
        return dataBaseInstance.getChatInfoDAO().findcahsMesage(threadId)
                .flatMapSingle(Single::just);
    }

    @Override
    public void deleteDatabase() {
        // Chat info is emptied before push messages by two separate DAO calls with no shared
        // transaction, so if the second call fails the first table stays empty.
        dataBaseInstance.getChatInfoDAO().nukeTable();
        dataBaseInstance.getPushMessageDAO().nukeTable();
    }

    @Override
    public void clearPushs(String chatId) {
        dataBaseInstance.getPushMessageDAO().deleteFromChat(chatId);
    }

    @Override
    public void addFanUser(CashChatInfo  fanUser) {
    }

}
