/*
 * Manages the signed-in Parse user: login, sign-up, automatic login, logout, password changes,
 * Firebase token lookup and profile saving, mostly wrapped as RxJava Singles that run on
 * subscription. Each sign-in path fetches the user and passes it to updateUser. updateUser stamps
 * a version, subscribes a push channel, uploads local face images through loadUrls, saves, and
 * pushes the user into the shared ICurrentUserManager. State lives in the Parse SDK's cached
 * current user, so login or sign-up must come before saveUser, changePassword or
 * updateUserWithFirebaseUser.
 */
package me.parlor.repositoriy.parse;

import android.accounts.AuthenticatorException;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseUser;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.ParseUser;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import me.parlor.domain.components.user.UserMapper;
import me.parlor.domain.components.user.current.ICurrentUserManager;
import me.parlor.domain.data.entity.FacesModel;
import me.parlor.domain.data.entity.ParlorUser;
import me.parlor.domain.data.entity.UrlModel;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;
import me.parlor.util.LogInterface;
import me.parlor.util.ProfileHelper;

public class CurrentParseDBUserManager implements LogInterface {
    /**
     * Key in the user's authData map that parseExistedToken looks up.
     */
    private static final String FIREBASE_AUTH_TYPE = "firebase";

    private final ICurrentUserManager currentUserManager;

    public CurrentParseDBUserManager(ICurrentUserManager currentUserManager) {
        this.currentUserManager = currentUserManager;
    }

    /**
     * Calls ParseUser.logOut only when a user is cached; with no current user it does nothing.
     */
    public void logout() {
        ParseUser user = ParseUser.getCurrentUser();

        if (user != null) {
            ParseUser.logOut();
        }
    }

    /**
     * Uploads any local face images first, then refetches the current Parse user and copies the
     * ParlorUser's fields onto it with UserMapper. It then saves the user and publishes it to
     * currentUserManager. Emits true on success, and upload or save errors become onError.
     */
    public Single<Boolean> saveUser(ParlorUser parlorUser) {
        return Single.create(emitter -> {
                    // The outer Single emits from inside this callback, so its result waits for
                    // every upload to finish.
                    loadUrls(parlorUser.getFaces().actualUrls()).subscribe((facesModel, throwable) -> {
                        if (throwable != null) {
                            emitter.onError(throwable);
                            return;
                        }
                        // fetch is a synchronous Parse call that reloads the user from the server
                        // before the mapping below overwrites its fields.
                        ParseUserWrapper wrapperUser = (ParseUserWrapper) ParseUser.getCurrentUser().fetch();
                        if (wrapperUser != null) {
                            UserMapper.mapping(wrapperUser, parlorUser);
                            wrapperUser.setParloVersion();
                            Log.i("newAuth", "updateUser: " + facesModel);
                            try {
                                wrapperUser.setFaces(facesModel);
                                wrapperUser.save();
                                logUser(wrapperUser);
                                currentUserManager.update(wrapperUser);
                                Log.i("newAuth", "saveUser: " + wrapperUser);
                                emitter.onSuccess(true);
                            } catch (IllegalStateException | ParseException e) {
                                Log.i("newAuth", "updateUser IllegalStateException: " + e.getMessage());
                                emitter.onError(e);
                            }
                        }

                    });
                }
        );
    }

    /**
     * Turns face URLs into a FacesModel. Local entries are uploaded through
     * ProfileHelper.uploadImage and replaced by the returned value, while remote ones pass through
     * unchanged. flatMap merges results as they arrive, so with asynchronous uploads the order
     * follows completion. Any failed upload fails the whole Single.
     */
    protected Single<FacesModel> loadUrls(List<UrlModel> urls) {
        return Observable.fromIterable(urls)
                .flatMap(urlModel -> urlModel.isLocal() ? ProfileHelper.uploadImage(urlModel.getUri()) : Observable.just(urlModel.getUri()))
                .toList()
                .map(FacesModel::fromList);
    }

