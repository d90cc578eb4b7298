/*
 * Supplies profile data for the signed-in user and for other users from the Parse user table,
 * wrapping Parse's background callbacks in RxJava Single and Maybe. Current-user getters read a
 * cached ParseUserWrapper when one is held; otherwise getCurrentUser fetches the session user and
 * stores it in that cache, so later calls skip the network. Lookups by numeric user id go through
 * getUserField, which queries on user_id and can limit which columns come back. reset clears the
 * cache and stops the chats use case. The deprecated blocking methods hand off to ParseUserHelper
 * or ParseUserController and never touch the cache.
 */
package me.parlor.repositoriy.parse;

import android.util.Log;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import me.parlor.domain.components.user.IUser;
import me.parlor.domain.data.entity.UserInfo;
import me.parlor.domain.usecase.ChatsUseCase;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.repositoriy.parse.tables.purchases.Purchase;

public class ParserUserInfoManager implements IUsersManager {

    private static final String TAG = "ParseUserController";

    /**
     * Cached current user: null after construction and after reset, set only inside getCurrentUser
     * when a fetch returns an object.
     */
    private ParseUserWrapper parseUserWrapper;
    /**
     * Used by the deprecated blocking lookups, by getUserByFirebaseId and, through its static
     * getParseUser, by getVipPassPriceInCredits.
     */
    private ParseUserController mParseUserController;
    private ChatsUseCase chatsUseCase;

    public ParserUserInfoManager(ParseUserController parseUserController, ChatsUseCase chatsUseCase) {
        mParseUserController = parseUserController;
        this.chatsUseCase = chatsUseCase;
    }

    @Override
    public void reset() {
        // Dropping the cache makes the next current-user getter fetch from the server again
        // instead of serving the previous session's user.
        Log.i("newAuth", "reset");
        parseUserWrapper = null;
        chatsUseCase.stop();
    }

    @Override
    public Single<String> getCurrentUserObjectId() {
        // The field is copied to a local when the Single is built, so the null check and the read
        // at subscription, inside fromCallable, see the same value.
        ParseUserWrapper parseUserWrapper = this.parseUserWrapper;
        if (parseUserWrapper != null) {
            // The value is read when the Single is subscribed, not when it is built, so a cached
            // wrapper changed in between is seen.
            return Single.fromCallable(() -> parseUserWrapper.getObjectId());
        } else {
            // On a cache miss getCurrentUser fills the field as a side effect, so the next call
            // takes the cached branch.
            return getCurrentUser()
                    .map(ParseObject::getObjectId);
        }
    }

    @Override
    public Single<Long> getCurrentUserId() {
        ParseUserWrapper parseUserWrapper = this.parseUserWrapper;
        if (parseUserWrapper != null) {
            return Single.fromCallable(() -> parseUserWrapper.getUserId());
        } else {
            return getCurrentUser()
                    .map(ParseUserWrapper::getUserId);
        }
    }

    @Override
    public Single<String> getCurrentNikeName() {
        ParseUserWrapper parseUserWrapper = this.parseUserWrapper;
        if (parseUserWrapper != null) {
            // Fallback order is nickname, then username, then a fixed literal; for example a null
            // nickname with username "ann" yields "ann".
            return Single.fromCallable(() -> {
                if (parseUserWrapper.getNickname() != null) {
                    return parseUserWrapper.getNickname();
                } else if (parseUserWrapper.getUsername() != null) {
                    return parseUserWrapper.getUsername();
                } else {
                    return "Parlor";
                }
            });
        } else {
            // Same fallback chain as the cached branch; both must stay in step or results will
            // depend on whether the cache was warm.
            return getCurrentUser()
                    .map(parseUser -> {
                        if (parseUser.getNickname() != null) {
                            return parseUser.getNickname();
                        } else if (parseUser.getUsername() != null) {
                            return parseUser.getUsername();
                        } else {
                            return "Parlor";
                        }
                    });
        }
    }

    @Override
    public Single<String> getCurrentProfileImageUrl() {
        ParseUserWrapper parseUserWrapper = this.parseUserWrapper;
        if (parseUserWrapper != null) {
            // A null image URL is replaced by a fixed default URL, the same one used by the
            // fetched branch and getProfileImageUrl.
            return Single.fromCallable(() -> {
                if (parseUserWrapper.getImageUrl() != null) {
                    return parseUserWrapper.getImageUrl();
                } else {
                    return "https://i.imgur.com/2EVcfzs.png";
                }
            });
        } else {
            return getCurrentUser()
                    .map(parseUser -> {
                        if (parseUser.getImageUrl() != null) {
                            return parseUser.getImageUrl();
                        } else {
                            return "https://i.imgur.com/2EVcfzs.png";
                        }
                    });
        }
    }

