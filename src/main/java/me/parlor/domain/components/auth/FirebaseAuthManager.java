package me.parlor.domain.components.auth;

import com.google.firebase.auth.FirebaseAuth;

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

    public void logOut() {
        auth.signOut();
    }
}
