// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterApiClient {
    private final AccountService accountService;

    TwitterApiClient(SessionManager<TwitterSession> sessionManager) {
        accountService = new AccountService(sessionManager);
    }

    public AccountService getAccountService() {
        return accountService;
    }
}
