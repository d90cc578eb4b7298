/*
 * Defines how to ask for current connectivity and how to register listeners that are told whether
 * the network is available or unavailable.
 */
package me.parlor.presentation.receiver;

import android.content.Context;

public interface INetworkStateReceiver {

    boolean isConnected(Context context);

    void addListener(NetworkStateReceiverListener listener);

    void removeListener(NetworkStateReceiverListener listener);

    interface NetworkStateReceiverListener {
        void networkAvailable();

        void networkUnavailable();
    }
}
