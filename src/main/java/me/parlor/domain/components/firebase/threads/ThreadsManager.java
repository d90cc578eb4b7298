package me.parlor.domain.components.firebase.threads;

import android.util.Log;

import com.annimon.stream.Optional;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ServerValue;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import me.parlor.domain.data.entity.UserInfo;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.data.entity.thread.CompanionsInfo;
import me.parlor.domain.interactors.relation.IRelationInteractor;
import me.parlor.domain.interactors.session.ICurrentUserSessionInteractor;
import me.parlor.domain.interactors.store.IStoreInteractor;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.firebase.EventType;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.firebase.entity.chat.ChatDetails;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;
import me.parlor.repositoriy.parse.tables.RelationshipType;
import me.parlor.util.firebase.RxFirebase;
import me.parlor.util.reactive.RxCompletableGmsTask;

public class ThreadsManager implements IThreadsManager {
    private static final String TAG = "ThreadsManager";

    private static final String ADMIN_ID = "-KZ1WlcGzJp2J5Mu5RkO";

    private final IFirebaseDatabaseManager firebaseDatabase;
    private final ICurrentUserSessionInteractor userSessionInteractor;
    private final IUserInteractor userInfoInteractor;
    private final IRelationInteractor relationInteractor;
    private final IStoreInteractor storeInteractor;

    public ThreadsManager(final IFirebaseDatabaseManager firebaseDatabase,
                          final ICurrentUserSessionInteractor userSessionInteractor,
                          final IUserInteractor userInfoInteractor,
                          final IRelationInteractor relationInteractor,
                          final IStoreInteractor storeInteractor) {
        this.firebaseDatabase = firebaseDatabase;
        this.userSessionInteractor = userSessionInteractor;
        this.userInfoInteractor = userInfoInteractor;
        this.relationInteractor = relationInteractor;
        this.storeInteractor = storeInteractor;

    }

    @Override
    public Completable updateThreadTimeStamp(final String threadId,
                                             final boolean isFanZona,
                                             final Object object) {
        return userSessionInteractor.getUserThreadRef(threadId, isFanZona)
                .map(o -> o.child("start_timestamp"))
                .flatMapCompletable(o -> RxFirebase.setValue(object, o));
    }

    @Override
    public Maybe<UserThread> getCurrentUserThreadById(final String threadId, final boolean isFanZona) {
        Log.d(TAG, "getCurrentUserThreadById: " + threadId);
        return userInfoInteractor.getCurrentUserId()
                .flatMap(currentUserId -> {
                    Log.d(TAG, "getCurrentUserThreadById flatMap: " + currentUserId);
                    return firebaseDatabase.getUserThreadRef(currentUserId, threadId, isFanZona);
                })
                .flatMap(databaseReference -> {
                    Log.d(TAG, "getCurrentUserThreadById firbase: " + databaseReference);
                    return RxFirebase.singleValueEvent(databaseReference);
                })
                .flatMapMaybe(dataSnapshot -> {
                    Log.d(TAG, "flatMapMaybe dataSnapshot: " + dataSnapshot);
                    if (dataSnapshot.exists()) {
                        try {
                            return Maybe.just(new UserThread(dataSnapshot));
                        } catch (Exception e) {
                            return Maybe.empty();
                        }
                    }
                    return Maybe.empty();
                });
    }

    @Override
    public Flowable<Optional<UserThread>> fetchCurrentUserThreads(final boolean isFanZona) {
        if (isFanZona) {
            return userSessionInteractor.getUserFanzoneThreadsRef()
                    .flatMapPublisher(this::observeUserThreads);
        } else {
            return userSessionInteractor.getUserUsualThreadsRef()
                    .flatMapPublisher(this::observeUserThreads);
        }
    }

    @Override
    public Flowable<Optional<UserThread>> fetchAdminThreads() {
        return firebaseDatabase.getThreadRefByKey(ADMIN_ID)
                .doOnSuccess(o -> Log.i(TAG, "fetchAdminThreads: " + o.getRef()))
                .flatMapPublisher(this::observeThread);
    }

