/*
 * An abstract full-screen frame that puts a subclass's content view under a header showing battery
 * level, cellular signal bars and the logged-in driver's account, with a logout confirmation.
 * initView inflates the base layout, inserts getContentLayout(), registers the battery receiver,
 * builds the exit dialog and starts the signal listener, and onDestroy releases the receiver and
 * listener. initData fills the account label from UserInfo. Confirming logout resets the UserInfo
 * collections, starts LoginActivity and ends the process.
 */
package com.fensavel.medicalwaste.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.text.Html
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ToastUtils
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.databinding.ActivityBaseBinding
import com.fensavel.medicalwaste.databinding.DialogDeleteBinding
import com.fensavel.medicalwaste.util.UtilDialog

import org.json.JSONArray
import org.json.JSONObject

/**
 * Subclasses only supply getContentLayout(), which is called once from initView after the base
 * layout becomes the content view.
 */
abstract class BatterySignalActivity : FullScreenBaseActivity() {
    /**
     * Read by the battery receiver and the signal callback, so it is assigned in initView before
     * either is registered.
     */
    private lateinit var baseBinding: ActivityBaseBinding
    private lateinit var exitDialogBinding: DialogDeleteBinding
    private lateinit var exitDialog: AlertDialog

    /**
     * Assigned only in listenPhoneState, and onDestroy reads it, so initView must have run before
     * the activity is destroyed.
     */
    private lateinit var tel: TelephonyManager
    /**
     * Registered in initView, released in onDestroy.
     */
    private lateinit var signalListener: PhoneStateListener
    private fun listenPhoneState() {
        tel = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        signalListener = object : PhoneStateListener() {
            //信号强度变化的时候回调
            override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
                // Bars from dBm: -60..0 gives 4, -100..-61 gives 3, -120..-101 gives 2, and
                // anything else, including positive values, gives 1. For example, -85 gives 3
                // bars. The dBm is the serving cell's of whatever network type (before API 29,
                // GSM's from its ASU, else CDMA's).
                val dbm = when {
                    // If no cell strengths are reported, firstOrNull() gives null and the CDMA
                    // value is used.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                        signalStrength.cellSignalStrengths.firstOrNull()?.dbm ?: signalStrength.cdmaDbm
                    // Converts the GSM ASU to dBm, for example ASU 14 gives 2 * 14 - 113 = -85.
                    signalStrength.isGsm -> 2 * signalStrength.gsmSignalStrength - 113
                    else -> signalStrength.cdmaDbm
                }
                if (dbm in -60..0) {
                    baseBinding.customSignalView.setNum(4)
                } else if (dbm in -100..-61) {
                    baseBinding.customSignalView.setNum(3)
                } else if (dbm in -120..-101) {
                    baseBinding.customSignalView.setNum(2)
                } else {
                    baseBinding.customSignalView.setNum(1)
                }
            }
        }
        tel.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS)
    }

    /**
     * Order matters: the binding must exist before registerReceiver, because the sticky battery
     * broadcast is delivered to the receiver right after registration.
     */
    override fun initView() {
        super.initView()

        baseBinding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(baseBinding.root)
        // The subclass's view is placed inside the base layout's contentLayout, below the shared
        // header.
        baseBinding.contentLayout.addView(getContentLayout())
        registerReceiver(broadcastReceiver, makeIntentFilter())
        initExitDialog()

        baseBinding.tvDriverMainUser.setOnClickListener {
            showExitDialog()
        }
        listenPhoneState()
    }

    override fun initData() {
        // Runs separately from initView, so the account label is filled only after the base
        // binding exists.
        setUserInfo()
    }

    private fun setUserInfo() {
        // Expects a "driver" object at index 1 of UserInfo.userInfo; a missing index or key
        // throws, is caught here, and the label keeps its previous text.
        try {
            // fromHtml renders the red "exit" suffix after the account name in the same clickable
            // label.
            baseBinding.tvDriverMainUser.text =
                Html.fromHtml(
                    "账号：${UserInfo.userInfo.getJSONObject(1).getJSONObject("driver")
                        .getString("driver")}" +
                            "<font color=\"#FF0000\">（退出）</font>"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only ACTION_BATTERY_CHANGED has a branch; the other actions in the filter arrive here and
     * are ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                Intent.ACTION_BATTERY_CHANGED -> {
                    // Percentage uses integer division: level 19 on scale 95 gives 1900 / 95 = 20,
                    // which also triggers the low-battery toast.
                    val level: Int = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
                    val scale: Int = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
                    baseBinding.customBatteryView.setPower(level * 100 / scale)
                    // The toast repeats on every battery broadcast while the percentage stays
                    // at or below 20.
                    if (level * 100 / scale <= 20) {
                        ToastUtils.showLong("当前电量低于20%！")
                    }
                }
            }
        }
    }

    private fun makeIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        // TIME_TICK and the custom signal action are registered but have no handling in onReceive.
        intentFilter.addAction(Intent.ACTION_TIME_TICK)
        intentFilter.addAction("com.fensavel.medicalwaste.signal")
        return intentFilter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the single registerReceiver and the signal listener in initView.
        unregisterReceiver(broadcastReceiver)
        // LISTEN_NONE stops signal callbacks, so none reach baseBinding after the activity is
        // gone.
        tel.listen(signalListener, PhoneStateListener.LISTEN_NONE)
    }

    abstract fun getContentLayout(): View

    /**
     * Reuses the delete-dialog layout with logout texts; OK runs exit(), Cancel only dismisses.
     */
    private fun initExitDialog() {
        exitDialogBinding = DialogDeleteBinding.inflate(layoutInflater)
        val builder = AlertDialog.Builder(this)
        exitDialog = builder.setView(exitDialogBinding.root).create()
        exitDialogBinding.tvDeleteTitle1.text = "您即将退出登录"
        exitDialogBinding.tvDeleteTitle2.text = "是否继续？"
        exitDialogBinding.btnDeleteOk.text = "确定"
        exitDialogBinding.btnDeleteCancel.text = "取消"
        exitDialogBinding.btnDeleteOk.setOnClickListener {
            exit()
        }
        exitDialogBinding.btnDeleteCancel.setOnClickListener {
            exitDialog.dismiss()
        }
    }

    private fun showExitDialog() {
        UtilDialog.showDialogFullScreen(exitDialog, 640, 440, false)
    }

    /**
     * Starts LoginActivity with CLEAR_TOP, replaces every UserInfo collection with an empty one so
     * no session data stays in memory, then finishes and ends the process with System.exit(0).
     */
    private fun exit() {
        intent = Intent(this, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        UserInfo.baseInfo = JSONArray()
        UserInfo.userInfo = JSONArray()
        UserInfo.hospitalInfo = JSONArray()
        UserInfo.peopleInfo = JSONArray()
        UserInfo.selectedHospital = JSONObject()
        UserInfo.selectedPeople = JSONObject()
        finish()
        System.exit(0)
    }

    /**
     * Back never leaves directly; it always asks for logout confirmation.
     */
    override fun onBackPressed() {
        showExitDialog()
    }
}
