/*
 * Declares an unread-message counter exposed as a Flowable of counts, with increment and reset
 * calls.
 */
package me.parlor.domain.components.firebase.threads;

import io.reactivex.Flowable;

public interface IUnreadMessageCountManager {

    Flowable<Integer> fetchMessageCount();

    void increaseUnreadMessagesCount();

    void clearUnreadMessagesCount();

}
