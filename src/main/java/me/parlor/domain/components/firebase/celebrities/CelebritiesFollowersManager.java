/*
 * Reads and writes celebrity follow and online state in the Firebase Realtime Database, wrapping
 * each query in RxJava types through RxFirebase. References come from IFirebaseDatabaseManager as
 * Singles and are narrowed with child() before a one-off read, a live listener or a write. An
 * online entry whose string value is "vip" counts as online only when IUsersRelationController
 * reports a VIP-fan relationship to that key; any other present value counts as online outright.
 * Followers are turned into ParlorUser objects through IUsersManager and UserMapper.
 */
package me.parlor.domain.components.firebase.celebrities;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.firebase.database.DataSnapshot;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.parlor.domain.components.user.UserMapper;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.repositoriy.firebase.EventType;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.parse.IUsersRelationController;
import me.parlor.util.firebase.RxFirebase;

public class CelebritiesFollowersManager implements ICelebritiesFollowersManager {

  private static final String TAG = "FollowersPresenter";

  private final IUsersManager mUserService;
  private final IFirebaseDatabaseManager firebaseDatabase;
  private final IUsersRelationController mUsersRelationService;

  @Inject
  public CelebritiesFollowersManager(IUsersManager userService, IFirebaseDatabaseManager firebaseDatabase, IUsersRelationController usersRelationService) {
    mUserService = userService;
    this.firebaseDatabase = firebaseDatabase;
    this.mUsersRelationService = usersRelationService;
  }

  /**
   * Emits true whenever a node exists at following/celebrityId/currentUserId, whatever its value;
   * the stored "vip" or "all" marker is not inspected.
   */
  @Override
  public Single<Boolean> isFollowing(final String celebrityId, final String currentUserId) {
    return firebaseDatabase.getCelebrityFollowingRef()
      .map(celebrityFollowingRef -> celebrityFollowingRef.child(celebrityId).child(currentUserId))
      .map(ref -> ref.orderByPriority())
      .flatMap(RxFirebase::singleValueEvent)
      .map(dataSnapshot -> {
        Log.d(TAG, "isFollowing: " + dataSnapshot.getKey());
        return dataSnapshot.exists();
      });
  }

  /**
   * A missing node gives false, a "vip" node gives the relationship's VIP-fan flag (an absent
   * relationship gives false), and any other value gives true.
   */
  @Override
  public Single<Boolean> isCelebrityOnline(final String celebrityId, final String currentUserId) {
    return firebaseDatabase.getCelebrityOnlineRef()
      .map(celebrityOnlineRef -> celebrityOnlineRef.child(celebrityId))
      .flatMap(RxFirebase::singleValueEvent)
      .flatMap(dataSnapshot -> {
        if (!dataSnapshot.exists()) {
          return Single.just(false);
        }
        if (TextUtils.equals((String) dataSnapshot.getValue(), "vip")) {
          return mUsersRelationService.getRelationship(dataSnapshot.getKey())
            .flatMap(relationshipOpt -> {
              if (relationshipOpt.isPresent() && relationshipOpt.get().getRelationType().isVipFan()) {
                return Single.just(true);
              } else {
                return Single.just(false);
              }
            });
        }
        return Single.just(true);
      });
  }

  @Override
  public Flowable<Pair<Boolean, String>> observeCelebritiesLiveList() {
    return firebaseDatabase.getCelebrityOnlineRef()
      .map(dataSnapshot -> dataSnapshot.orderByPriority())
      .flatMapPublisher(RxFirebase::observeChilds)
      .flatMap(event -> {
        DataSnapshot dataSnapshot = event.getDataSnapshot();
        if (!dataSnapshot.exists()) {
          return Flowable.empty();
        }
        if (event.getEventType() == EventType.CHILD_REMOVED) {
          return Flowable.just(new Pair<>(false, dataSnapshot.getKey()));
        }
        if (event.getEventType() == EventType.CHILD_ADDED) {
          if (TextUtils.equals((String) dataSnapshot.getValue(), "vip")) {
            return mUsersRelationService.getRelationship(dataSnapshot.getKey())
              .flatMapPublisher(relationshipOpt -> {
                if (relationshipOpt.isPresent() && relationshipOpt.get().getRelationType().isVipFan()) {
                  return Flowable.just(new Pair<>(true, dataSnapshot.getKey()));
                } else {
                  return Flowable.empty();
                }
              });
          } else {
            return Flowable.just(new Pair<>(true, dataSnapshot.getKey()));
          }
        }
        return Flowable.empty();
      });
  }

