/*
 * Relays strings through a PublishSubject and exposes them debounced, so a subscriber sees only a
 * value followed by 1.5 s of silence.
 */
package org.bradarex.apprtc.client;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class SubjectManager {
  public static String TAG = "info_tag";
  Subject subject;
  SubjectManager() {
    subject = PublishSubject.create();
  }
  public void next(String next) {
    subject.onNext(next);
  }
  public Observable subscribeSubject() {
    return subject.debounce(1500, TimeUnit.MILLISECONDS);
  }
}
