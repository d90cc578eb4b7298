/*
 * Implements the user interactor mostly by delegation: lookups go to the users manager, saving
 * goes to the Parse-backed current-user manager, and the deprecated synchronous getter goes to the
 * current-user manager. Only onCreateUser does its own work. It writes a color value on a Firebase
 * user node, then registers the stored FCM token with the notification service, then writes the
 * current user's id, nickname and photo URL under that node's meta child.
 */
package me.parlor.domain.interactors.user;

import android.content.Context;
import android.util.Log;

import com.google.firebase.database.DatabaseReference;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import javax.inject.Inject;

import me.parlor.domain.components.user.IUser;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.data.entity.UserInfo;
import me.parlor.infrastructure.notifications.NotificationService;
import me.parlor.repositoriy.firebase.IFirebaseDatabaseManager;
import me.parlor.repositoriy.parse.CurrentParseDBUserManager;
import me.parlor.repositoriy.parse.IUsersManager;
import me.parlor.repositoriy.settings.SharedPreferenceUtil;
import me.parlor.util.reactive.RxCompletableGmsTask;

public class UserInteractor implements IUserInteractor {
    public static String VALUE_HOLDER = "android";

    private final Context applicationContext;
    private final IUsersManager userInfoManager;
    private final ICurrentUserManager currentUserManager;
    private final CurrentParseDBUserManager currentParseDBUserManager;
    private final IFirebaseDatabaseManager firebaseDatabaseManager;
    private final NotificationService notificationService;

    @Inject
    public UserInteractor(Context context,
                          IUsersManager userInfoManager,
                          ICurrentUserManager currentUserManager,
                          CurrentParseDBUserManager currentParseDBUserManager,
                          IFirebaseDatabaseManager firebaseDatabaseManager,
                          NotificationService notificationService) {
        // Holding the application context instead of the one passed in keeps this object from
        // pinning a shorter-lived context such as an activity.
        this.applicationContext = context.getApplicationContext();
        this.userInfoManager = userInfoManager;
        this.currentUserManager = currentUserManager;
        this.currentParseDBUserManager = currentParseDBUserManager;
        this.firebaseDatabaseManager = firebaseDatabaseManager;
        this.notificationService = notificationService;
    }

    @Override
    public ParlorUser getCurrentUser()
    {
        Log.e("UserInteractor", "getCurrentUser");
        return currentUserManager.getUser();
    }

    @Override
    public Single<String> getCurrentUserObjectId() {
        Log.e("UserInteractor", "getCurrentUserObjectId");
        return userInfoManager.getCurrentUserObjectId();
    }

    @Override
    public Single<Long> getCurrentUserId() {
        Log.e("UserInteractor", "getCurrentUserId");
        return userInfoManager.getCurrentUserId();
    }

    @Override
    public Single<String> getCurrentUserNickName() {
        return userInfoManager.getCurrentNikeName();
    }

    @Override
    public Single<String> getCurrentUserPhotoUrl() {
        return userInfoManager.getCurrentProfileImageUrl();
    }

    @Override
    public Single<UserInfo> getCurrentUserInfo() {
        Log.e("UserInteractor", "getCurrentUserInfo");
        return userInfoManager.getCurrentUserInfo();
    }

    @Override
    public Single<String> getUserNickNameById(long userId) {
        return userInfoManager.getNikeName(userId);
    }

    @Override
    public Single<String> getUserObjectId(long userId)
    {
        return userInfoManager.getUserObjectId(userId);
    }

    @Override
    public Single<UserInfo> getUserInfoById(long userId) {
        return userInfoManager.getUserInfoById(userId);
    }

    @Override
    public Maybe<IUser> getUserByFirebaseId(long userId)
    {
        return userInfoManager.getUserByFirebaseId(userId);
    }

    @Override
    public Single<Long> getVipPassPriceInCredits(String userObjectId)
    {
        return userInfoManager.getVipPassPriceInCredits(userObjectId);
    }


    /**
     * Routes to the Parse-backed current-user manager rather than the users manager, and returns
     * that manager's Boolean unchanged.
     */
    @Override
    public Single<Boolean> saveUserUpdate(ParlorUser newUser) {
        Log.e("newAuth", "saveUserUpdate");
        return currentParseDBUserManager.saveUser(newUser);
    }

    /**
     * The steps run strictly in order: the color write must complete before the token is
     * registered and before the profile lookups are subscribed. An error at any step ends the
     * Completable and skips the rest. The three getters are called while the chain is built, but
     * their Singles are subscribed only after the color write completes.
     */
    @Override
    public Completable onCreateUser(DatabaseReference userRef) {
        // setValue is called while the chain is built, so the Firebase write is issued at once;
        // the wrapper turns the returned Task into the Completable that gates everything after it.
        final Completable completable =
                RxCompletableGmsTask.of(
                        userRef.child("color")
                                .setValue("0.635294 0.552941 0.686275 1"));

        return completable
                .doOnComplete(() -> {
                    notificationService.setIdentity(SharedPreferenceUtil.getFcmToken(applicationContext));
                })
                .andThen(Single.zip(getCurrentUserId(),
                        getCurrentUserNickName(),
                        getCurrentUserPhotoUrl(),
                        UserPatchArguments::new))
                .flatMapCompletable(arguments -> patchUser(arguments, userRef.child("meta")));
    }

    /**
     * Issues four independent writes under the meta reference and completes only when all four
     * have completed; mergeArray fails on the first error. The same photo URL goes to both picture
     * keys.
     */
    private Completable patchUser(UserPatchArguments args, DatabaseReference ref) {
            return Completable.mergeArray(
                    RxCompletableGmsTask.of(ref.child("name").setValue(args.getNickname())),
                    RxCompletableGmsTask.of(ref.child("user_id").setValue(args.getId())),
                    RxCompletableGmsTask.of(ref.child("pictureURLThumbnail").setValue(args.getPhotoUrl())),
                    RxCompletableGmsTask.of(ref.child("pictureURL").setValue(args.getPhotoUrl())));
    }
    /**
     * Immutable carrier that lets the three zipped values reach patchUser as one object; id stays
     * a boxed Long, as getCurrentUserId delivers it.
     */
    private static class UserPatchArguments {
        private final Long id;
        private final String nickname;
        private final String photoUrl;

        private UserPatchArguments(Long id, String nickname, String photoUrl) {
            this.id = id;
            this.nickname = nickname;
            this.photoUrl = photoUrl;
        }

        public Long getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
