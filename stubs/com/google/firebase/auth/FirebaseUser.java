// Stand-in for Firebase Auth (a sign-in service, not served): a plain stand-in in which a token or credential signs in one user whose uid comes from it.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String token;
    final List<UserInfo> providers = new ArrayList<>();

    FirebaseUser(String uid, String token, String providerId) {
        this.uid = uid;
        this.token = token;
        providers.add(new Provider(providerId, uid));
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
        providers.add(new Provider(credential.provider, FirebaseAuth.uidOf(credential.token)));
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

    public Task<Void> delete() {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    private static final class Provider implements UserInfo {
        private final String providerId;
        private final String uid;

        Provider(String providerId, String uid) {
            this.providerId = providerId;
            this.uid = uid;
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

        @Override
        public String toString() {
            return providerId + ":" + uid;
        }
    }
}
