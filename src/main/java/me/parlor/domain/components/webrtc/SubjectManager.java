/*
 * Relays strings pushed through next() to RxJava 1 subscribers through a publish subject.
 */
package me.parlor.domain.components.webrtc;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class SubjectManager {
    public static String TAG = "info_tag";
    Subject subject = PublishSubject.create();

    SubjectManager(){}

    public void next(String value){
        subject.onNext(value);
    }

    public Observable subscribeSubject(){
        // Debounce passes a value only after 1500 ms with no newer one, so a burst yields just its
        // last value.
        return subject.debounce(1500, TimeUnit.MILLISECONDS);
    }

    public Subject getSubject(){
        return subject;
    }
}
