/*
 * Declares access to the per-chat cache: insert, update, delete by row or chat id, clear all rows,
 * and observe one chat's row as a Flowable stream.
 */
package me.parlor.repositoriy.cache.db.dao;

import io.reactivex.Flowable;

import me.parlor.repositoriy.cache.db.entity.CashChatInfo;

public interface ChatInfoDAO {


    public static final String TableNaame = begin$TableNaame();

    static String begin$TableNaame() {
        return "CashChatInfo";
    }

    void insertNew(CashChatInfo... info);

    void delete(CashChatInfo... info);

    void save(CashChatInfo... messages);

    void delete(String chatID);

    void nukeTable();


    Flowable<CashChatInfo> findcahsMesage(String chatID);


}