    /**
     * Restores a session from the Parse user cached on the device: refetches it, runs updateUser
     * and emits it. With no cached user it fails with AuthenticatorException, and a fetch failure
     * is passed on as the ParseException. Nothing is emitted once the subscriber has disposed.
     */
    public Single<ParseUserWrapper> doAutomaticLogin() {
        return Single.create(emitter -> {
            Log.i("newAuth", "doAutomaticLogin: ");
            ParseUserWrapper currentUser = (ParseUserWrapper) ParseUser.getCurrentUser();
            if (currentUser != null) {
                try {
                    ParseUserWrapper fetch = (ParseUserWrapper) currentUser.fetch();
                    Log.e("newAuth", "doAutomaticLogin");
                    logUser(fetch);
                    updateUser(fetch);

                    if (!emitter.isDisposed()) {
                        emitter.onSuccess(fetch);
                    }
                } catch (ParseException e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            } else {
                Log.e("newAuth", "doAutomaticLogin: currentUser empty");
                if (!emitter.isDisposed()) {
                    emitter.onError(new AuthenticatorException("Parse user notlogin"));
                }
            }
        });
    }

    /**
     * Subscribes push delivery to the channel "pa_" plus the user id from ParseUserHelper, so id
     * 42 gives pa_42, then saves the current installation in the background.
     */
    private void doUserCallChannelSubscribe() {
        String channelName = "pa_" + ParseUserHelper.getUserId();

        ParsePush.subscribeInBackground(channelName);
        ParseInstallation.getCurrentInstallation().saveInBackground();
    }

    /**
     * Calls the Parse Cloud function generateFirebaseToken with the user's objectId and emits its
     * response. The call is synchronous, and Single.create routes a thrown ParseException to
     * onError.
     */
    public Single<String> generateToken(ParseUserWrapper parseUserWrapper) {
        return Single.create(emitter -> {
            Map<String, String> params = new HashMap<>();
            params.put("objectId", parseUserWrapper.getObjectId());

            if (!emitter.isDisposed()) {
                String response = ParseCloud.callFunction("generateFirebaseToken", params);
                emitter.onSuccess(response);
            }
        });
    }

    /**
     * Requests a Parse password reset for the address. A null exception in the callback means
     * success and emits true; otherwise the ParseException is emitted.
     */
    public Single<Boolean> resetPassword(String email) {
        return Single.create(emitter -> ParseUser.requestPasswordResetInBackground(email, e -> {
            if (!emitter.isDisposed()) {
                if (e == null) {
                    emitter.onSuccess(true);
                } else {
                    emitter.onError(e);
                }
            }
        }));
    }

    /**
     * Sets and saves the new password on the cached user synchronously, so it needs a logged-in
     * user. A save failure reaches the subscriber as onError through Single.create.
     */
    public Single<Boolean> changePassword(String newPassword) {
        return Single.create(emitter -> {
            ParseUserWrapper currentUser = (ParseUserWrapper) ParseUser.getCurrentUser();
            currentUser.setPassword(newPassword);
            currentUser.save();
            if (!emitter.isDisposed()) {
                emitter.onSuccess(true);
            }
        });
    }

    /**
     * Fills only the empty profile fields of the cached Parse user from a FirebaseUser, then runs
     * updateUser, which saves it. Does nothing when no Parse user is cached.
     */
    public void updateUserWithFirebaseUser(FirebaseUser user) throws ParseException {
        ParseUserWrapper currentUser = (ParseUserWrapper) ParseUser.getCurrentUser();

        // Uses an AtomicReference because the forEach lambda cannot assign a local variable. It
        // starts as an empty string.
        AtomicReference<String> email = new AtomicReference<>("");
        // The last provider entry with a non-null email wins. If none has one, the FirebaseUser's
        // own email is used, which may be null.
        user.getProviderData().forEach(info -> {
            String userEmail = info.getEmail();
            if (userEmail != null) {
                email.set(userEmail);
            }
        });
        if (email.get().isEmpty()) {
            email.set(user.getEmail());
        }

        String name = user.getDisplayName();
        Uri photoUrl = user.getPhotoUrl();

        if (currentUser != null) {
            //update null fields in user
            if ((currentUser.getEmail() == null || currentUser.getEmail().isEmpty()) && email.get() != null) {
                currentUser.setEmail(email.get());
            }
            // A blank username falls back to the same email as the email field.
            if ((currentUser.getUsername() == null || currentUser.getUsername().isEmpty()) && email.get() != null) {
                currentUser.setUsername(email.get());
            }

            if ((currentUser.getNickname() == null || currentUser.getNickname().isEmpty()) && name != null) {
                currentUser.setNicName(name);
            }

            // Only an empty face list is filled, with a one-element list holding the provider
            // photo.
            if (currentUser.getFaces().isEmpty() && user.getPhotoUrl() != null) {
                if (photoUrl != null) {
                    currentUser.setFaces(FacesModel.fromList(Collections.singletonList(photoUrl)));
                }
            }
            updateUser(currentUser);
        }
    }

    /**
     * Logs in synchronously, refetches the user and runs updateUser before emitting it. Login and
     * fetch errors are emitted as ParseException, unlike signInWithEmail.
     */
    public Single<ParseUserWrapper> singInWithEmail(String email, String password) {
        return Single.create(emitter -> {
            try {
                ParseUserWrapper parseUserWrapper = (ParseUserWrapper) ParseUser.logIn(email, password).fetch();
                updateUser(parseUserWrapper);
                emitter.onSuccess(parseUserWrapper);
            } catch (ParseException e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Blocking variant of singInWithEmail. It logs a ParseException and returns null instead of
     * throwing, so callers must check for null.
     */
    public ParseUserWrapper signInWithEmail(String email, String password) {
        try {
            ParseUserWrapper parseUserWrapper = (ParseUserWrapper) ParseUser.logIn(email, password).fetch();
            updateUser(parseUserWrapper);
            return parseUserWrapper;
        } catch (ParseException e) {
            Log.e("newAuth", "singInWithEmail: ", e);
        }
        return null;
    }

    /**
     * Creates a Parse user whose username is the email, signs it up, refetches it and runs
     * updateUser. Sign-up or fetch errors are emitted unless the subscriber has disposed, and are
     * logged either way.
     */
    public Single<ParseUserWrapper> singUpWithEmail(String email, String password) {
        return Single.create(emitter -> {
            ParseUserWrapper parseUser = new ParseUserWrapper();
            parseUser.setUsername(email);
            parseUser.setPassword(password);
            try {
                parseUser.signUp();
                ParseUserWrapper fetch = (ParseUserWrapper) parseUser.fetch();
                updateUser(fetch);
                if (!emitter.isDisposed()) {
                    emitter.onSuccess(fetch);
                }
            } catch (ParseException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
                Log.i("sign_up_user", " error " + e);
            }
        });
    }

    /**
     * Shared post-login step. It stamps the version and subscribes the push channel, then starts
     * loadUrls, whose callback sets faces and OS info and saves, logging errors rather than
     * passing them on. logUser and currentUserManager.update run right after subscribing, so with
     * asynchronous uploads they can see the user before the save.
     */
    private void updateUser(ParseUserWrapper parseUser) throws ParseException {
        parseUser.setParloVersion();
        doUserCallChannelSubscribe();
        loadUrls(parseUser.getFaces().actualUrls())
                .subscribe((facesModel, throwable) -> {
                    if (throwable != null) {
                        Log.e("newAuth", "updateUser: ", throwable);
                        return;
                    }
                    Log.i("newAuth", "updateUser: " + facesModel);
                    try {
                        parseUser.setFaces(facesModel);
                        parseUser.setOs();
                        parseUser.save();
                    } catch (IllegalStateException | ParseException e) {
                        Log.i("newAuth", "updateUser IllegalStateException: " + e.getMessage());
                    }
                });

        logUser(parseUser);
        currentUserManager.update(parseUser);
    }

    /**
     * Logs the full profile when the object's data is fetched, otherwise only its objectId. A null
     * user logs an error and returns.
     */
    private void logUser(ParseUserWrapper user) {
        if (user == null) {
            Log.e("newAuth", "logUser: User is EMPTY");
            return;
        }
        Log.i("newAuth", " - USER PARSE Authorized -");
        if (!user.isDataAvailable()) {
            Log.i("newAuth", "object not fetched\n object id:\t" + user.getObjectId());
        } else {
            Log.i("newAuth",
                    " object id:\t" +
                            user.getObjectId() + "\n user id:\t" +
                            user.getUserId() + "\n nickname:\t" +
                            user.getNickname() + "\n gender:\t" +
                            user.getGender() + "\n rating:\t" +
                            user.getRating() + "\n totalRating:\t" +
                            user.getRatingTotal() + "\n");
        }
    }

    /**
     * True whenever the Parse SDK has a cached current user; the session is not checked with the
     * server.
     */
    public boolean isAuth() {
        return ParseUser.getCurrentUser() != null;
    }

    /**
     * Looks for a Firebase access token in the user's authData under the firebase key and emits it
     * when it is non-empty. It completes empty when authData, the entry or the token is missing or
     * empty. Any exception, such as a null or non-HashMap entry, is logged and also ends in empty
     * completion.
     */
    public Maybe<String> parseExistedToken(ParseUserWrapper parseUserWrapper) {
        return Maybe.create(emitter -> {
            try {
                HashMap<String, Object> authData = parseUserWrapper.getAuthData();
                if (authData != null && authData.containsKey(FIREBASE_AUTH_TYPE)) {
                    HashMap<String, String> firebase = (HashMap<String, String>) authData.get(FIREBASE_AUTH_TYPE);
                    String token = firebase.get("access_token");
                    if (!TextUtils.isEmpty(token)) {
                        emitter.onSuccess(token);
                        return;
                    }
                }
                emitter.onComplete();
            } catch (Exception e) {
                Log.e("newAuth", "parseExistedToken: ", e);
                emitter.onComplete();
            }
        });
    }
}
