// Stands in for com.kongqw:NetworkMonitor's NetworkMonitorManager (not served here): after init,
// each connectivity change calls the @NetworkMonitor methods of every registered object with the
// new NetworkState, on the main thread.
package com.kongqw.network.monitor

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import java.lang.reflect.Method

import com.kongqw.network.monitor.enums.NetworkState
import com.kongqw.network.monitor.interfaces.NetworkMonitor
import com.kongqw.network.monitor.util.NetworkStateUtils

class NetworkMonitorManager private constructor() {

    companion object {
        private val instance = NetworkMonitorManager()

        fun getInstance(): NetworkMonitorManager = instance
    }

    private val monitors = LinkedHashMap<Any, List<Method>>()

    // A receiver registered without a handler runs on the main thread.
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = NetworkStateUtils.getNetworkState(context)
            for ((target, methods) in monitors.entries.toList()) {
                methods.forEach { it.invoke(target, state) }
            }
        }
    }

    fun init(application: Application) {
        application.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    fun register(target: Any) {
        monitors[target] = target.javaClass.methods.filter {
            it.isAnnotationPresent(NetworkMonitor::class.java) &&
                    it.parameterTypes.contentEquals(arrayOf(NetworkState::class.java))
        }
    }

    fun unregister(target: Any) {
        monitors.remove(target)
    }
}
