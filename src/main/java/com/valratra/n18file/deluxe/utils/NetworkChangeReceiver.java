/*
 * Forwards CONNECTIVITY_ACTION broadcasts to one NetworkChangeListener as the boolean from
 * Utils.checkInternetConnection. Broadcasts with other actions, and any that arrive before a
 * listener is set, are dropped.
 */
package com.valratra.n18file.deluxe.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.valratra.n18file.network.Utils;

/**
 * Tells its listener whether the device is online each time connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    /**
     * Only one listener is kept; a later set replaces it, and null stops delivery.
     */
    private NetworkChangeListener mListener;

    public void setNetworkChangeListener(NetworkChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mListener != null && ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            mListener.onNetworkChanged(Utils.checkInternetConnection(context));
        }
    }
}
