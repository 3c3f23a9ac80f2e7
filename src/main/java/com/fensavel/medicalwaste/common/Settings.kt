package com.fensavel.medicalwaste.common

import android.content.Context

import androidx.preference.PreferenceManager

/**
 * Server address as stored by the settings screen (R.xml.preferences), defaulting to
 * Constants.SERVER_IP and Constants.SERVER_PORT.
 */
fun getHost(context: Context): String {
    return "http://${context.getIPAddress()}:${context.getPort()}"
}

fun Context.getIPAddress(): String {
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getString("pre_ip1", Constants.SERVER_IP) ?: Constants.SERVER_IP
}

fun Context.getPort(): String {
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getString("pre_port1", Constants.SERVER_PORT) ?: Constants.SERVER_PORT
}
