/*
 * Ignores every broadcast except the connectivity change. It then asks the shared LavSocketImpl to
 * connect only when the active network is up and no connection is live.
 */
package com.ralneria

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

/**
 * Connects again when the network comes back and there is no live connection.
 */
class NetWorkStateReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (ConnectivityManager.CONNECTIVITY_ACTION != intent?.action) {
            return
        }
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A null context, service or network info makes this test false, so nothing connects.
        if (connectivityManager?.activeNetworkInfo?.isConnected == true
            && !LavSocketImpl.instance.isConnected()
        ) {
            LavSocketImpl.instance.connect()
        }
    }
}
