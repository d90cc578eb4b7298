// Stand-in for the Twitter Kit SDK (a sign-in service, not served): the started authorization hands back a
// session for this device's one local account, and verifyCredentials answers with that account.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }

    @Override
    public String toString() {
        return "Result{data=" + data + "}";
    }
}
