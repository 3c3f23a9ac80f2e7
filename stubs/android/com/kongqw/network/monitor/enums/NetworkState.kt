// Stands in for com.kongqw:NetworkMonitor's NetworkState (not served here): the states passed to
// @NetworkMonitor methods.
package com.kongqw.network.monitor.enums

enum class NetworkState {
    WIFI,
    CELLULAR,
    NONE
}
