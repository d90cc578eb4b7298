/*
 * Contract for looking up users by numeric id, objectId or email, and for reading the current
 * user's id, nickname, photo URL and info, mostly as RxJava Single or Maybe values. The methods
 * below the old marker are deprecated synchronous counterparts that return plain values.
 */
package me.parlor.repositoriy.parse;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collection;

import me.parlor.domain.components.user.IUser;
import me.parlor.domain.data.entity.UserInfo;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

public interface IUsersManager {

    Single<String> getUserObjectId(long userId);

    /**
     * Returns Maybe rather than Single, so an implementation can complete without emitting a user.
     */
    Maybe<IUser> getUserByFirebaseId(long userId);

    Single<Long> getUserId(long filed);

    Single<String> getUserObjectIdByemail(String email);

    Single<Long> getCurrentUserId();

    Single<String> getCurrentUserObjectId();

    Single<String> getNikeName(long userId);

    Single<String> getCurrentNikeName();

    Single<String> getProfileImageUrl(long objectId);

    Single<String> getCurrentProfileImageUrl();

    Single<ParseUserWrapper> getUserByObjectId(String objectId);

    Single<UserInfo> getCurrentUserInfo();

    Single<UserInfo> getUserInfoById(long userId);

    Single<Boolean> isCelebrity(long userId);

    Single<Long> getVipPassPriceInCredits(String userId);

    void reset();

    // OLD

    @Deprecated
    String getUserObjectId();

    @Deprecated
    String getNickname(long userId);

    /**
     * Takes an int user id, unlike the long ids used by the Single-based lookups.
     */
    @Deprecated
    String getRemoteUserObjectId(int userId);

    @Deprecated
    ArrayList<String> getUsersObjectIds(Collection<?> userIds);

    @Deprecated
    boolean isVipCelebrity();

    @Deprecated
    String getCurrentUserNameOld();

    @Deprecated
    String getCurrentUserPhotoUrl();

    @Deprecated
    long getUserId();

    @Deprecated
    String getProfilePicUrl(long userId);
}
