/*
 * Re-reads the active network on each connectivity broadcast and pushes the result to every
 * registered listener. The static registerReceiver must run on a context before any broadcast
 * arrives. Listeners are called on every broadcast, not only when the state flips.
 */
package me.parlor.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NetworkStateReceiver extends BroadcastReceiver implements INetworkStateReceiver {

    private List<NetworkStateReceiverListener> listenerList = new ArrayList<>();
    /**
     * The initial true is never delivered, because onReceive overwrites it before notifyStateToAll
     * reads it.
     */
    private boolean connected = true;

    /**
     * Registers any receiver passed in for the CONNECTIVITY_CHANGE action on the given context.
     */
    public static void registerReceiver(BroadcastReceiver networkStateReceiver, Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        context.registerReceiver(networkStateReceiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null context is ignored so that getSystemService is never called on null; listeners
        // are not notified.
        if (context == null) {
            return;
        }
        connected = isConnected(context);
        notifyStateToAll();
    }

    @Override
    public boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network. A network that is still
            // connecting already counts as connected.
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            Log.e("NetworkStateReceiver", e.getMessage(), e);
            return false;
        }
    }

    @Override
    public void addListener(NetworkStateReceiverListener listener) {
        listenerList.add(listener);
    }

    @Override
    public void removeListener(NetworkStateReceiverListener listener) {
        // Removes only the first entry equal to the listener, so a listener added twice stays
        // once.
        listenerList.remove(listener);
    }

    private void notifyStateToAll() {
        // A listener must not add or remove listeners inside its callback, since the for-each
        // iterator over this ArrayList would throw ConcurrentModificationException.
        for (NetworkStateReceiverListener listener : listenerList)
            notifyState(listener);
    }

    private void notifyState(NetworkStateReceiverListener listener) {
        // addListener accepts null, so null entries are skipped here.
        if (listener == null) return;

        if (connected) {
            listener.networkAvailable();
        } else {
            listener.networkUnavailable();
        }
    }
}
