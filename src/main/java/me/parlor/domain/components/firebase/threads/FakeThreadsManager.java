/*
 * Serves canned chat data through IThreadsManager. The thread-list streams emit three threads one
 * second apart: fan-zone ids "3", "4", "5" and usual ids "6", "7", "8". Later lookups branch on
 * those same id strings: chat details are empty for "3", the last message is empty for "7", and
 * the chat creator copies the thread id for the fan-zone ones. Users, messages and details are
 * fixed values rebuilt on each call, and nothing is kept between calls.
 */
package me.parlor.domain.components.firebase.threads;

import com.annimon.stream.Optional;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.parlor.domain.data.entity.UserInfo;
import me.parlor.domain.data.entity.thread.ChatInfo;
import me.parlor.domain.data.entity.thread.CompanionsInfo;
import me.parlor.repositoriy.firebase.entity.chat.ChatDetails;
import me.parlor.repositoriy.firebase.entity.chat.ChatMessage;
import me.parlor.repositoriy.firebase.entity.chat.UserThread;

public class FakeThreadsManager implements IThreadsManager {
    /**
     * Thread ids are compared as strings, so these numbers matter only through String.valueOf. The
     * long 3L and the ints all print as plain digits, e.g. "3" and "6".
     */
    private static final long CREATION_FAN_CHAT_ID = 3l;
    private static final int CREATION_FAN_CHAT_ID_1 = 4;
    private static final int CREATION_FAN_CHAT_ID_2 = 5;
    private static final int CREATION_CHAT_ID = 6;
    private static final int CREATION_CHAT_ID_1 = 7;
    private static final int CREATION_CHAT_ID_2 = 8;

    private static final String FAKE_AVATAR = "http://www.lovemarks.com/wp-content/uploads/profile-avatars/default-avatar-plaid-shirt-guy.png";


    @Override
    public Flowable<Optional<UserThread>> fetchCurrentUserThreads(boolean isFanZone) {
        // Each call builds a fresh list and iterator, so calling again restarts the three-thread
        // sequence.
        return isFanZone ? getCurrentUserFanZoneUserThreads() : getCurrentUserUsualUserThreads();
    }

    @Override
    public Flowable<Optional<UserThread>> fetchAdminThreads() {
        // Admin threads are the same three fan-zone threads.
        return getCurrentUserFanZoneUserThreads();
    }

    @Override
    public Completable setHidden(String threadId) {
        return null;
    }

    @Override
    public Completable removeHiddenState(String threadId) {
        return null;
    }

    @Override
    public Completable updateThreadTimeStamp(String threadId, boolean isFanZona, Object timeStamp) {
        throw new UnsupportedOperationException("not implemented");
    }

    @Override
    public Single<ChatInfo> getChatInfo(ChatDetails chatDetails, UserThread userThread) {
        // The creator is picked from the thread id: "3", "4" or "5" give a creator with that id,
        // and any other id, such as "6", falls through to the fixed creator 98978. These checks
        // run when the method is called, not on subscription.
        UserInfo creator;
        if (userThread.getThreadId().equals(String.valueOf(CREATION_FAN_CHAT_ID))) {
            creator = new UserInfo(CREATION_FAN_CHAT_ID, "NameCreator", FAKE_AVATAR, "batch", "batch");
        } else if (userThread.getThreadId().equals(String.valueOf(CREATION_FAN_CHAT_ID_1))) {
            creator = new UserInfo(CREATION_FAN_CHAT_ID_1, "NameCreator", FAKE_AVATAR, "batch", "batch");
        } else {
            if (userThread.getThreadId().equals(String.valueOf(CREATION_FAN_CHAT_ID_2))) {
                creator = new UserInfo(CREATION_FAN_CHAT_ID_2, "NameCreator", FAKE_AVATAR, "batch", "batch");
            } else {
                creator = new UserInfo(98978, "NameCreator", FAKE_AVATAR, "batch", "batch");
            }

        }

        // The current user is always id 23, whatever thread is asked for.
        UserInfo Current = new UserInfo(23, "CurrentUser", FAKE_AVATAR, "batch", "batch");
        return Single.fromCallable(() -> new ChatInfo(chatDetails, userThread, Current, creator));
    }