    @Override
    public Single<UserInfo> getCurrentUserInfo() {
        ParseUserWrapper parseUserWrapper = this.parseUserWrapper;
        if (parseUserWrapper != null) {
            // UserInfo gets the raw nickname and image URL, without the fallbacks that
            // getCurrentNikeName and getCurrentProfileImageUrl apply, so either may be null here.
            return Single.fromCallable(() -> new UserInfo(
                    parseUserWrapper.getUserId(),
                    parseUserWrapper.getNickname(),
                    parseUserWrapper.getImageUrl(),
                    parseUserWrapper.getPushProvider(),
                    parseUserWrapper.getPushProviders()));
        } else {
            return getCurrentUser()
                    .map(parseUser -> new UserInfo(
                            parseUser.getUserId(),
                            parseUser.getNickname(),
                            parseUser.getImageUrl(),
                            parseUser.getPushProvider(),
                            parseUser.getPushProviders()
                    ));
        }
    }

    @Override
    public Single<String> getUserObjectId(long userId) {
        Log.i("newAuth", "getUserObjectId(int userId)");
        // An empty key list makes getUserField skip selectKeys, so the whole user row is fetched.
        return getUserField(userId, Collections.emptyList())
                .map(ParseUserWrapper::getObjectId);
    }

    @Override
    public Single<Long> getUserId(long userId) {
        Log.i("newAuth", "getUserId(int userId)");
        return getUserField(userId, Collections.singletonList("user_id"))
                .map(ParseUserWrapper::getUserId);
    }

    @Override
    public Single<String> getNikeName(long userId) {
        Log.i("newAuth", "getNikeName(int userId)");
        // Only the nickname column is requested; username is not in the key list.
        return getUserField(userId, Collections.singletonList("nickname"))
                .map(parseUser -> {
                    if (parseUser.getNickname() != null) {
                        return parseUser.getNickname();
                    } else if (parseUser.getUsername() != null) {
                        return parseUser.getUsername();
                    } else {
                        return "Parlor";
                    }
                });
    }

    @Override
    public Single<String> getProfileImageUrl(long userId) {
        Log.i("newAuth", "getProfileImageUrl(int userId)");
        return getUserField(userId, Collections.singletonList("image_url"))
                .map(parseUser -> {
                    if (parseUser.getImageUrl() != null) {
                        return parseUser.getImageUrl();
                    } else {
                        return "https://i.imgur.com/2EVcfzs.png";
                    }
                });
    }

    @Override
    public Single<UserInfo> getUserInfoById(long userId) {
        // These five keys match the five fields read into UserInfo below; a new UserInfo field
        // needs its key added here, since selectKeys limits which columns the server returns.
        ArrayList<String> keys = new ArrayList<>();
        keys.add("user_id");
        keys.add("nickname");
        keys.add("image_url");
        keys.add("pushProvider");
        keys.add("pushProviders");
        return getUserField(userId, keys)
                .map(parseUser -> new UserInfo(
                        parseUser.getUserId(),
                        parseUser.getNickname(),
                        parseUser.getImageUrl(),
                        parseUser.getPushProvider(),
                        parseUser.getPushProviders()
                ));
    }

    @Override
    @Deprecated
    public long getUserId() {
        // Deprecated synchronous accessors from here on read straight from ParseUserHelper or
        // mParseUserController and ignore the cached wrapper.
        return ParseUserHelper.getUserId();
    }

    @Override
    @Deprecated
    public String getCurrentUserNameOld() {
        return ParseUserHelper.getUserName();
    }

    @Override
    @Deprecated
    public String getCurrentUserPhotoUrl() {
        return ParseUserHelper.getProfileImageUrl();
    }

    @Override
    @Deprecated
    public String getUserObjectId() {
        return ParseUserHelper.getToken();
    }

    @Override
    @Deprecated
    public String getRemoteUserObjectId(int userId) {
        // Takes an int id while the Rx methods take long, so callers holding a long must narrow
        // it.
        return mParseUserController.getUserObjectId(userId);
    }

    @Override
    @Deprecated
    public ArrayList<String> getUsersObjectIds(Collection<?> userIds) {
        return mParseUserController.getUsersObjectIds(userIds);
    }

    @Override
    @Deprecated
    public String getNickname(long userId) {
        return mParseUserController.getNickname(userId);
    }

    @Override
    @Deprecated
    public String getProfilePicUrl(long userId) {
        return mParseUserController.getProfilePicURL(userId);
    }

    @Override
    public Single<Boolean> isCelebrity(long userId) {
        return Single.create(emitter -> {
            // Asks only for the celebrity column; any query error goes to the subscriber, and,
            // unlike getUserField, disposal is not checked before emitting.
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            query.whereEqualTo("user_id", userId);
            query.selectKeys(Collections.singletonList("celebrity"));
            query.getFirstInBackground((object, e) -> {
                if (e == null) {
                    emitter.onSuccess(((ParseUserWrapper) object).isCelebrity());
                } else {
                    emitter.onError(e);
                }
            });
        });
    }

