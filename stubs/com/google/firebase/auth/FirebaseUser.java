// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private String token;
    final List<UserInfo> providers = new ArrayList<>();

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /** Signed in with this provider's token: the provider is linked, if it was not yet. */
    void signIn(String providerId, String token) {
        this.token = token;
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(providerId)) return;
        }
        providers.add(new Provider(providerId, uid, token));
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    @Override
    public String getEmail() {
        return null;
    }

    @Override
    public String getDisplayName() {
        return null;
    }

    @Override
    public Uri getPhotoUrl() {
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return null;
    }

    public List<? extends UserInfo> getProviderData() {
        return new ArrayList<>(providers);
    }

    /** The token that signed this user in. */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(credential.provider)) {
                return Tasks.forException(new FirebaseAuthException("User has already been linked to " + credential.provider));
            }
        }
        providers.add(new Provider(credential.provider, FirebaseAuth.uidOf(credential.token), credential.token));
        return Tasks.forResult(new AuthResult(this));
    }

    public Task<AuthResult> unlink(String providerId) {
        for (UserInfo info : providers) {
            if (info.getProviderId().equals(providerId)) {
                providers.remove(info);
                return Tasks.forResult(new AuthResult(this));
            }
        }
        return Tasks.forException(new FirebaseAuthException("User was not linked to " + providerId));
    }

    /**
     * This only signs out, unlike Firebase, which also deletes the account; here the account stays
     * in FirebaseAuth's accounts, so a later sign-in with its uid returns to it.
     */
    public Task<Void> delete() {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    private static final class Provider implements UserInfo {
        private final String providerId;
        private final String uid;
        private final String email;
        private final String name;

        /** The account's e-mail address and name are the token's "email" and "name" claims, where it has them. */
        Provider(String providerId, String uid, String token) {
            this.providerId = providerId;
            this.uid = uid;
            this.email = FirebaseAuth.claimsOf(token).optString("email", null);
            this.name = FirebaseAuth.claimsOf(token).optString("name", null);
        }

        @Override
        public String getUid() {
            return uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getEmail() {
            return email;
        }

        @Override
        public String getDisplayName() {
            return name;
        }

        @Override
        public Uri getPhotoUrl() {
            return null;
        }

        @Override
        public String getPhoneNumber() {
            return null;
        }

        @Override
        public String toString() {
            return providerId + ":" + uid;
        }
    }
}
