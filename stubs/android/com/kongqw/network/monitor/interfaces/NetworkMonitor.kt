// Stands in for com.kongqw:NetworkMonitor's @NetworkMonitor (not served here): marks a method
// taking a NetworkState, called by NetworkMonitorManager on every connectivity change.
package com.kongqw.network.monitor.interfaces

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NetworkMonitor
