/*
 * Sends a chat message as a push through one of BatchManager's two routes, batch or FCM, after
 * resolving who receives it. Each send resolves the recipient ids, replaces gift-type payloads
 * with a localized text, then calls BatchManager once inside a Completable. Fan clubs send to
 * every member listed by threadsManager, and chats that are neither fan clubs nor fan zones send
 * to the remote user. Resolved ids stay in instance fields for later calls, and both routes share
 * lastParlorId.
 */
package me.parlor.domain.interactors.batch;

import android.content.Context;
import android.util.Log;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.components.firebase.threads.IThreadsManager;
import me.parlor.domain.data.entity.ParlorId;
import me.parlor.domain.data.entity.chat.MessageType;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.interactors.user.IUserInteractor;
import me.parlor.repositoriy.batch.BatchManager;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;

public class BatchInteractor implements IBatchInteractor {
    private final IUserInteractor userInfoInteractor;
    private final IThreadsManager threadsManager;
    private final Context context;

    /**
     * Last one-to-one recipient, pairing the remote user id with the object id looked up for it.
     * Both getIds and getFcmIds read and write it.
     */
    private ParlorId lastParlorId;
    /**
     * Sorted fan-club recipients for the batch route; fanFcmIds holds the same members as Long
     * values for FCM. Each is reused only while non-empty.
     */
    private List<String> fanIds;
    private List<Long> fanFcmIds;

    @Inject
    BatchInteractor(Context context, IUserInteractor userInfoInteractor, IThreadsManager threadsManager) {
        Log.wtf("TAG","BatchInteractor");
        this.context = context;
        this.userInfoInteractor = userInfoInteractor;
        this.threadsManager = threadsManager;
    }

    /**
     * Nothing is resolved or sent until subscription. For types 2, 3 and 4, the caller's message
     * payload is overwritten with the chat_got_gift text. A fan-zone chat that is not a fan club
     * throws from getIds right here, before any Completable exists.
     */
    public Completable sendMessageBatch(ChatInfo info, ChatMessage message, MessageType messageType) {
        return getIds(info, message.isVip()).flatMapCompletable(strings -> {
            if (messageType.getType() == 2 || messageType.getType() == 3 || messageType.getType() == 4) {
                message.setPayload(context.getString(R.string.chat_got_gift));
            }
            // Completable.create routes exceptions from BatchManager to onError.
            return Completable.create(emitter -> {
                BatchManager.sendMessagePushBatch(context, info.getUserThread().getThreadId(), message, info.isFanClub(), strings);
                emitter.onComplete();
            });
        });
    }

    /**
     * Same flow as sendMessageBatch, but recipients are Long ids and delivery goes through
     * sendMessagePushFcm, which takes no Context.
     */
    public Completable sendMessageFcm(ChatInfo info, ChatMessage message, MessageType messageType) {
        return getFcmIds(info, message.isVip()).flatMapCompletable(strings -> {
            if (messageType.getType() == 2 || messageType.getType() == 3 || messageType.getType() == 4) {
                message.setPayload(context.getString(R.string.chat_got_gift));
            }
            return Completable.create(emitter -> {
                BatchManager.sendMessagePushFcm(info.getUserThread().getThreadId(), message, info.isFanClub(), strings);
                emitter.onComplete();
            });
        });
    }


    /**
     * Resolves recipients as object ids from userInfoInteractor: every member of a fan club, or
     * only the remote user otherwise.
     */
    private Single<List<String>> getIds(ChatInfo info, boolean isVip) {
        if (info.isFanClub() || info.isFanZona()) {
            if (info.isFanClub()) {
                if (fanIds != null && !fanIds.isEmpty()) {
                    Log.i("BatchManager", "else  " + fanIds);
                    return Single.fromCallable(() -> fanIds);
                } else {
                    // An empty member result ends as an empty list, which is cached but fetched
                    // again on the next call because only non-empty caches are reused. A
                    // non-numeric member id fails the Single with NumberFormatException, and
                    // toSortedList orders the object ids as strings.
                    return threadsManager.getChatMembers(info)
                            .defaultIfEmpty(new ArrayList<>())
                            .flatMapObservable((Function<List<String>, ObservableSource<String>>) Observable::fromIterable)
                            .flatMapSingle((Function<String, SingleSource<String>>) id -> {
                                Log.i("BatchManager", "else if " + id+userInfoInteractor);
                                return userInfoInteractor.getUserObjectId(Long.parseLong(id));
                            })
                            .toSortedList()
                            .doOnSuccess(ids -> fanIds = ids);
                }
            } else {
                // Rejected by a direct throw, not by an error Single.
                throw new RuntimeException("This chat can't send any message!");
            }
        } else {
            final long userId = info.getRemoteUserInfo().getUserId();
            Log.i("BatchManager", "user id " + userId+" "+info);
            // The cache is hit only for the same remote user as last time; any other user triggers
            // a lookup that replaces lastParlorId.
            if (lastParlorId != null && (lastParlorId.getFirebaseId() == userId)) {
                Log.i("BatchManager", "first if id " + lastParlorId.getFirebaseId());
                return Single.fromCallable(() -> Collections.singletonList(lastParlorId.getParseId()));
            } else {
                return userInfoInteractor.getUserObjectId(userId)
                        .map(id -> new ParlorId(id, userId))
                        .doOnSuccess(parlorId -> lastParlorId = parlorId)
                        .map(ParlorId::getParseId)
                        .map(Collections::singletonList);
            }
        }
    }


    private Single<List<Long>> getFcmIds(ChatInfo info, boolean isVip) {
        if (info.isFanClub() || info.isFanZona()) {
            if (info.isFanClub()) {
                if (fanFcmIds != null && !fanFcmIds.isEmpty()) {
                    return Single.fromCallable(() -> fanFcmIds);
                } else {
                    // Member ids are parsed with no lookup, and the sort here is numeric, e.g.
                    // members "12" and "3" give [3, 12]; a non-numeric id fails with
                    // NumberFormatException.
                    return threadsManager.getChatMembers(info)
                            .defaultIfEmpty(new ArrayList<>())
                            .flatMapObservable((Function<List<String>, ObservableSource<String>>) Observable::fromIterable)
                            .flatMapSingle((Function<String, SingleSource<Long>>) id -> {
                                return Single.just(Long.valueOf(id));
                            })
                            .toSortedList()
                            .doOnSuccess(ids -> fanFcmIds = ids);
                }
            } else {
                throw new RuntimeException("This chat can't send any message!");
            }
        } else {
            final long userId = info.getRemoteUserInfo().getUserId();
            if (lastParlorId != null && (lastParlorId.getFirebaseId() == userId)) {
                return Single.fromCallable(() -> Collections.singletonList(lastParlorId.getFirebaseId()));
            } else {
                // The id returned is userId itself, but the object-id lookup still runs and
                // refreshes lastParlorId, which getIds also reads.
                return userInfoInteractor.getUserObjectId(userId)
                        .map(id -> new ParlorId(id, userId))
                        .doOnSuccess(parlorId -> lastParlorId = parlorId)
                        .map(ParlorId::getFirebaseId)
                        .map(Collections::singletonList);
            }
        }
    }
}
