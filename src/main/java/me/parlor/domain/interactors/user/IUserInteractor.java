/*
 * Declares the user operations the rest of the app calls: reactive lookups of profile data for the
 * current user and for other users, one deprecated synchronous current-user getter, seeding a
 * Firebase user node, and saving profile changes.
 */
package me.parlor.domain.interactors.user;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import me.parlor.domain.components.user.IUser;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.data.entity.UserInfo;

public interface IUserInteractor {
    @Deprecated
    ParlorUser getCurrentUser();

    Single<String> getCurrentUserObjectId();

    Single<Long> getCurrentUserId();

    Single<String> getCurrentUserNickName();

    Single<String> getCurrentUserPhotoUrl();

    Single<UserInfo> getCurrentUserInfo();

    Single<String> getUserNickNameById(long userId);

    Single<String> getUserObjectId(long userId);

    Single<UserInfo> getUserInfoById(long userId);

    /**
     * The Maybe result may complete with no user, unlike the Single lookups, which must yield a
     * value or fail.
     */
    Maybe<IUser> getUserByFirebaseId(long userId);

    Completable onCreateUser(DatabaseReference userRef);

    Single<Boolean> saveUserUpdate(ParlorUser newUser);

    Single<Long> getVipPassPriceInCredits(String userObjectId);
}
