package me.parlor.domain.components.auth;

import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.inject.Inject;

/**
 * The app's Firebase session.
 */
public class FirebaseAuthManager {
    private final FirebaseAuth auth;

    @Inject
    public FirebaseAuthManager(FirebaseAuth auth) {
        this.auth = auth;
    }

    /** Signs in to Firebase with the custom token that the Parse server made for the user. */
    public Single<AuthResult> sinInWitCustomToken(String token) {
        return Single.create(emitter -> auth.signInWithCustomToken(token)
                .addOnSuccessListener(emitter::onSuccess)
                .addOnFailureListener(emitter::onError));
    }

    public Completable logOut() {
        return Completable.fromAction(auth::signOut);
    }
}
