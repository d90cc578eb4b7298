// Stand-in for the Facebook SDK login (a sign-in service, not served): the started flow hands back a token
// for this device's one local account, and the Graph "me" request answers with that account.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
