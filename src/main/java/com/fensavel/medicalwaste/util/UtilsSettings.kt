package com.fensavel.medicalwaste.util

import android.content.Context

import androidx.preference.PreferenceManager

/**
 * Device number and laser mode as stored by the settings screen (R.xml.preferences).
 */
fun getDeviceId(context: Context): String {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getString("pre_device_number", "") ?: ""
}

fun getLaser(context: Context): Boolean {
    return PreferenceManager.getDefaultSharedPreferences(context)
        .getBoolean("pre_laser_mode", false)
}
