package me.parlor.domain.components.firebase.threads;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Inject;

public class UnreadMessageCountManager implements IUnreadMessageCountManager {

    private BehaviorSubject<Integer> subject = BehaviorSubject.createDefault(0);

    @Inject
    public UnreadMessageCountManager() {

    }

    @Override
    public Flowable<Integer> fetchMessageCount() {
        return subject.toFlowable(BackpressureStrategy.BUFFER);
    }

    @Override
    public void increaseUnreadMessagesCount() {

    }

    @Override
    public void clearUnreadMessagesCount() {
    }
}
