/*
 * Top-level helpers for an Android app that hide the navigation bar on windows and dialogs, colour
 * the status bar, read SIM and device identifiers behind the READ_PHONE_STATE check, and map
 * medical-waste category codes to Chinese labels and back. They also show short toasts with a
 * chosen background colour. The functions share no state beyond the toast library's default maker.
 */
package com.fensavel.medicalwaste.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat

import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils

fun hideActivityNavigation(window: Window?) {
    val params = window?.attributes
    params?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    // Assigning the attributes back is what makes the window apply the changed flags; only editing
    // the object returned by the getter does not.
    window?.attributes = params
}

fun hideNavigation(alert: AlertDialog?) {
    alert?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    // Re-apply the hidden system UI whenever it becomes visible again
    alert?.window?.decorView?.setOnSystemUiVisibilityChangeListener {
        // SYSTEM_UI_FLAG_IMMERSIVE_STICKY exists from KITKAT on, so older releases get LOW_PROFILE
        // in its place.
        val newUiOptions: Int =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY else View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LOW_PROFILE
        alert?.window?.decorView?.systemUiVisibility = newUiOptions
    }
}

/**
 * The JVM name is needed because this extension and hideNavigation(AlertDialog?) would otherwise
 * both compile to the same static signature.
 */
@JvmName("hideNavigationOf")
fun AlertDialog.hideNavigation() = hideNavigation(this)

fun setStatusBarColor(activity: Activity, color: Int) {
    val window = activity.window
    // The colour below is only drawn when translucent status is cleared and the window is allowed
    // to draw system bar backgrounds, so both flag calls must come first.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}




/**
 * Builds lowercase hex one character at a time. Each character is a digit or a letter with even
 * odds, so digits are not uniformly weighted against letters. With numSize of 0 or less the loop
 * never runs and "" is returned.
 */
fun randomHexString(numSize: Int): String {
    var hex = ""
    for (i in 0 until numSize) {
        val charOrNum = (Math.random() * 2).toInt()
        var num: Char = (0).toChar()
        when (charOrNum) {
            0 -> {
                // 48 is the code of '0', so this yields '0'..'9'; the branch below yields
                // 'a'..'f'.
                num =  ((Math.random() * 10) + 48).toInt().toChar()
            }
            1 -> {
                num =  ((Math.random() * 6) + 'a'.toInt()).toInt().toChar()

            }
        }
        hex += num
    }
    return hex
}

/**
 * Returns "" when the permission is missing or when there are no active subscriptions.
 */
fun getIccId(activity: Activity): String {
    val subscriptionManager =
        activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)
                as SubscriptionManager
    if (ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        )
        != PackageManager.PERMISSION_GRANTED
    ) {
        return ""
    }
    val list = subscriptionManager.activeSubscriptionInfoList
    var iccId = ""
    // The last active subscription's ICCID wins; with none (no SIM) the list is null.
    for (subscriptionInfo in list.orEmpty()) {
        iccId = subscriptionInfo.iccId
    }
    return iccId
}

fun getDeviceNumber(activity: Activity): String {
    var uniqueID = ""
    if (ActivityCompat.checkSelfPermission(
            activity,
            Manifest.permission.READ_PHONE_STATE
        )
        != PackageManager.PERMISSION_GRANTED
    ) {
        return uniqueID
    }
    // If the device ID comes back empty, the settings ANDROID_ID is used instead and logged.
    uniqueID = PhoneUtils.getDeviceId()
        if (uniqueID == "") {
            uniqueID = Settings.System.getString(
                activity.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            Log.d("ANDROID_ID", uniqueID)
        }
    return uniqueID
}

/**
 * Inverse of getTurnOverBoxNumber for "0".."7". An unknown code maps to the fallback label, which
 * maps back to "8", so "8" round-trips to "8".
 */
fun getTurnOverBoxType(turnoverBoxType: String): String {
    return when (turnoverBoxType) {
        "0" -> "感染性"
        "1" -> "损伤性"
        "2" -> "化学性"
        "3" -> "药物性"
        "4" -> "病理性"
        "5" -> "胎盘"
        "6" -> "输液瓶/袋(玻璃)"
        "7" -> "输液瓶/袋(塑料)"
        else -> "未知类型"
    }
}

fun getTurnOverBoxNumber(turnoverBoxType: String): String {
    return when (turnoverBoxType) {
        "感染性" -> "0"
        "损伤性" -> "1"
        "化学性" -> "2"
        "药物性" -> "3"
        "病理性" -> "4"
        "胎盘" -> "5"
        "输液瓶/袋(玻璃)" -> "6"
        "输液瓶/袋(塑料)" -> "7"
        else -> "8"
    }
}

/**
 * Combined with getTurnOverBoxNumber, this gives the same number as getMedicalTypeId; for example,
 * "E" gives the chemical label, then "2", and getMedicalTypeId("E") is 2.
 */
fun getMedicalTypeName(index: String): String {
    return when (index) {
        "A" -> "感染性"
        "B" -> "损伤性"
        "C" -> "药物性"
        "D" -> "病理性"
        "E" -> "化学性"
        "T" -> "胎盘"
        else -> "其他"
    }
}

/**
 * Same letter mapping as getMedicalTypeName, but with a different fallback label.
 */
fun getMedicalBoxTypeName(index: String): String {
    return when (index) {
        "A" -> "感染性"
        "B" -> "损伤性"
        "C" -> "药物性"
        "D" -> "病理性"
        "E" -> "化学性"
        "T" -> "胎盘"
        else -> "临时箱"
    }
}

fun getMedicalTypeId(index: String): Int {
    return when (index) {
        "A" -> 0
        "B" -> 1
        "C" -> 3
        "D" -> 4
        "E" -> 2
        "T" -> 5
        else -> 8
    }
}

/**
 * Inverse of getMedicalTypeName for the six known labels. Any other name, including that
 * function's fallback label, gives "x".
 */
fun getMedicalTypeIndex(name: String): String {
    return when (name) {
        "感染性" -> "A"
        "损伤性" -> "B"
        "药物性" -> "C"
        "病理性" -> "D"
        "化学性" -> "E"
        "胎盘" -> "T"
        else -> "x"
    }
}

fun showToast(msg: String, color: Int) {
    // The background colour is set on the library's default maker before showShort, so it applies
    // to the toast shown next.
    ToastUtils.getDefaultMaker().setBgColor(color)
    ToastUtils.showShort(msg)
}

fun showErrToast(msg: String) {
    showToast(msg, Color.RED)
}

/**
 * The JvmName keeps this extension from clashing on the JVM with showToast(String, Int); the same
 * holds for showErrToastOf below.
 */
@JvmName("showToastOf")
fun String.showToast(color: Int) = showToast(this, color)

@JvmName("showErrToastOf")
fun String.showErrToast() = showErrToast(this)

/**
 * Like showSucToast below, this goes through showToast with a red background.
 */
fun showWarningToast(msg: String) {
    showToast(msg, Color.RED)
}

fun showSucToast(msg: String) {
    showToast(msg, Color.RED)
}
