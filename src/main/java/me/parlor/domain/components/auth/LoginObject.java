/*
 * Pairs a login provider's raw result with the parsed user data and the provider id string, and
 * derives the provider-side user id from them.
 */
package me.parlor.domain.components.auth;

import com.facebook.login.LoginResult;

public class LoginObject<T> {

    public final LoginData parsedUserData;
    public final T loginData;
    public final String provider;

    public LoginObject(T loginOject, String provider, LoginData data) {
        this.parsedUserData = data;
        this.loginData = loginOject;
        this.provider = provider;
    }

    /**
     * Only "facebook.com" is recognised: that case casts loginData to LoginResult and reads its
     * access token's user id. Any other provider string returns an empty string.
     */
    public String getProviderId() {
        switch (provider) {
            case "facebook.com":
                return ((LoginResult) loginData).getAccessToken().getUserId();

        }
        return "";
    }
}
