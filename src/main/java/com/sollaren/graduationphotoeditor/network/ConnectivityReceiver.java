/*
 * Reports whether the device has a connected network by asking the application's
 * ConnectivityManager on each call; nothing is cached.
 */
package com.sollaren.graduationphotoeditor.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sollaren.graduationphotoeditor.MyApplication;

/**
 * Whether the device has a connected network.
 */
public class ConnectivityReceiver {
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network gives null and so false, as does one that exists but is not yet
        // connected.
        return network != null && network.isConnected();
    }
}
