/*
 * Covers the login screen's paths beyond login itself: the update check opened from the version
 * label, which downloads the package over FTP with the account held in the settings; the settings
 * screen opened by a long press on the title, with storing, reset and up navigation; the device
 * number's SIM check; and the connection label. FTP tests first point the app at the local server
 * with useStubServer, while the others need no server. The screens answer asynchronously, so each
 * step waits with waitFor or waitForToast.
 */
package com.fensavel.medicalwaste

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Environment
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NavUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import androidx.preference.SwitchPreferenceCompat
import com.fensavel.medicalwaste.bean.SettingsEvent
import com.fensavel.medicalwaste.common.Constants
import com.fensavel.medicalwaste.common.getFtpPassword
import com.fensavel.medicalwaste.common.getFtpUserName
import com.fensavel.medicalwaste.common.getHost
import com.fensavel.medicalwaste.common.getIPAddress
import com.fensavel.medicalwaste.common.getPort
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import com.fensavel.medicalwaste.ui.activity.SettingActivity
import com.fensavel.medicalwaste.ui.fragment.SettingsFragment
import com.fensavel.medicalwaste.util.FTPUtils
import com.fensavel.medicalwaste.util.OnDownloadListener
import com.fensavel.medicalwaste.util.getDeviceId
import com.fensavel.medicalwaste.util.getIccId
import com.fensavel.medicalwaste.util.getLaser
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowNetworkInfo

