/*
 * Runs the login screen of a handheld scanning device and its in-app update flow. A login code
 * reaches checkPdaCode in one of three ways: typed into the account field, delivered by the
 * "com.qs.scancode" broadcast and relayed through EventBus, or returned by ScanActivity. The
 * device ID is then checked with the server, and doLogin stores the returned user and hospital
 * data in UserInfo before opening DriverActivity. Separately, tapping the version label asks the
 * server for a newer version, stores it in VersionControl and shows a reusable dialog; confirming
 * downloads the APK over FTP on a worker thread and installs it with a root `pm install`. initView
 * sets up the receiver, EventBus and network-monitor registrations that onDestroy removes.
 */
package com.fensavel.medicalwaste.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.kongqw.network.monitor.NetworkMonitorManager
import com.kongqw.network.monitor.enums.NetworkState
import com.kongqw.network.monitor.interfaces.NetworkMonitor
import com.kongqw.network.monitor.util.NetworkStateUtils
import com.fensavel.medicalwaste.bean.QrCodeEvent
import com.fensavel.medicalwaste.cmd.SuCommand
import com.fensavel.medicalwaste.common.ActivityReqCode
import com.fensavel.medicalwaste.common.Constants
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.common.VersionControl
import com.fensavel.medicalwaste.common.getFtpPassword
import com.fensavel.medicalwaste.common.getFtpUserName
import com.fensavel.medicalwaste.common.getIPAddress
import com.fensavel.medicalwaste.common.getPort
import com.fensavel.medicalwaste.databinding.ActivityLoginBinding
import com.fensavel.medicalwaste.databinding.DialogUpdateAppBinding
import com.fensavel.medicalwaste.nfc.NfcUtils
import com.fensavel.medicalwaste.util.FTPUtils
import com.fensavel.medicalwaste.util.OnDownloadListener
import com.fensavel.medicalwaste.util.UtilDialog
import com.fensavel.medicalwaste.util.UtilsLogin
import com.fensavel.medicalwaste.util.getDeviceId
import com.fensavel.medicalwaste.util.getLaser
import com.fensavel.medicalwaste.util.showToast
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import kotlin.concurrent.thread
import kotlin.math.ceil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.apache.commons.net.ftp.FTPClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * initData reads binding and the dialogs, so it must run only after initView has inflated the
 * layout and built the dialogs.
 */
class LoginActivity : FullScreenBaseActivity() {

    private val TAG = "LoginActivity"

