// Stands in for com.kongqw:NetworkMonitor's NetworkStateUtils (not served here): answers from the
// connectivity service's active network.
package com.kongqw.network.monitor.util

import android.content.Context
import android.net.ConnectivityManager

import com.kongqw.network.monitor.enums.NetworkState

object NetworkStateUtils {

    fun hasNetworkCapability(context: Context): Boolean {
        return getNetworkState(context) != NetworkState.NONE
    }

    fun getNetworkState(context: Context): NetworkState {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkState.NONE
        return when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
            ConnectivityManager.TYPE_MOBILE -> NetworkState.CELLULAR
            else -> NetworkState.NONE
        }
    }
}