    private Flowable<Optional<UserThread>> observeThread(final Query threadQuery) {
        return RxFirebase.observeValueEvent(threadQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(DataSnapshot::exists)
                .map(snapshot -> {
                    try {
                        Log.i(TAG, "observeUserThreads: " + snapshot.getRef());
                        return Optional.of(new UserThread(snapshot));
                    } catch (ClassCastException cce) {
                        return Optional.<UserThread>empty();

                    }
                });


    }

    @Override
    public Completable setHidden(final String threadId) {
        return userSessionInteractor.getUserThreadRef(String.valueOf(threadId), true)
                .map(o -> o.child("hidden"))
                .flatMapCompletable(o -> RxFirebase.setValue(true, o));
    }

    @Override
    public Completable removeHiddenState(final String threadId) {
        return userSessionInteractor.getUserThreadRef(String.valueOf(threadId), true)
                .map(o -> o.child("hidden"))
                .flatMapCompletable(o -> RxFirebase.setValue(false, o));
    }

    @Override
    public Maybe<List<String>> getChatMembers(final ChatInfo chatInfo) {
        return firebaseDatabase.getThreadRefByKey(chatInfo.getUserThread().getKey())
                .map(o -> o.child("users"))
                .flatMap(RxFirebase::singleValue)
                .doOnSuccess(o -> Log.i("PUSH_FOR_CELEBRITI", "getChatMembers: " + o.getRef()))
                .toMaybe()
                .flatMap(dataSnapshot -> {
                    final HashMap value = (HashMap) dataSnapshot.getValue();

                    if (value == null) {
                        return Maybe.empty();
                    }

                    final Set keySet = value.keySet();
                    return Maybe.<List<String>>just(new ArrayList(keySet));

                });
    }

    @Override
    public Completable subscribePush(final String chatId,
                                     final long userId,
                                     final String userName) {
        return firebaseDatabase.getThreadRefByKey(chatId)
                .map(o -> o.child("users").child(String.valueOf(userId)))
                .doOnSuccess(o -> Log.i(TAG, "subscribePush: " + o.getRef()))
                .flatMapCompletable(o -> {
                    final HashMap<String, String> dat = new HashMap<>();
                    dat.put("name", userName);
                    return RxFirebase.setValue(dat, o);
                });
    }

    @Override
    public Completable unSubscribePush(final String chatId, final long userId) {
        return firebaseDatabase.getThreadRefByKey(chatId)
                .map(o -> o.child("users").child(String.valueOf(userId)))
                .doOnSuccess(o -> Log.i(TAG, "unSubscribePush: " + o.getRef()))
                .flatMapCompletable(RxFirebase::removeValue);
    }


    @Override
    public Maybe<String> findExistingThreadId(long userId, boolean isFanzone) {
        return userInfoInteractor.getCurrentUserId()
                .flatMap(localUserId -> firebaseDatabase.getThreadsLinkRef(localUserId, userId))
                .flatMap(RxFirebase::singleValueEvent)
                .filter(DataSnapshot::exists)
                .flatMap(dataSnapshot -> nukeThreadIfInvalid(dataSnapshot, isFanzone)
                        .flatMapMaybe(nuked -> {
                            return nuked ? Maybe.empty() : Maybe.just(dataSnapshot.getValue(String.class));
                        }));
    }

    private Single<Boolean> nukeThreadIfInvalid(DataSnapshot threadLink, boolean isFanzone) {
        return getCurrentUserThreadById(threadLink.getValue(String.class), isFanzone)
                .isEmpty()
                .flatMap(isEmpty ->
                        (isEmpty ? nukeThread(threadLink) : Completable.complete())
                                .andThen(Single.just(isEmpty)));
    }

    private Completable nukeThread(DataSnapshot threadLink) {
        return RxCompletableGmsTask.of(threadLink.getRef()::removeValue).toCompletable();
    }

    @Override
    public Single<String> createThreadWithUser(final long remoteUserId) {
        Log.d(TAG, "createThreadWithUser: " + remoteUserId);
        return firebaseDatabase.getThreadsRef()
                .map(DatabaseReference::push)
                .flatMap(chatThreadRef -> {
                    final String threadKey = chatThreadRef.getKey();
                    Log.d(TAG, "createThreadWithUser: " + threadKey);

                    return addThreadLink(remoteUserId, threadKey)
                            .andThen(addThreadDetails(chatThreadRef))
                            .andThen(addUsersToThread(chatThreadRef, remoteUserId))
                            .andThen(userInfoInteractor.getCurrentUserId()
                                    .flatMap(localUserId -> firebaseDatabase.getUserThreadRef(localUserId, threadKey, false))
                                    .flatMapCompletable(this::addThreadToUser))
                            .andThen(firebaseDatabase.getUserThreadRef(remoteUserId, threadKey, false)
                                    .flatMapCompletable(this::addThreadToUser))
                            .toSingle(() -> threadKey);
                });
    }

    @Override
    public Completable addCelebrityToThreadIfExists(final long celebrityId) {
        Log.i(TAG, "addCelebrityToThreadIfExists: ");
        return userInfoInteractor.getUserObjectId(celebrityId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMapCompletable(localUserId -> relationInteractor.getRelationshipByUserObjectId(localUserId)
                        .flatMapCompletable(relationship -> {
                            if (relationship.isPresent()) {
                                final RelationshipType relationType = relationship.get().getRelationType();
                                if (relationType.isFan() || relationType.isVipFan()) {
                                    return Completable.complete();
                                }
                            }
                            final Completable markCompletable = relationInteractor.markAsCelebrityFan(localUserId, relationship);

                            return userInfoInteractor.getCurrentUserId()
                                    .flatMapCompletable(currentUserId ->
                                            firebaseDatabase
                                                    .getThreadRefByKey(localUserId)
                                                    .flatMapCompletable(thread -> addUserToThread(currentUserId, thread))
                                                    .andThen(firebaseDatabase.getUserThreadRef(currentUserId, String.valueOf(celebrityId), true)
                                                            .flatMapCompletable(this::addThreadToUser)))
                                    .andThen(markCompletable);
                        }));
    }

    private Completable addThreadToUser(final DatabaseReference threadRef) {
        Log.d(TAG, "addThreadToUser: " + threadRef.getRef());
        return Single.fromCallable(() -> threadRef)
                .map(threadReference -> threadReference.child("start_timestamp"))
                .flatMapCompletable(datTimeStampRef -> {
                    Log.d(TAG, "addThreadToUser: " + datTimeStampRef);
                    return RxFirebase.setValue(ServerValue.TIMESTAMP, datTimeStampRef);
                });
    }

    @Override
    public Completable setVIPStatusForCelebrityThread(final long celebrityId) {
        Log.i(TAG, "setVIPStatusForCelebrityThread: ");
        return userInfoInteractor.getUserObjectId(celebrityId)
                .flatMapCompletable(localUserId -> relationInteractor.getRelationshipByUserObjectId(localUserId)
                        .flatMapCompletable(relationship -> {
                            if (relationship.isPresent() && relationship.get().getRelationType().isVipFan()) {
                                return Completable.complete();
                            }
                            final Completable markCompletable = relationInteractor.markAsCelebrityVipFan(localUserId, (relationship.isPresent() ? relationship : null));

                            return markCompletable.andThen(userInfoInteractor.getVipPassPriceInCredits(localUserId)
                                    .flatMapCompletable((Function<Long, CompletableSource>) storeInteractor::decreaseVipCredits)
                                    .andThen(setThreadIsVip(celebrityId, true)));
                        }));
    }

    private Completable setThreadIsVip(long threadId, boolean isVip) {
        return userSessionInteractor.getUserThreadRef(String.valueOf(threadId), true)
                .map(o -> o.child("vip"))
                .flatMapCompletable(o -> RxFirebase.setValue(isVip, o));
    }

    @Override
    public Maybe<ChatDetails> getChatDetails(final String threadId) {
        return firebaseDatabase.getThreadRefByKey(threadId)
                .map(threadRef -> {
                    Log.i(TAG, "threadRef: " + threadRef);
                    return threadRef.child("details");
                })
                .flatMap(RxFirebase::singleValueEvent)
                .filter(DataSnapshot::exists)
                .map(ChatDetails::new);
    }

    @Override
    public Single<ChatInfo> getChatInfo(final ChatDetails chatDetails, final UserThread userThread) {
        return Single.zip(
                userInfoInteractor.getCurrentUserInfo(),
                userInfoInteractor.getUserInfoById(chatDetails.getCreatorId()),
                (localUserInfo, recentUserInfo) ->
                        new ChatInfo(chatDetails, userThread, localUserInfo, recentUserInfo)
        );
    }

    @Override
    public Single<Boolean> getVipStatus(final String threadId) {
        return userSessionInteractor.getUserFanzoneThreadsRef()
                .map(threadsRef -> threadsRef.child(threadId))
                .map(threadRef -> threadRef.child("vip"))
                .flatMap(RxFirebase::singleValueEvent)
                .map(dataSnapshot -> dataSnapshot.exists() && (Boolean) dataSnapshot.getValue());
    }

    @Override
    public Single<CompanionsInfo> getCompanionsInfo(final ChatInfo chatInfo) {
        return firebaseDatabase
                .getThreadRefByKey(chatInfo.getUserThread().getThreadId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(threadRef -> threadRef.child("users"))
                .compose(RxFirebase::keySetIfExists)
                .observeOn(Schedulers.computation())
                .flatMap(keySet -> {
                    if (chatInfo.isFanClub()) {
                        throw new RuntimeException("You can't load user companions info for fan chat");
                    }

                    if (keySet.isPresent()) {
                        return Single.fromCallable(keySet::get)
                                .map(users -> {
                                    final UserInfo currentUserInfo = chatInfo.getCurrentUserInfo();
                                    users.remove(String.valueOf(currentUserInfo.getUserId()));

                                    if (users.iterator().hasNext()) {
                                        return users.iterator().next();
                                    }
                                    return String.valueOf(currentUserInfo.getUserId());
                                })
                                .map(Long::parseLong)
                                .flatMap(userInfoInteractor::getUserInfoById)
                                .map(CompanionsInfo.Factory::simpleChat);
                    }

                    throw new RuntimeException("ChatInfo " + chatInfo.getUserThread().getThreadId() + " will be show without chat users");
                })
                .doOnError(Throwable::printStackTrace);
    }


    @Override
    public Maybe<ChatMessage> getLastChatMessage(final String threadId, final Long startTimestamp) {
        return getQueryForLastMessage(threadId, startTimestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(RxFirebase::singleValueEvent)
                .filter(DataSnapshot::exists)
                .map(snapshot -> snapshot.getChildren().iterator())
                .filter(Iterator::hasNext) // Sanity check
                .map(Iterator::next)
                .filter(DataSnapshot::exists)
                .map(ChatMessage.Factory::parseFromFireBase)
                ;
    }

    @Override
    public Flowable<Optional<ChatMessage>> fetchLastChatMessage(final String threadId,
                                                                     final Long chatStartTimeStamp) {
        return getQueryForLastMessage(threadId, chatStartTimeStamp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMapPublisher(RxFirebase::observeValueEvent)
                .observeOn(Schedulers.computation())
                .map(snapshot -> {
                    if (snapshot.exists() && snapshot.getChildren().iterator().hasNext()) {
                        final DataSnapshot theOnlySnapshotChild = snapshot.getChildren().iterator().next();
                        if (theOnlySnapshotChild.exists()) {
                            return Optional.of(ChatMessage.Factory.parseFromFireBase(theOnlySnapshotChild));
                        }
                    }
                    return Optional.<ChatMessage>empty();
                });
    }

    @Override
    public Flowable<ChatMessage> fetchNewThreadMessages(final UserThread userThread,
                                                        final ChatMessage lastMessage) {
        return getQueryForLastMessage(userThread, lastMessage)
                .flatMapPublisher(this::observeThreadMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }

    @Override
    public Maybe<List<ChatMessage>> getThreadMessages(final int pageSize,
                                                      final UserThread userThread,
                                                      final ChatMessage lastMessage) {
        return  getQueryForMessagesPagination(userThread, pageSize, lastMessage)
                .flatMapMaybe(this::getThreadsMessages)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation());
    }

    @Override
    public Completable sendMessage(String threadId, ChatMessage message) {
        return firebaseDatabase.getThreadRefByKey(threadId)
                .map(threadRef -> threadRef.child("messages"))
                .map(DatabaseReference::push)
                .flatMapCompletable(messageRef -> RxFirebase.setValue(message.toMap(), ServerValue.TIMESTAMP, messageRef));
    }

    private Completable addThreadDetails(final DatabaseReference chatThreadRef) {
        return Single.fromCallable(() -> chatThreadRef.child("details"))
                .flatMapCompletable(detailsRef -> Single.zip(
                        userInfoInteractor.getCurrentUserId(),
                        userInfoInteractor.getCurrentUserNickName(),
                        (nullableCurrentUserId, nickname) -> {
                            final long currentUserId = nullableCurrentUserId;
                            final long currentTime = Calendar.getInstance().getTime().getTime();

                            return new ChatDetails(
                                    currentTime,
                                    currentUserId,
                                    currentTime,
                                    0,
                                    nickname
                            );
                        })

                        .flatMapCompletable(chatDetails -> RxFirebase.setValueTransaction(chatDetails.toMap(), detailsRef)));
    }

    private Completable addUsersToThread(final DatabaseReference chatThreadRef, final long remoteUserId) {
        final List<Completable> completables = new ArrayList<>();


        completables.add(userInfoInteractor.getCurrentUserId()
                .flatMapCompletable(currentUserId -> addUserToThread(currentUserId, chatThreadRef)));
        completables.add(addUserToThread(remoteUserId, chatThreadRef));


        return Completable.concat(completables);
    }

    private Completable addUserToThread(long currentUserId, DatabaseReference chatThreadRef) {
        return userInfoInteractor.getUserNickNameById(currentUserId)
                .flatMapCompletable(userInfo -> RxFirebase.setValue(userInfo,
                        chatThreadRef.child("users").child(String.valueOf(currentUserId)).child("name")));
    }

    private Completable addThreadLink(final long remoteUserId, final String threadKey) {
        return userInfoInteractor.getCurrentUserId()
                .flatMap(currentUserId -> firebaseDatabase.getThreadsLinkRef(currentUserId, remoteUserId))
                .flatMapCompletable(threadLinkRef -> RxFirebase.setValueTransaction(threadKey, threadLinkRef));
    }

    private Flowable<Optional<UserThread>> observeUserThreads(Query threadsQuery) {
        return RxFirebase.observeChilds(threadsQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(childEvent -> childEvent.getDataSnapshot().exists())
                .map(childEvent -> {
                    final DataSnapshot dataSnapshot = childEvent.getDataSnapshot();
                    switch (childEvent.getEventType()) {
                        case CHILD_ADDED:
                        case CHILD_CHANGED:
                        case CHILD_MOVED:
                            try {
                                return Optional.of(new UserThread(dataSnapshot));
                            } catch (ClassCastException cce) {
                                return Optional.<UserThread>empty();
                            }

                        default:
                            return Optional.<UserThread>empty();
                    }
                });
    }

    private Flowable<ChatMessage> observeThreadMessages(final Query chatQuery) {
        return RxFirebase.observeChilds(chatQuery)
                .filter(childEvent -> childEvent.getEventType() == EventType.CHILD_ADDED)
                .map(childEvent -> ChatMessage.Factory.parseFromFireBase(childEvent.getDataSnapshot()));
    }

    private Maybe<List<ChatMessage>> getThreadsMessages(final Query chatQuery) {
        Log.d(TAG, "getThreadsMessages: " + chatQuery.getRef());
        return RxFirebase.singleValueEvent(chatQuery)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(DataSnapshot::exists)
                .map(DataSnapshot::getChildren)
                .flatMap(chatMessageSnapshots -> Observable.fromIterable(chatMessageSnapshots)
                        .filter(DataSnapshot::exists)
                        .map(ChatMessage.Factory::parseFromFireBase)
                        .toList()
                        .toMaybe());
    }


    private Single<Query> getQueryForMessagesPagination(final UserThread userThread,
                                                        final Integer maxMessageCount,
                                                        final ChatMessage lastLoadedMessage) {
        return getQueryForMessages(
                userThread.getThreadId(),
                userThread.getStartTimestamp() != null ? Double.valueOf(userThread.getStartTimestamp()) : null,
                lastLoadedMessage != null ? Double.valueOf(lastLoadedMessage.getPriority()) : null,
                maxMessageCount
        );
    }

    private Single<Query> getQueryForLastMessage(final String threadId, final Long startTimeStamp) {
        return getQueryForMessages(
                threadId,
                startTimeStamp != null ? Double.valueOf(startTimeStamp) : null,
                null,
                1
        );
    }

    private Single<Query> getQueryForLastMessage(final UserThread userThread,
                                                 final ChatMessage lastLoadedMessage) {
        final Double queryFromValue;

        if (lastLoadedMessage != null) {
            queryFromValue = Double.valueOf(lastLoadedMessage.getPriority());
        } else {
            queryFromValue = userThread.getStartTimestamp() != null ? Double.valueOf(userThread.getStartTimestamp()) : null;
        }

        return getQueryForMessages(
                userThread.getThreadId(),
                queryFromValue,
                null,
                null
        );
    }

    private Single<Query> getQueryForMessages(final String threadId,
                                              final Double queryStartAtValue,
                                              final Double queryUntilValue,
                                              final Integer maxMessageCount) {
        return firebaseDatabase.getThreadRefByKey(threadId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(threadRef -> threadRef.child("messages"))
                .map(Query::orderByPriority)
                .map(firebaseTasks -> queryUntilValue != null ? firebaseTasks.endAt(queryUntilValue) : firebaseTasks)
                .map(firebaseTasks -> queryStartAtValue != null ? firebaseTasks.startAt(queryStartAtValue) : firebaseTasks)
                .map(firebaseTasks -> maxMessageCount != null ? firebaseTasks.limitToLast(maxMessageCount) : firebaseTasks)
                .doOnSuccess(firebaseTasks -> firebaseTasks.keepSynced(true));
    }

}