    /**
     * Requested together in initView when any of them is missing; READ_PHONE_STATE is checked
     * again separately because updateUI and getMac depend on it.
     */
    private val perms = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    )

    private lateinit var binding: ActivityLoginBinding
    /**
     * Set once in initView as the inverse of getLaser; when true, dispatchKeyEvent sends key code
     * 280 to the camera ScanActivity.
     */
    private var notLaserMode5501 = false

    override fun initView() {
        super.initView()
        sendPDABroadcast()
        notLaserMode5501 = !getLaser(this)
        // Lets onNetWorkStateChange, marked @NetworkMonitor, receive connectivity changes;
        // onDestroy unregisters it.
        NetworkMonitorManager.getInstance().register(this)
        // EventBus rejects a second registration of the same subscriber, so registering is
        // guarded.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The request is not awaited: grants arrive later, which is why permission-dependent code
        // checks again when it runs.
        if (!PermissionUtils.isGranted(*perms)) {
            PermissionUtils.permission(*perms).request()
        }
        // The NFC permission is requested only on devices that report NFC support.
        if (NfcUtils.isSupportNfc(this)) {
            if (!PermissionUtils.isGranted(Manifest.permission.NFC)) {
                PermissionUtils.permission(Manifest.permission.NFC).request()
            }
        }
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(broadcastReceiver, makeIntentFilter())
        initUpdateDialog()
        initLoadingDialog()
    }

    /**
     * 接收扫码广播
     */
    private fun makeIntentFilter(): IntentFilter {
        // Six actions reach the receiver, but only "com.qs.scancode" is acted on; the rest fall
        // through its when.
        return IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
            addAction("com.fensavel.medicalwaste.hd.send.signal")
            addAction("com.qs.getmassage")
            addAction("com.qs.scancode")
            addAction("com.zkc.scancode")
        }
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.run {
                when (action) {
                    "com.qs.scancode" -> {
                        // Line feeds are removed from the scanned text, so "ABC\n" becomes "ABC"
                        // before it is checked.
                        val message = getStringExtra("data").toString().replace("\n", "")
                        Log.d(TAG, message)
                        if (message.isNotBlank()) {
                            // The code goes through EventBus rather than straight to checkPdaCode,
                            // so the MAIN-thread subscriber handles it.
                            EventBus.getDefault().post(QrCodeEvent(message))
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the subscription is sticky, a QrCodeEvent posted as sticky before this activity
     * registers is delivered when it registers; any other event type is received and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceivedMessage(any: Any) {
        when (any) {
            is QrCodeEvent -> {
                checkPdaCode(any.data)
            }
        }
    }

    override fun initData() {
        // Sets only the initial label; later changes arrive through onNetWorkStateChange, which
        // uses the same colours and texts.
        val canGetNetwork = NetworkStateUtils.hasNetworkCapability(this)
        binding.tvLoginState.setTextColor(if (canGetNetwork) Color.parseColor("#ff5295e6") else Color.parseColor("#ff5555"))
        binding.tvLoginState.text = if (canGetNetwork) "在线" else "离线"

        binding.tvLoginCurVer.text = "当前版本:${AppUtils.getAppVersionName()}  更新"
        binding.tvLoginCurVer.setOnClickListener {
            updateApp()
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
        // A long press on the title is the only way into SettingActivity from this screen.
        binding.tvLoginTitle.setOnLongClickListener {
            startActivity(Intent(this, SettingActivity::class.java))
            return@setOnLongClickListener true
        }
        // The return value is not used here, so the call only writes the log line inside getMac.
        getMac()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed in SettingActivity show up on return.
        updateUI()
    }

    private fun updateUI() {
        // Without READ_PHONE_STATE the info label is left as it is.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            // Reads the "hospital" and "hospitalNum" keys from the "info" preferences and shows a
            // placeholder when either is unset.
            val sp = getSharedPreferences("info", MODE_PRIVATE)
            binding.tvLoginInfo.text =
                    "医院名称：${sp.getString("hospital", "未设置医院信息")}\t医院编号：${
                        sp.getString(
                            "hospitalNum",
                            "未设置医院信息"
                        )
                    }\n上传IP端口：http://${this.getIPAddress()}:${this.getPort()}\n手持机编号：${getDeviceId(this)}"
        }
    }

    @SuppressLint("MissingPermission")
    private fun getMac(): String {
        var mac = ""
        try {
            val process = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            // readLine yields null on empty output, which orEmpty turns into "".
            mac = LineNumberReader(InputStreamReader(process.inputStream)).use { it.readLine() }?.trim().orEmpty()
            process.destroy()

        } catch (e: Exception) {
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return ""
        }
        Log.e(
            "LoginActivity", "mac：${mac}" +
                    "\nDeviceId：${PhoneUtils.getDeviceId()}" +
                    "\nMEID：${PhoneUtils.getMEID()}" +
                    "\nSerial：${PhoneUtils.getSerial()}" +
                    "\nIMEI：${PhoneUtils.getIMEI()}" +
                    "\nIMSI：${PhoneUtils.getIMSI()}" +
                    "\nSimOperatorName：${PhoneUtils.getSimOperatorName()}"
        )
        return mac
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {

        // Only the key-down is consumed, and only while notLaserMode5501 is set; the matching
        // key-up and all other keys go to the default handling.
        if (notLaserMode5501 && event?.keyCode == 280 && event.action == KeyEvent.ACTION_DOWN) {
            startActivityForResult(Intent(this, ScanActivity::class.java), ActivityReqCode.LOGIN)
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, or that carry no extras, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            val bundle = data?.extras
            if (bundle != null) {
                when (requestCode) {
                    ActivityReqCode.LOGIN -> {//扫码
                        // The scanned text enters the same device check as typed and broadcast
                        // codes.
                        val scanData = bundle.getString("scanData").toString()
                        checkPdaCode(scanData)
                    }
                }
            }
        }
    }

    /**
     * 登陆操作
     */
    private fun login() {
        val loginCode = binding.etLoginAccount.text.toString()
        // Only an empty field is rejected; whitespace-only input still goes to checkPdaCode.
        if ("" == loginCode) {
            showToast("请输入账号", Color.RED)
        } else {
            checkPdaCode(loginCode)
        }
    }

    /**
     * Each login source arrives here. It stops with a toast if the SIM is not ready or the device
     * ID is empty, then sends only the device ID to the server; loginCode is held for doLogin.
     */
    private fun checkPdaCode(loginCode: String) {
        if (!PhoneUtils.isSimCardReady()) {
            showToast("请插入SIM卡", Color.RED)
            return
        }
        val pdaCode = getDeviceId(this)
        if (pdaCode == "") {
            showToast("$pdaCode\n请先设置设备ID", Color.RED)
            return
        }
        UtilsLogin.checkPdaCode(this, pdaCode, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showToast("pdaCode检查失败", Color.RED)
            }

            override fun onResponse(call: Call, response: Response) {
                val data = response.body()?.string().toString()
                // Any non-empty response body counts as a valid device; the body is not parsed.
                if (data != "") {
                    doLogin(loginCode, pdaCode)
                } else {
                    showToast("pdaCode不正确", Color.RED)
                }
            }
        })
    }

    private fun doLogin(loginCode: String, pdaCode: String) {
        // The loading dialog is dismissed on failure and after every outcome of onResponse,
        // including parse errors.
        showLoadingDialog()
        UtilsLogin.userLogin(this, loginCode, pdaCode, object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                dismissLoadingDialog()
                showToast("登录失败！！！", Color.RED)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val data = response.body()?.string().toString()
                    val obj = JSONObject(data)
                    if (obj.has("code")) {
                        // Only code 200 logs in; code 500 shows the server message, and any other
                        // code closes the loading dialog without a message.
                        if (obj.getInt("code") == 200) {
                            val jsonArray = obj.getJSONArray("result")
                            UserInfo.baseInfo = jsonArray
                            for (i in 0..1) {            //前两项为用户信息
                                UserInfo.userInfo.put(i, UserInfo.baseInfo.getJSONObject(i))
                            }
                            // Each entry from index 2 on is stored at i - 2, so hospitalInfo and
                            // temp stay 0-based and aligned. For example, a 4-entry result fills
                            // keys 0 and 1. The key is spelled "hostpital" to match the response,
                            // and a missing key throws into the catch below.
                            for (i in 2 until UserInfo.baseInfo.length()) {
                                UserInfo.hospitalInfo.put(
                                    i - 2,
                                    UserInfo.baseInfo.getJSONObject(i).getJSONObject("hostpital")
                                )
                                UserInfo.temp.put(
                                    i - 2,
                                    UserInfo.baseInfo.getJSONObject(i).getJSONObject("temporary")
                                )
                            }
                            startActivity(Intent(this@LoginActivity, DriverActivity::class.java))
                            // Finishing removes the login screen from the back stack.
                            finish()
                        } else if (obj.getInt("code") == 500) {
                            showToast(obj.getString("message"), Color.RED)
                        }
                    } else {
                        // When there is no "code" field, "message" must exist, otherwise getString
                        // throws into the catch.
                        showToast(obj.getString("message"), Color.RED)
                    }
                } catch (e: Exception) {
                    showToast("数据解析异常，登录失败", Color.RED)
                    e.printStackTrace()
                }
                dismissLoadingDialog()
            }
        })
    }

    private fun showProgress(show: Boolean) {
        runOnUiThread {
            binding.pgLogin.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private lateinit var updateAppBinding: DialogUpdateAppBinding

    private lateinit var updateDialog: AlertDialog
    /**
     * The dialog and its binding are built once and reused for every update check. Disabling OK
     * stops a second download from starting while one runs; showUpdateDialog enables it again.
     */
    private fun initUpdateDialog() {
        updateAppBinding = DialogUpdateAppBinding.inflate(layoutInflater)
        updateDialog = AlertDialog.Builder(this).setView(updateAppBinding.root).create()
        updateAppBinding.btnDeleteCancel.setOnClickListener {
            updateDialog.dismiss()
        }
        updateAppBinding.btnDeleteOk.setOnClickListener {
            updateAppBinding.btnDeleteOk.text = "开始下载"
            updateAppBinding.btnDeleteOk.isEnabled = false
            downloadApp()
        }
    }

    /**
     * 检查app更新
     */
    private fun updateApp() {
        showLoadingDialog()
        // The device ID is sent, and code 0 in the reply means version data follows.
        UtilsLogin.updateApp(this, getDeviceId(this), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                showToast("更新失败", Color.RED)
                dismissLoadingDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    val data = response.body()?.string().toString()
                    val obj = JSONObject(data)
                    if (obj.getInt("code") == 0) {
                        // Stored globally because showUpdateDialog and downloadApp read
                        // versionName, version, description and ftpPath from it.
                        VersionControl.versionInfo = obj.getJSONObject("result")
                        dismissLoadingDialog()
                        // The dialog is shown through runOnUiThread because this callback is not
                        // assumed to run on the main thread.
                        runOnUiThread {
                            showUpdateDialog()
                        }
                    } else if (obj.getInt("code") == 500) {
                        showToast(obj.getString("message"), Color.RED)
                    }
                } catch (e: Exception) {
                    showToast("更新失败", Color.RED)
                    e.printStackTrace()
                }
                dismissLoadingDialog()
            }
        })
    }

    internal fun showUpdateDialog() {
        // JSONObject.getString throws if any of these keys is missing.
        updateAppBinding.tvDeleteTitle1.text =
            "app有新版本可用\n\n" +
                    "versionName：${VersionControl.versionInfo.getString("versionName")}\n" +
                    "版本号：${VersionControl.versionInfo.getString("version")}\n" +
                    "描述信息：${VersionControl.versionInfo.getString("description")}"
        updateAppBinding.tvDeleteTitle2.text = "是否更新？"
        updateAppBinding.btnDeleteOk.text = "确认"
        updateAppBinding.btnDeleteOk.isEnabled = true
        UtilDialog.showDialogFullScreen(updateDialog, 640, ViewGroup.LayoutParams.WRAP_CONTENT, false)
    }

    /**
     * Assigned only on the worker thread when the connection succeeds; the dismiss listener checks
     * isInitialized before closing it.
     */
    lateinit var ftpClient: FTPClient
    private fun downloadApp() {
        // Connection settings are read before the thread starts, so the worker uses only the
        // captured values.
        val ipAddress = getIPAddress()
        val userName = getFtpUserName()
        val password = getFtpPassword()
        val ioThread = thread {
            // return@thread ends only the worker thread, leaving the activity running.
            ftpClient = FTPUtils.getFTPClient(ipAddress, Constants.FILE_SERVER_PORT, userName, password) ?: run {
                // Server unreachable or login refused: there is nothing to download from.
                showToast("下载失败", Color.RED)
                runOnUiThread { updateDialog.dismiss() }
                return@thread
            }
            // The file is saved under the fixed name app-debug.apk in the external downloads
            // folder, which installApp reads.
            FTPUtils.downLoadFTP(
                ftpClient,
                VersionControl.versionInfo.getString("ftpPath") ?: "null",
                "app-debug.apk",
                PathUtils.getExternalDownloadsPath(),
                object : OnDownloadListener {
                    override fun onStartDownload() {
                        showToast("开始下载", Color.GREEN)
                    }

                    override fun onDownloading(progress: Long, totalProgress: Long) {
                        // The percentage is rounded up: 1,500 of 4,000 bytes gives 37.5, shown as
                        // 38.
                        val value = ceil(progress / totalProgress.toFloat() * 100).toInt()
                        runOnUiThread {
                            updateAppBinding.btnDeleteOk.text = "正在下载"
                            updateAppBinding.tvDeleteTitle2.text = "已下载$value/100"
                        }
                    }

                    override fun onDownloadSuccess() {
                        // Installation starts straight from the download callback.
                        installApp()
                    }

                    override fun onDownloadFail(msg: String) {
                        showToast(msg, Color.RED)
                        runOnUiThread {
                            updateDialog.dismiss()
                        }
                    }

                })
            // The connection is closed once downLoadFTP returns, whatever the outcome.
            FTPUtils.closeFTP(ftpClient)
        }
        // Set after the worker starts and replaced on each download. Any later dismissal,
        // including Cancel and the install result, closes the FTP client on a separate thread,
        // keeping network calls off the main thread, and interrupts the worker if it is still
        // running.
        updateDialog.setOnDismissListener {
            thread {
                if (::ftpClient.isInitialized) {
                    FTPUtils.closeFTP(ftpClient)
                }
            }
            if (ioThread.isAlive) {
                ioThread.interrupt()
            }
        }
    }

    internal fun installApp() {
        runOnUiThread {
            updateAppBinding.btnDeleteOk.text = "正在安装"
        }
        thread {
            // Runs `pm install -r` as root off the main thread; `-r` replaces the installed
            // package. Both branches dismiss the dialog, which also triggers the listener set in
            // downloadApp.
            val installResult: Int = SuCommand()
                .execRootCmdSilent(
                    "pm install -r " + PathUtils.getExternalDownloadsPath() + "/app-debug.apk",
                    packageCodePath
                )
            if (installResult != 0) {
                showToast("安装成功", Color.GREEN)
                runOnUiThread {
                    updateAppBinding.btnDeleteOk.text = "安装成功"
                    updateDialog.dismiss()
                }
            } else {
                showToast("安装失败", Color.RED)
                runOnUiThread {
                    updateAppBinding.btnDeleteOk.text = "安装失败"
                    updateDialog.dismiss()
                }
            }

        }
    }

    /**
     * 监听网络状态
     */
    @NetworkMonitor
    fun onNetWorkStateChange(networkState: NetworkState) {
        // NONE shows offline, WIFI and CELLULAR show online, and any other state leaves the label
        // as it is.
        when (networkState) {
            NetworkState.NONE -> {
                binding.tvLoginState.setTextColor(Color.parseColor("#ff5555"))
                binding.tvLoginState.text = "离线"
            }
            NetworkState.WIFI -> {
                binding.tvLoginState.setTextColor(Color.parseColor("#ff5295e6"))
                binding.tvLoginState.text = "在线"
            }

            NetworkState.CELLULAR -> {
                binding.tvLoginState.setTextColor(Color.parseColor("#ff5295e6"))
                binding.tvLoginState.text = "在线"
            }
            else -> {
            }
        }
    }

    private fun sendPDABroadcast() {
        val intent = Intent()
        //底部操作栏
        intent.action = "ismart.intent.action_lock_panelbar"
        // The same Intent is reused, so the second broadcast carries this "state" extra as well as
        // "hide".
        intent.putExtra("state", false)
        sendBroadcast(intent)
        //底部导航栏
        intent.action = "ismart.intent.action_hide_navigationview"
        intent.putExtra("hide", false)
        sendBroadcast(intent)
    }

    override fun onDestroy() {
        // Removes the three registrations made in initView.
        super.onDestroy()
        NetworkMonitorManager.getInstance().unregister(this)
        EventBus.getDefault().unregister(this)
        unregisterReceiver(broadcastReceiver)
    }
}
