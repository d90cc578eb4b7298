/*
 * Turns the thread manager's raw threads into chat objects for the UI and runs chat actions
 * through that manager, keeping a local cache in step. fetchChats merges three streams: celebrity,
 * regular and admin. Each stream passes through getChatsInfo, which resolves chat details and the
 * last message. Each chat then gains its VIP status or companion info before it is cached and
 * wrapped in a model that follows the cache. getOrCreateUsualThread and getOrCreateCelebrityThread
 * find or make a thread id and load it through loadUserThreadByIdForCurrentUser. ChatInfo objects
 * are mutated in place along these chains, so later stages see the fields set by earlier ones.
 */
package me.parlor.domain.interactors.threads;

import android.util.Log;

import com.annimon.stream.Optional;
import com.google.firebase.database.ServerValue;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.data.entity.chat.ChatInfoModel;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.domain.data.entity.chat.MessageType;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.interactors.cache.ICacheInteractor;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;
import me.parlor.repositoriy.parse.ParseConfig;

public class ThreadsInteractor implements IThreadsInteractor {

    public static final String TAG = "ThreadsInteractor";
    /**
     * Backs every remote read and write in this class, while cacheInteractor holds only the local
     * copy.
     */
    private final IThreadsManager threadsManager;
    /**
     * Local chat cache: written on fetch, removed on delete, and observed to build each
     * ChatInfoModel.
     */
    private final ICacheInteractor cacheInteractor;
    /**
     * Read in sendMessage for the ALLOW_FIREBASE_MESSAGING flag before each send.
     */
    private final ParseConfig parseConfig;

    @Inject
    ThreadsInteractor(
            IThreadsManager threadsManager,
            ICacheInteractor cacheInteractor,
            ParseConfig parseConfig
    ) {
        Log.wtf("TAG", "ThreadsInteractor");
        this.threadsManager = threadsManager;
        this.cacheInteractor = cacheInteractor;
        this.parseConfig = parseConfig;
    }

    @Override
    public Completable deleteChat(ChatInfoModel chatInfoModel) {
        ChatInfo chatInfo = chatInfoModel.getChatInfo();
        // Steps run in order. A fan zone thread is hidden and then push is unsubscribed for the
        // current user; any other thread has its timestamp set to Firebase's server-side
        // timestamp. Cache removal runs only after that step completes, so if it fails the cache
        // entry stays.
        return Completable.concatArray(
                chatInfoModel.getChatInfo().isFanZona()
                        ? threadsManager
                        .setHidden(chatInfo.getUserThread().getThreadId())
                        .andThen(
                                threadsManager.unSubscribePush(
                                        chatInfo.getUserThread().getThreadId(),
                                        chatInfo.getCurrentUserInfo().getUserId()
                                )
                        )
                        : threadsManager.updateThreadTimeStamp(
                        chatInfo.getUserThread().getThreadId(),
                        chatInfo.isFanZona(),
                        ServerValue.TIMESTAMP
                ),
                cacheInteractor.deleteChatInfo(chatInfo.getUserThread().getThreadId())
        )
                .subscribeOn(Schedulers.io());
    }

    /**
     * Loads all available chats, subscribes to new threads.
     *
     * @return flowable of chat info models
     */
    @Override
    public Flowable<ChatInfoModel> fetchChats() {
        Log.i(TAG, "fetchChats: start");
        Flowable<ChatInfo> celebritiesTreads = getCelebritiesChatInfo();
        Flowable<ChatInfo> regularThreads = getRegularChatInfo();
        Flowable<ChatInfo> adminThread = getAdminChatInfo();
        Log.i(TAG, "fetchChats: get");
        // merge interleaves the three sources as they emit, so chats arrive in no fixed category
        // order. The stream ends when all three complete or when any one errors. The cache write
        // for each chat is started but not awaited, and its errors are only logged.
        return Flowable.merge(
                celebritiesTreads,
                regularThreads,
                adminThread
        )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .doOnNext(
                        chatInfo -> cacheInteractor.createNew(chatInfo)
                                .subscribe(
                                        () -> Log.i(TAG, "complete fetchChats"),
                                        e -> Log.i(TAG, "error fetchChats " + e)
                                )

                )
                .flatMap(this::createChatInfoModel);
    }

