/*
 * Wraps Facebook login in an RxJava Single. login registers a callback on a fresh CallbackManager
 * and starts a read-permission login from the given fragment, and the host must forward activity
 * results to onActivityResult for that callback to fire. On success, a Graph "me" request fetches
 * profile fields, an AsyncTask turns the JSON into LoginData off the main thread, and the Single
 * emits a LoginObject tagged "facebook.com". Cancel and SDK errors end the Single with an error.
 * The CallbackManager field is the state shared between login and onActivityResult.
 */
package me.parlor.domain.components.auth.facebook;

import android.accounts.AuthenticatorException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.util.Arrays;

import javax.inject.Inject;

import me.parlor.R;
import me.parlor.domain.components.auth.LoginData;
import me.parlor.domain.components.auth.LoginObject;

import org.json.JSONObject;

public class FacebookAuthManager implements IFacebookAuthManager {

    private static final String TAG = "newAuth_fb";
    /**
     * Passed as a list to logInWithReadPermissions when login starts.
     */
    private static final String[] READ_PERMISION = {"email", "public_profile", "user_location"};
    /**
     * Key and value of the single Graph parameter: index 0 is the "fields" key and index 1 the
     * comma-separated field list. The list expands location to its nested location object and asks
     * for the picture at 800 pixels wide.
     */
    private static final String[] USER_FIELDS = {
            "fields",
            "id,"
                    + "email,"
                    + "name,"
                    + "age_range,"
                    + "gender,"
                    + "locale,"
                    + "location{location},"
                    + "picture.width(800)"
    };
    private final Context context;
    /**
     * Created anew by each login call and read by onActivityResult; it stays null until the first
     * login subscription.
     */
    private CallbackManager callbackManager;

    @Inject
    public FacebookAuthManager(Context context) {
        this.context = context;
    }

    @Override
    public Single<LoginObject<LoginResult>> login(Fragment fragment) {
        // Nothing runs until subscription. Each subscriber gets its own CallbackManager and
        // callback registration, and these replace the ones held in the field.
        return Single.create(subscriber -> {
            Log.i(TAG, "login: thread " + (Looper.getMainLooper() == Looper.myLooper()));
            callbackManager = CallbackManager.Factory.create();
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Log.i(TAG, "onSuccess: " + loginResult.getAccessToken());
                    Log.i(TAG, " thread " + (Looper.getMainLooper() == Looper.myLooper()));
                    parseLoginResult(loginResult, subscriber);
                }

                @Override
                public void onCancel() {
                    Log.i(TAG, "onCancel: ");
                    if (!subscriber.isDisposed()) {
                        // Cancel is reported as an AuthenticatorException carrying the localized
                        // authorization error text, so subscribers see a cancelled login as a
                        // failure.
                        subscriber.onError(new AuthenticatorException("" + context.getString(R.string.authorization_error)));
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    Log.e(TAG, "onError: ", error);
                    if (!subscriber.isDisposed()) {
                        subscriber.onError(error);
                    }
                }
            });
            // Opens the login flow; results reach the callback above only after the activity
            // result is passed to onActivityResult.
            LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList(READ_PERMISION));

        });
    }

    private void parseLoginResult(LoginResult loginResult, final SingleEmitter<LoginObject<LoginResult>> subscriber) {
        Log.i(TAG, "parseLoginResult thread " + (Looper.getMainLooper() == Looper.myLooper()));
        // The Graph callback hands JSON parsing to an AsyncTask, so LoginData is built in
        // doInBackground and the Single is completed from onPostExecute on the main thread.
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (json, response) -> {
            Log.i(TAG, "GraphRequest thread " + (Looper.getMainLooper() == Looper.myLooper()));
            new AsyncTask<Void, Void, LoginData>() {
                @Override
                protected LoginData doInBackground(Void... params) {
                    Log.i("newAuth_FC", "R:" + response.toString());
                    Log.i("newAuth_FC", "O:" + json.toString());
                    return
                            new LoginData.LoginDatBuidlder(context)
                                    .setAge(parseAge(json))
                                    .setNickName(json.optString("name"))
                                    .setCountry(parseLocation(json))
                                    .setEmail(json.optString("email"))
                                    .setLanguge(json.optString("locale"))
                                    .setGender(json.optString("gender"))
                                    .setPhoto(parseUserPicture(json)).build();
                }

                @Override
                protected void onPostExecute(LoginData o) {
                    // The emitted object keeps the original LoginResult, which lets
                    // LoginObject.getProviderId read the Facebook user id from its access token.
                    subscriber.onSuccess(new LoginObject<>(loginResult, "facebook.com", o));

                }
            }.execute();


        });
        Bundle parameters = new Bundle();
        // Sends "fields" mapped to the field list, so the me request returns the profile fields
        // that the parsers below read.
        parameters.putString(USER_FIELDS[0], USER_FIELDS[1]);
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Takes the lower bound of age_range. For example, {"age_range":{"min":21}} gives "21", and a
     * response without age_range gives an empty string.
     */
    private static String parseAge(JSONObject json) {
        JSONObject jsonObject = json.optJSONObject("age_range");
        if (jsonObject != null) {
            return jsonObject.optString("min");
        }
        return "";
    }

    /**
     * Reads location.location.country from the nested object requested in USER_FIELDS. For
     * example, {"location":{"location":{"country":"Spain"}}} gives "Spain"; if any level is
     * missing, the result is an empty string.
     */
    private static String parseLocation(JSONObject json) {
        try {
            JSONObject jsonObject = json.optJSONObject("location");
            if (jsonObject != null) {
                JSONObject location = jsonObject.optJSONObject("location");
                if (location != null) {
                    return location.optString("country");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Reads picture.data.url, the nesting in which the Graph API returns the picture field; if any
     * level is missing, the result is an empty string.
     */
    private static String parseUserPicture(JSONObject json) {
        try {
            JSONObject picture = json.optJSONObject("picture");
            if (picture != null) {
                JSONObject data = picture.optJSONObject("data");
                if (data != null) {
                    return data.optString("url");
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    private static LoginData parsFacebookData(JSONObject json) {
        return null;
    }

    @Override
    public void logOut() {
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut();
        }
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the CallbackManager of the latest login, which reports whether the
        // SDK consumed it. Before any login this returns false, so the caller can process the
        // result itself.
        if (callbackManager != null) {
            return callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        return false;
    }
}
