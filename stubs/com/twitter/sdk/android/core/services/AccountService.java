// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core.services;

import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountService {
    private static final String VERIFY_CREDENTIALS = "https://api.twitter.com/1.1/account/verify_credentials.json";
    private final SessionManager<TwitterSession> sessionManager;

    public AccountService(SessionManager<TwitterSession> sessionManager) {
        this.sessionManager = sessionManager;
    }

    /** The signed-in account as a user (no profile image), or an error without an active session. */
    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        // includeEntities and skipStatus are ignored, and no request is sent: the user is built
        // from the active session.
        return new VerifyCall(Boolean.TRUE.equals(includeEmail));
    }

    private class VerifyCall implements Call<User> {
        private final boolean includeEmail;
        private boolean executed;
        private boolean canceled;

        VerifyCall(boolean includeEmail) {
            this.includeEmail = includeEmail;
        }

        @Override
        public Response<User> execute() throws IOException {
            // Unlike Retrofit, executing the same call twice does not throw IllegalStateException,
            // and cancel never stops delivery.
            executed = true;
            TwitterSession session = sessionManager.getActiveSession();
            if (session == null) throw new IOException("No active session");
            String email = includeEmail ? session.getUserName() + "@device.local" : null;
            return Response.success(new User(session.getUserName(), email, ""));
        }

        @Override
        public void enqueue(Callback<User> callback) {
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    callback.onResponse(this, execute());
                } catch (IOException e) {
                    callback.onFailure(this, e);
                }
            });
        }

        @Override
        public boolean isExecuted() {
            return executed;
        }

        @Override
        public void cancel() {
            canceled = true;
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        @Override
        public Call<User> clone() {
            return new VerifyCall(includeEmail);
        }

        @Override
        public Request request() {
            return new Request.Builder().url(VERIFY_CREDENTIALS).build();
        }

        @Override
        public Timeout timeout() {
            return Timeout.NONE;
        }
    }
}
