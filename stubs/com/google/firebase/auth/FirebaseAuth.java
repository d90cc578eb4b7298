// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final FirebaseApp app;
    private FirebaseUser currentUser;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    /** The auth of the current FirebaseApp: each app (a new process) has its own, signed out at first. */
    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.current();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        notifyListener(listener);
    }

    /** The uid inside a JWT (its "uid" or "sub" claim), or the token itself when it is not one. */
    static String uidOf(String token) {
        if (token == null) return null;
        String uid = claimsOf(token).optString("uid", claimsOf(token).optString("sub", ""));
        return uid.isEmpty() ? token : uid;
    }

    /** The claims of a JWT; none when the token is not one. */
    static JSONObject claimsOf(String token) {
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3) {
            try {
                return new JSONObject(new String(Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING), "UTF-8"));
            } catch (Exception ignored) {
                // not a JWT: the token itself names the user
            }
        }
        return new JSONObject();
    }

    private Task<AuthResult> signIn(String provider, String token) {
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseAuthException("The supplied auth credential is empty"));
        }
        String uid = uidOf(token);
        FirebaseUser user;
        synchronized (this) {
            // one account per uid: signing in to it again keeps the providers linked to it
            user = accounts.get(uid);
            if (user == null) accounts.put(uid, user = new FirebaseUser(uid));
            user.signIn(provider, token);
            currentUser = user;
        }
        notifyListeners();
        return Tasks.forResult(new AuthResult(user));
    }

    public Task<AuthResult> signInWithCustomToken(String token) {
        return signIn("firebase", token);
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        return signIn(credential.provider, credential.token);
    }

    /**
     * The provider's page answers at once with the device's local account there: a subject made
     * once per install and provider, which is its token and so its uid.
     */
    public Task<AuthResult> startActivityForSignInWithProvider(Activity activity, OAuthProvider provider) {
        SharedPreferences prefs = activity.getSharedPreferences("firebase_provider_accounts", Context.MODE_PRIVATE);
        String subject = prefs.getString(provider.providerId, null);
        if (subject == null) {
            subject = UUID.randomUUID().toString();
            prefs.edit().putString(provider.providerId, subject).apply();
        }
        return signIn(provider.providerId, subject);
    }

    public void signOut() {
        synchronized (this) {
            currentUser = null;
        }
        notifyListeners();
    }

    private void notifyListeners() {
        for (AuthStateListener listener : listeners) notifyListener(listener);
    }

    private void notifyListener(AuthStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }
}
