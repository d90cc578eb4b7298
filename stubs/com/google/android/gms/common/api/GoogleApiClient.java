// Stand-in for Google sign-in (a sign-in service, not served): the started flow hands back the account
// that the One Tap stand-in gives, this device's one local account.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

/** A client of Google Play services; none runs here, so it never connects. */
public class GoogleApiClient {
    private final Context context;

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    private GoogleApiClient(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isConnected() {
        return false;
    }

    public void connect() {
    }

    public void disconnect() {
    }

    public void registerConnectionCallbacks(ConnectionCallbacks listener) {
    }

    public void unregisterConnectionCallbacks(ConnectionCallbacks listener) {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context);
        }
    }
}