/** The update download, the settings screen and the network label. */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest : AppTest() {
    @Test
    fun updateIsDownloadedOverFtpAndInstalled() {
        useStubServer(app)
        // Robolectric starts with external storage unmounted; a device has it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val login = launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.tv_login_cur_ver).performClick()
        // Polls until the latest dialog is an AlertDialog whose confirm button is shown; a failed
        // cast or a missing view reads as not yet.
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<Button>(R.id.btn_delete_ok)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val info = dialog.findViewById<TextView>(R.id.tv_delete_title1)!!.text.toString()
        // The info text doubles as the failure message, so a wrong version shows what was offered.
        assertTrue(info, info.contains("versionName：1.1"))
        dialog.findViewById<Button>(R.id.btn_delete_ok)!!.performClick()
        // The device's package manager (pm) is not here, so the root install reports failure.
        waitFor(30) { latestToast() == "安装失败" }
        // The progress line shows 100 of 100, so the whole file arrived before the install step
        // failed.
        assertEquals("已下载100/100", dialog.findViewById<TextView>(R.id.tv_delete_title2)!!.text.toString())
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app-debug.apk")
        val served = File("stubs/server/src/main/resources/app-debug.apk")
        // The saved package must equal the file the server serves, byte for byte.
        assertArrayEquals(served.readBytes(), apk.readBytes())
    }

    @Test
    fun updateLogsInWithTheFtpAccountOfTheSettings() {
        useStubServer(app)
        // commit() writes synchronously, so the wrong password is stored before the login screen
        // starts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pre_ftp_password", "wrong").commit()
        val login = launch(LoginActivity::class.java)
        login.findViewById<TextView>(R.id.tv_login_cur_ver).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<Button>(R.id.btn_delete_ok)?.isShown == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<Button>(R.id.btn_delete_ok)!!.performClick()
        waitForToast("下载失败")
        // After the failure the update dialog is dismissed.
        waitFor { !dialog.isShowing }
    }

    /** After a download the same client answers its next command with that command's reply. */
    @Test
    fun ftpClientServesTheNextCommandAfterADownload() {
        useStubServer(app)
        // The download runs on the test thread, and the result is asserted right after the call
        // returns, so this relies on downLoadFTP calling the listener before it returns.
        val client = FTPUtils.getFTPClient("127.0.0.1", 21, app.getFtpUserName(), app.getFtpPassword())!!
        var result = ""
        FTPUtils.downLoadFTP(client, "/apk/1.1", "app-debug.apk", app.cacheDir.path, object : OnDownloadListener {
            override fun onStartDownload() {}
            override fun onDownloading(progress: Long, totalProgress: Long) {}
            override fun onDownloadSuccess() { result = "下载成功" }
            override fun onDownloadFail(msg: String) { result = msg }
        })
        assertEquals("下载成功", result)
        // The working directory is the download folder, and the reply read is the one for this
        // command, not one left over from the transfer.
        assertEquals("/apk/1.1", client.printWorkingDirectory())
        FTPUtils.closeFTP(client)
    }

    @Test
    fun settingsAreStoredReadAndReset() {
        val login = launch(LoginActivity::class.java)
        // The long press starts the settings screen; Robolectric records that intent, which is
        // then launched.
        login.findViewById<TextView>(R.id.tv_login_title).performLongClick()
        val settings = launch(SettingActivity::class.java, shadowOf(app).nextStartedActivity)
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.toolbar_frame) as SettingsFragment
        fragment.findPreference<EditTextPreference>("pre_ip1")!!.text = "127.0.0.1"
        fragment.findPreference<EditTextPreference>("pre_port1")!!.text = "9090"
        fragment.findPreference<SwitchPreferenceCompat>("pre_laser_mode")!!.performClick()
        // The device number preference reads this ANDROID_ID value, as the getDeviceId assertion
        // below shows.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        fragment.findPreference<Preference>("pre_device_number_auto_1")!!.performClick()
        // getHost joins the stored IP and port into an http URL.
        assertEquals("http://127.0.0.1:9090", getHost(app))
        assertEquals("a1b2c3d4", getDeviceId(app))
        assertTrue(getLaser(app))

        fragment.findPreference<Preference>("pre_delete_all")!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reset replaces the settings fragment, so the wait is for a new instance and the old
        // one is not used again.
        waitFor { settings.supportFragmentManager.findFragmentById(R.id.toolbar_frame) !== fragment }
        // Reset restores the Constants defaults and clears the device number and laser mode.
        assertEquals(Constants.SERVER_IP, app.getIPAddress())
        assertEquals(Constants.SERVER_PORT, app.getPort())
        assertEquals("", getDeviceId(app))
        assertEquals(false, getLaser(app))
        // The toolbar's up arrow is taken, and leads up to the login screen (the task's back
        // stack, which navigateUpTo returns to, is the device's).
        assertTrue(shadowOf(settings).clickMenuItem(android.R.id.home))
        assertEquals(LoginActivity::class.java.name, NavUtils.getParentActivityIntent(settings)!!.component!!.className)
    }

    @Test
    fun settingsOpenAfterAStickyReset() {
        // EventBus hands a sticky event to a subscriber as soon as it registers, so the activity
        // receives the reset while starting; no subscriber errors may be collected.
        EventBus.getDefault().postSticky(SettingsEvent(true))
        assertEquals(listOf<Throwable>(), subscriberErrors { launch(SettingActivity::class.java) })
    }

    @Test
    fun deviceNumberIsNotReadWithoutSim() {
        val settings = launch(SettingActivity::class.java)
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.toolbar_frame) as SettingsFragment
        // The SIM is removed after the screen opens, so only the click sees it missing.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        fragment.findPreference<Preference>("pre_device_number_auto_1")!!.performClick()
        waitForToast("未插入电话卡")
        assertEquals("", getDeviceId(app))
        // Without a SIM there is no active subscription list, and no ICCID.
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfoList(null)
        // With a null subscription list getIccId returns an empty string.
        assertEquals("", getIccId(settings))
    }

    @Test
    fun networkLabelFollowsConnectivity() {
        val login = launch(LoginActivity::class.java)
        val label = login.findViewById<TextView>(R.id.tv_login_state)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // A null active network is the offline case; each change is announced by the connectivity
        // broadcast, and the label is polled until it updates.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { label.text == "离线" }
        // A connected Wi-Fi network is the online case.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { label.text == "在线" }
    }
}