    /**
     * Celebrity threads: absent and hidden ones are dropped before loading, and each loaded chat
     * gets its VIP flag. An error from getVipStatus ends the whole stream, because flatMapSingle
     * passes errors on.
     */
    private Flowable<ChatInfo> getCelebritiesChatInfo() {
        return getChatsInfo(threadsManager.fetchCurrentUserThreads(true)
                .filter(threadOptional -> threadOptional.isPresent() && !threadOptional.get().isHidden()))
                .flatMapSingle(chatInfo -> threadsManager
                        .getVipStatus(chatInfo.getUserThread().getThreadId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnSuccess(chatInfo::setVipFanzone)
                        .map(aBoolean -> chatInfo)
                );
    }

    /**
     * Regular threads get their companion info. Chats with no last message are dropped after that
     * lookup, so empty threads never reach the list.
     */
    private Flowable<ChatInfo> getRegularChatInfo() {
        return getChatsInfo(threadsManager.fetchCurrentUserThreads(false))
                .flatMapSingle(chatInfo -> threadsManager
                        .getCompanionsInfo(chatInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnSuccess(chatInfo::setCompanionsInfo)
                        .map(companionsInfo -> chatInfo)
                )
                .filter(chatInfo -> chatInfo.getLastChatMessage() != null);
    }

    /**
     * Admin threads load like regular ones, but chats without messages are kept, and each chat is
     * flagged as admin after the companion lookup.
     */
    private Flowable<ChatInfo> getAdminChatInfo() {
        return getChatsInfo(threadsManager.fetchAdminThreads())
                .flatMapSingle(chatInfo -> threadsManager
                        .getCompanionsInfo(chatInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.computation())
                        .doOnSuccess(chatInfo::setCompanionsInfo)
                        .map(companionsInfo -> chatInfo)
                )
                .doOnNext(chatInfo -> chatInfo.setAdmin(true));
    }

    /**
     * Emits one model each time the cached entry emits, pairing the live ChatInfo with the cached
     * copy. The message type is null when the chat has no last message; otherwise the stored type
     * is narrowed to int before conversion.
     */
    private Flowable<ChatInfoModel> createChatInfoModel(ChatInfo chatInfo) {
        return cacheInteractor.observeChatInfo(chatInfo).map(cashChatInfo -> {
            MessageType type = chatInfo.getLastChatMessage() != null
                    ? MessageType.convertFormType((int) chatInfo.getLastChatMessage()
                    .getType()) : null;
            return new ChatInfoModel(
                    chatInfo,
                    cashChatInfo,
                    type
            );
        });
    }

    @Override
    public Flowable<ChatMessageModel> fetchNewThreadMessage(ChatInfo chatInfo) {
        // Each new message is wrapped with the current user's id and its converted type. The last
        // flag is true when the chat is a VIP fan zone or a fan club, so isVipFanzone false with
        // isFanClub true gives true.
        return threadsManager
                .fetchNewThreadMessages(
                        chatInfo.getUserThread(),
                        chatInfo.getLastChatMessage())
                .map(message -> (ChatMessageModel) new ChatMessageModel(
                        chatInfo.getCurrentUserInfo().getUserId(),
                        MessageType.convertFormType((message.getType())),
                        message,
                        chatInfo.isVipFanzone() || chatInfo.isFanClub())
                );
    }

    @Override
    public Maybe<List<ChatMessageModel>> getThreadMessages(
            int limit,
            ChatMessage oldestMessage,
            ChatInfo chatInfo) {
        // Builds the same models as fetchNewThreadMessage, but for a whole page. An empty page
        // from the manager still emits an empty list, because toList emits even when there are no
        // items. An empty Maybe from the manager stays empty.
        return threadsManager.getThreadMessages(limit, chatInfo.getUserThread(), oldestMessage)
                .flatMap(list -> Observable.fromIterable(list)
                        .map(message -> (ChatMessageModel) new ChatMessageModel(
                                chatInfo.getCurrentUserInfo().getUserId(),
                                MessageType.convertFormType((message.getType())),
                                message,
                                chatInfo.isVipFanzone() || chatInfo.isFanClub())
                        )
                        .toList()
                        .toMaybe()
                );
    }

    @Override
    public Completable sendMessage(ChatInfo chatInfo, ChatMessage message) {
        // The thread id is read eagerly, before the config call is built, so it is taken from the
        // ChatInfo as it was at call time.
        String threadId = chatInfo.getUserThread().getThreadId();
        // The remote config value is fetched on each send and cast to Boolean. The companion's
        // push providers are checked only when the flag is false.
        return parseConfig
                .getConfigSingle(ParseConfig.ConfigKey.ALLOW_FIREBASE_MESSAGING)
                .map(o -> (Boolean) o)
                .flatMapCompletable(allowFirebaseMessaging -> {
                    if (allowFirebaseMessaging
                            || chatInfo.getCompanionsInfo().getCompanionUserInfo().getPushProviders() == null
                            || !chatInfo.getCompanionsInfo().getCompanionUserInfo().getPushProviders().contains("firebase")
                    ) {
                        Log.i("newAuth", "send with batch");
                        return threadsManager.sendMessage(threadId, message);
                    } else {
                        Log.i("newAuth", "send with firebase");
                        return threadsManager.sendMessage(threadId, message);
                    }
                });
    }

    @Override
    public Completable setVIPStatusForCelebrityThread(
            long celebrityObjectId,
            ChatInfo chatInfo
    ) {
        // When no chat is given, the celebrity thread is first found or created so that it exists.
        // The resolved ChatInfo is not used further, because the VIP call takes only
        // celebrityObjectId.
        return (
                chatInfo == null
                        ? getOrCreateCelebrityThread(celebrityObjectId)
                        : Single.just(chatInfo)
        )
                .flatMapCompletable(info -> threadsManager.setVIPStatusForCelebrityThread(celebrityObjectId));
    }

    @Override
    public Maybe<ChatMessage> getLastChatMessage(String threadId, Long startTimestamp) {
        Log.wtf("TAG", "getLastMEssage");
        return threadsManager.getLastChatMessage(threadId, startTimestamp);
    }

    @Override
    public Completable subscribeCelebrityChat(ChatInfo chatInfo) {
        // Reverses the fan zone branch of deleteChat: the hidden state is removed first, then push
        // is subscribed with the current user's id and name. The subscribe step does not run if
        // the first step fails.
        return Completable.concatArray(
                threadsManager
                        .removeHiddenState(chatInfo.getUserThread().getThreadId()),
                threadsManager
                        .subscribePush(
                                chatInfo.getUserThread().getThreadId(),
                                chatInfo.getCurrentUserInfo().getUserId(),
                                chatInfo.getCurrentUserInfo().getUserName()
                        )
        );
    }

    @Override
    public Single<ChatInfo> getOrCreateUsualThread(long remoteUserId) {
        // An existing non-celebrity thread id is reused, and a thread is created only when none is
        // found. toSingle fails with NoSuchElementException if loading yields nothing, for example
        // when getChatInfo turned an error into empty.
        return threadsManager.findExistingThreadId(remoteUserId, false)
                .switchIfEmpty(
                        threadsManager.createThreadWithUser(remoteUserId).toMaybe()
                )
                .flatMap(threadId -> loadUserThreadByIdForCurrentUser(threadId, false))
                .toSingle();
    }

    @Override
    public Single<ChatInfo> getOrCreateCelebrityThread(long celebrityUserId) {
        // A celebrity thread's id is the celebrity's user id as a string, so 42 becomes "42". That
        // id is loaded once the add-if-exists step completes.
        return threadsManager.addCelebrityToThreadIfExists(celebrityUserId)
                .toSingle(() -> String.valueOf(celebrityUserId))
                .flatMap(threadId -> loadUserThreadByIdForCurrentUser(threadId, true).toSingle());
    }

    private Maybe<ChatInfo> loadUserThreadByIdForCurrentUser(String threadId, boolean isFunThread) {
        Log.d(TAG, "loadUserThreadByIdForCurrentUser: " + threadId);
        // Loads the current user's copy of the thread and resolves it into a ChatInfo. An empty
        // result passes through as empty.
        Maybe<ChatInfo> maybe = threadsManager.getCurrentUserThreadById(threadId, isFunThread)
                .flatMap(this::getChatInfo);

        // Fan threads need only the VIP flag, while other threads need companion info. Unlike the
        // fetchChats paths, no schedulers are set here.
        if (isFunThread) {
            return maybe.flatMapSingle(chatInfo -> threadsManager
                    .getVipStatus(chatInfo.getUserThread().getThreadId())
                    .doOnSuccess(chatInfo::setVipFanzone)
                    .map(aBoolean -> chatInfo)
            ).toMaybe();
        }
        return maybe.flatMapSingle(chatInfo -> threadsManager.getCompanionsInfo(chatInfo)
                .map(info -> {
                    chatInfo.setCompanionsInfo(info);
                    return chatInfo;
                })
        ).toMaybe();
    }

    private Flowable<ChatInfo> getChatsInfo(Flowable<Optional<UserThread>> flowable) {
        // Items are collected for 200 ms and then re-emitted one by one, so each thread is delayed
        // by up to 200 ms but keeps its order. A window with no items yields nothing after
        // flattening.
        return flowable.buffer(200, TimeUnit.MILLISECONDS)
                .flatMap(Flowable::fromIterable)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .filter(Optional::isPresent)
                .flatMapMaybe(this::getChatInfo)
                .flatMap(chatInfo -> threadsManager
                        .fetchLastChatMessage(
                                chatInfo.getUserThread().getThreadId(),
                                chatInfo.getUserThread().getStartTimestamp()
                        )
                        .map(chatMessageOptional -> {
                            if (chatMessageOptional.isPresent()) {
                                chatInfo.setLastChatMessage(chatMessageOptional.get());
                            }
                            return chatInfo;
                        })
                );
    }

    /**
     * Absent threads map to an empty Maybe, so callers can flatMapMaybe directly over raw
     * Optionals.
     */
    private Maybe<ChatInfo> getChatInfo(Optional<UserThread> option) {
        if (option.isPresent()) {
            return getChatInfo(option.get());
        } else {
            return Maybe.empty();
        }
    }

    private Maybe<ChatInfo> getChatInfo(UserThread userThread) {
        // Resolves the thread details and then the full ChatInfo. Any error is logged with the
        // thread id and turned into empty, so one failing thread is skipped instead of ending the
        // list stream.
        return threadsManager.getChatDetails(userThread.getThreadId())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(chatDetails -> threadsManager
                        .getChatInfo(chatDetails, userThread)
                        .toMaybe())
                .onErrorResumeNext(e -> {
                    Log.e(TAG, "user thread: " + userThread.getThreadId() + "\n" + e.getMessage());
                    return Maybe.empty();
                });
    }
}