    @Override
    public Maybe<List<ChatMessage>> getThreadMessages(int limit, UserThread userThread, ChatMessage chatMessage) {
        // Neither limit nor chatMessage is read. Every call yields the same 25 messages in five
        // blocks of five, whose last argument goes true, false, true, false, true, and each text
        // is tagged with the thread id.
        List<ChatMessage> messages = new ArrayList<>();

        // Each timestamp is read from the clock at its own add, 1,000,000 ms (about 16.7 minutes)
        // before that moment, so neighbouring values may differ slightly.
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message1 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message2 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message3 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message4 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message5 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message1 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message2 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message3 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message4 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message5 " + userThread.getThreadId(), false));

        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message1 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message2 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message3 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message4 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message5 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message1 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message2 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message3 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message4 " + userThread.getThreadId(), false));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message5 " + userThread.getThreadId(), false));

        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message1 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message2 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message3 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message4 " + userThread.getThreadId(), true));
        messages.add(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message5 " + userThread.getThreadId(), true));
        // The list is built eagerly, and every subscription receives that same list instance.
        return Maybe.fromCallable(() -> messages);

    }

    @Override
    public Flowable<ChatMessage> fetchNewThreadMessages(UserThread userThread, ChatMessage chatMessage) {
        return null;
    }

    @Override
    public Completable sendMessage(String threadId, ChatMessage chatMessage) {
        return null;
    }

    @Override
    public Maybe<ChatDetails> getChatDetails(String threadId) {
        // Unlike the lookups above, the id check here runs at subscription time inside
        // Maybe.create.
        return Maybe.create(emitter -> {
            if (threadId.equals(String.valueOf(CREATION_FAN_CHAT_ID))) {
                // Thread "3" has no details, so the Maybe completes empty; every other id gets the
                // same fixed ChatDetails.
                emitter.onComplete();
                return;
            } else {
                emitter.onSuccess(new ChatDetails(23232l, 3l, 342535432l, 0, "TestChat"));
            }

        });
    }

    @Override
    public Maybe<UserThread> getCurrentUserThreadById(String threadId, boolean isFanZone) {
        return null;
    }

    @Override
    public Maybe<List<String>> getChatMembers(ChatInfo chatInfo) {
        return null;
    }

    @Override
    public Completable subscribePush(String chatId, long userId, String userName) {
        return null;
    }

    @Override
    public Completable unSubscribePush(String chatId, long userId) {
        return null;
    }

    @Override
    public Completable addCelebrityToThreadIfExists(long userId) {
        return null;
    }

    @Override
    public Single<String> createThreadWithUser(long id) {
        return null;
    }

    @Override
    public Single<Boolean> getVipStatus(String id) {
        // No thread is ever VIP here, and the id is not read.
        return Single.fromCallable(() -> false);
    }

    @Override
    public Completable setVIPStatusForCelebrityThread(long userId) {
        return null;
    }

    @Override
    public Single<CompanionsInfo> getCompanionsInfo(ChatInfo chatInfo) {
        // The companion is always user 232, independent of chatInfo.
        return Single.fromCallable(() -> CompanionsInfo.Factory.simpleChat(
                new UserInfo(232, "NameCompanion", FAKE_AVATAR, "batch", "batch")
        ));
    }

    @Override
    public Maybe<String> findExistingThreadId(long id, boolean isFanZone) {
        return null;
    }

    @Override
    public Maybe<ChatMessage> getLastChatMessage(String threadId, Long timestamp) {
        return Maybe.create(emitter -> {
            // Thread "7" (CREATION_CHAT_ID_1, a usual-zone thread) has no last message, so the
            // Maybe completes empty. Other ids get one text message naming the thread.
            if (threadId.equals(String.valueOf(CREATION_CHAT_ID_1))) {
                emitter.onComplete();
                return;
            }
            emitter.onSuccess(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message " + threadId, true));
        });
    }

    @Override
    public Flowable<Optional<ChatMessage>> fetchLastChatMessage(String threadId, Long timestamp) {
        return Flowable.create(emitter -> {

            // Same split as getLastChatMessage, but for other ids one Optional is emitted and the
            // Flowable is left open without onComplete.
            if (threadId.equals(String.valueOf(CREATION_CHAT_ID_1))) {
                emitter.onComplete();
                return;
            }
            emitter.onNext(Optional.of(ChatMessage.Factory.textMessage(0d, System.currentTimeMillis() - 1000000, 12213L, "Message " + threadId, true)));

        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Builds the three fan-zone threads "3", "4" and "5" and streams them in list order.
     */
    private Flowable<Optional<UserThread>> getCurrentUserFanZoneUserThreads() {
        List<UserThread> userThreads = new ArrayList<>();

        userThreads.add(new UserThread(String.valueOf(CREATION_FAN_CHAT_ID), 28462389742326l, false));
        userThreads.add(new UserThread(String.valueOf(CREATION_FAN_CHAT_ID_1), 5462389742326l, false));
        userThreads.add(new UserThread(String.valueOf(CREATION_FAN_CHAT_ID_2), 54623449742326l, false));

        // The iterator is created outside the lambda, so every subscriber to the returned Flowable
        // shares it. A second subscription finds it exhausted and gets nothing, and concurrent
        // ones draw from the same iterator.
        Iterator<UserThread> iterator = userThreads.iterator();

        return Flowable.create(emitter -> {
            while (iterator.hasNext()) {
                // Thread.sleep blocks the subscribing thread for a second before each item, so the
                // three threads take about three seconds. An interrupt surfaces as
                // InterruptedException, which Flowable.create passes to onError. No onComplete
                // follows the loop.
                Thread.sleep(1000);
                emitter.onNext(Optional.of(iterator.next()));
            }
        }, BackpressureStrategy.BUFFER);
    }

    /**
     * Same pattern as the fan-zone stream, with ids "6", "7" and "8"; thread "7" is the one whose
     * last message is empty.
     */
    private Flowable<Optional<UserThread>> getCurrentUserUsualUserThreads() {
        List<UserThread> userThreads = new ArrayList<>();

        userThreads.add(new UserThread(String.valueOf(CREATION_CHAT_ID), 28462389742326l, false));
        userThreads.add(new UserThread(String.valueOf(CREATION_CHAT_ID_1), 5462389742326l, false));
        userThreads.add(new UserThread(String.valueOf(CREATION_CHAT_ID_2), 54623449742326l, false));

        Iterator<UserThread> iterator = userThreads.iterator();

        return Flowable.create(emitter -> {
            while (iterator.hasNext()) {
                Thread.sleep(1000);

                emitter.onNext(Optional.of(iterator.next()));


            }
        }, BackpressureStrategy.BUFFER);
    }


}