  /**
   * Unlike isCelebrityOnline, this keeps listening, so each change to the celebrity's online node
   * is judged by the same rules and emits a new boolean.
   */
  @Override
  public Flowable<Boolean> observeOnlineState(String celebrityId) {
    return firebaseDatabase.getCelebrityOnlineRef()
      .map(celebrityOnlineRef -> celebrityOnlineRef.child(celebrityId))
      .toFlowable()
      .flatMap(RxFirebase::observeValueEvent)
      .flatMap(dataSnapshot -> {
        if (!dataSnapshot.exists()) {
          return Flowable.just(false);
        }
        if (TextUtils.equals((String) dataSnapshot.getValue(), "vip")) {
          return mUsersRelationService.getRelationship(dataSnapshot.getKey())
            .flatMapPublisher(relationshipOpt -> {
              if (relationshipOpt.isPresent() && relationshipOpt.get().getRelationType().isVipFan()) {
                return Flowable.just(true);
              } else {
                return Flowable.just(false);
              }
            });
        }
        return Flowable.just(true);
      });
  }

  @Override
  public Completable setFollowing(final String celebrityId, final String currentUserId, boolean follow) {
    // The relationship lookup and the target reference are joined with zip, so both must succeed
    // before anything is written.
    Single<Boolean> vipFanSingle = mUsersRelationService.getRelationship(celebrityId)
        .map(relationshipOpt -> {
          Log.d(TAG, "setFollowing: "+relationshipOpt);
          if (relationshipOpt.isPresent()) {
            return relationshipOpt.get().getRelationType().isVipFan();
          } else {
            return false;
          }
        });
    return Single.zip(
      firebaseDatabase.getCelebrityFollowingRef()
        .map(celebrityFollowingRef -> celebrityFollowingRef.child(celebrityId).child(currentUserId)),
        vipFanSingle,
        Pair::new)
      .flatMapCompletable(pair -> {
        Log.d(TAG, "setFollowing: "+pair.first);
        Log.d(TAG, "setFollowing: is follow "+follow);
        // Following writes "vip" for a VIP fan and "all" otherwise at
        // following/celebrityId/currentUserId. Unfollowing deletes that node, after which
        // isFollowing reports false.
        if (follow) {
          return RxFirebase.setValue(pair.second ? "vip" : "all", pair.first);
        } else {
          return RxFirebase.removeValue(pair.first);

        }
      });

  }

  /**
   * Reads the whole following node once and keeps each top-level child whose map has the given id
   * among its keys; each kept child's key is then loaded as a user. Example: with
   * following/c1/{u1:"all"}, passing "u1" loads user c1, while passing "c1" yields an empty list.
   */
  @Override
  public Single<List<ParlorUser>> getMyCelebritiesSubscription(final String celebrityId) {
    return
      firebaseDatabase.getCelebrityFollowingRef()
        .map(celebrityFollowingRef -> celebrityFollowingRef.orderByPriority())
        .flatMap(RxFirebase::singleValueEvent)
        .map(dataSnapshot -> dataSnapshot.getChildren())
        .flatMapObservable(Observable::fromIterable)
        .flatMapMaybe(currentSnapshot -> {
          Log.d(TAG, "Followers key: " + currentSnapshot.getKey());
          if (currentSnapshot.exists()) {
            // The cast expects each child to hold string keys mapped to string values, the shape
            // setFollowing writes.
            HashMap<String, String> map = (HashMap<String, String>) currentSnapshot.getValue();
            return Maybe.just(new Pair<>(currentSnapshot.getKey(), map));
          }
          return Maybe.empty();
        })
        .filter(pair -> {
          if (pair.second != null && pair.second.containsKey(celebrityId)) {
            Log.i(TAG, "filtered " + celebrityId + ": " + pair.second.get(celebrityId));
            return true;
          }
          return false;
        }).switchIfEmpty(emitter -> {
          Log.i(TAG, "getMyCelebritiesSubscription: switchIfEmpty");
          emitter.onComplete();
        })
        .map(pair -> {
          Log.i(TAG, "map: " + pair.first);
          return pair.first;
        })
        .flatMapSingle(mUserService::getUserByObjectId)
        .map(UserMapper::mapping)
        .toList();

  }
}
