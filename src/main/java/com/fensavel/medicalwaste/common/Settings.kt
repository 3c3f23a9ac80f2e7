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

/**
 * The FTP account of the app's update download as stored by the settings screen; unset, the
 * built-in one.
 */
fun Context.getFtpUserName(): String {
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getString("pre_ftp_user", Constants.FILE_SERVER_USERNAME) ?: Constants.FILE_SERVER_USERNAME
}

fun Context.getFtpPassword(): String {
    return PreferenceManager.getDefaultSharedPreferences(this)
        .getString("pre_ftp_password", "<FTP_PASSWORD>") ?: "<FTP_PASSWORD>"
}