    @Override
    @Deprecated
    public boolean isVipCelebrity() {
        return ParseUserHelper.isVipCelebrity();
    }

    @Override
    public Maybe<IUser> getUserByFirebaseId(long firebaseId) {
        return Maybe.create(emitter -> {
            try {
                // The controller call is synchronous and runs on whichever thread subscribes,
                // since nothing here switches schedulers.
                IUser iUser = mParseUserController.getUserByFirebaseId(firebaseId);
                if (iUser != null) {
                    emitter.onSuccess(iUser);
                }
                // onComplete also runs after onSuccess; a Maybe stops at its first terminal event,
                // so the subscriber sees a user or an empty completion, never both.
                emitter.onComplete();
            } catch (ParseException e) {
                Log.e(TAG, "Can't getUserByFirebaseId()", e);
                emitter.onError(e);
            }
        });
    }

    @Override
    public Single<Long> getVipPassPriceInCredits(String userObjectId) {
        return Single.create(emitter -> {
            try {
                // Blocking fetch by object id, run on the subscribing thread like
                // getUserByFirebaseId.
                ParseUserWrapper parseUserWrapper = ParseUserController.getParseUser(userObjectId);
                Purchase purchaseVipPass = parseUserWrapper.getPurchaseVipPass();
                if (purchaseVipPass != null) {
                    // A stored VIP pass gives its price widened to long; with no VIP pass purchase
                    // the Single succeeds with 0 rather than failing.
                    emitter.onSuccess((long) purchaseVipPass.getPrice());
                } else {
                    emitter.onSuccess(0L);
                }
            } catch (ParseException e) {
                Log.e(TAG, "Can't getVipPassPriceInCredits()", e);
                emitter.onError(e);
            }
        });
    }

    /**
     * Age and gender come synchronously from ParseUserHelper, not from the cached wrapper.
     */
    public Integer getAge() {
        return ParseUserHelper.getAge();
    }

    public String getGender() {
        return ParseUserHelper.getGender();
    }

    private Single<ParseUserWrapper> getCurrentUser() {
        return Single.create(emitter -> {
            // fetchInBackground refreshes the session user from the server and answers on a
            // callback, which is bridged into the Single here.
            ParseUser.getCurrentUser().fetchInBackground((object, e) -> {
                // If the subscriber has gone, the result is dropped and the cache is not updated
                // either.
                if (!emitter.isDisposed()) {
                    if (object != null) {
                        // The cache is written before emitting, so code reacting to this success
                        // already sees the warm cache.
                        parseUserWrapper = (ParseUserWrapper) object;
                        emitter.onSuccess(parseUserWrapper);
                    } else if (e != null) {
                        emitter.onError(e);
                    }
                }
            });
        });
    }

    /**
     * Runs a user_id query that returns the first match; an empty keys collection means all
     * columns, otherwise only the listed ones plus Parse's own fields.
     */
    private Single<ParseUserWrapper> getUserField(long userId,
                                           Collection<String> keys) {
        return Single.create(emitter -> {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            query.whereEqualTo("user_id", userId);
            if (!keys.isEmpty()) {
                query.selectKeys(keys);
            }

            query.getFirstInBackground((object, e) -> {
                // Drops results for subscribers that were disposed while the query was in flight.
                if (emitter.isDisposed()) {
                    return;
                }

                if (e != null) {
                    emitter.onError(e);
                } else {
                    // The cast to ParseUserWrapper is the same one every query in this class makes
                    // on ParseUser results.
                    emitter.onSuccess((ParseUserWrapper) object);
                }
            });
        });
    }


    @Override
    public Single<ParseUserWrapper> getUserByObjectId(String objectId) {
        return Single.create(emitter -> {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // No selectKeys here, so the full user row is returned for the given object id.
            query.whereEqualTo("objectId", objectId);
            query.getFirstInBackground((object, e) -> {
                if (!emitter.isDisposed()) {
                    if (object != null) {
                        emitter.onSuccess((ParseUserWrapper) object);
                    } else if (e != null) {
                        emitter.onError(e);
                    }
                }
            });
        });
    }

    @Override
    public Single<String> getUserObjectIdByemail(String email) {
        Log.i("show_email", " getUserObjectIdByemail ");
        return Single.create(emitter -> {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // Matches the email column exactly; only the matched user's object id is emitted.
            query.whereEqualTo("email", email);
            query.getFirstInBackground((object, e) -> {
                if (!emitter.isDisposed()) {
                    if (object != null) {

                        emitter.onSuccess(object.getObjectId());
                    } else if (e != null) {
                        emitter.onError(e);
                    }
                }
            });
        });
    }


}
