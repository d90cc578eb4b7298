/*
 * Contract for celebrity follow and online-status operations exposed as RxJava streams: one-off
 * checks return Single, live updates return Flowable, and follow changes return Completable.
 */
package me.parlor.domain.components.firebase.celebrities;

import android.util.Pair;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import me.parlor.domain.data.entity.ParlorUser;

public interface ICelebritiesFollowersManager {
  Single<Boolean> isFollowing(String celebrityId, String currentUserId);
  Single<Boolean> isCelebrityOnline(String celebrityId, String currentUserId);

  /**
   * In CelebritiesFollowersManager, first is the online flag and second is the celebrity key.
   */
  Flowable<Pair<Boolean, String>> observeCelebritiesLiveList();

  Flowable<Boolean> observeOnlineState(String celebrityId);

  Completable setFollowing(String celebrityId, String currentUserId, boolean isFollow);

  Single<List<ParlorUser>> getMyCelebritiesSubscription(String celebrityId);

}
