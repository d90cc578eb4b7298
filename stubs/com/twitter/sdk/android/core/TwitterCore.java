// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core;

public class TwitterCore {
    private static TwitterCore instance;
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();
    private final TwitterApiClient apiClient = new TwitterApiClient(sessionManager);

    public static synchronized TwitterCore getInstance() {
        if (instance == null) instance = new TwitterCore();
        return instance;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }
}
