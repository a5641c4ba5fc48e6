/*
 * Callback interface reporting a connectivity change as one connected flag.
 */
package com.valratra.n18file.deluxe.utils;

public interface NetworkChangeListener {
    void onNetworkChanged(boolean isConnected);
}
