/*
 * Runs the driver's collection screen. It swaps between a driver fragment and the hospital and
 * people pickers, and turns scan-code broadcasts, NFC text tags and scan-activity results into
 * QrCodeEvent posts on the default EventBus. Signature results are passed on as SignData. Box and
 * vehicle upload requests arrive as EventBus events, are built into JSON arrays and sent through
 * UtilsGarbage with an OkHttp Callback. Each response or failure is written back to the greenDAO
 * tables as status flags and reported with an UploadDataResultEvent, while the hospital, person
 * and signature state shared with other screens lives in UserInfo, which both response handlers
 * lock.
 */
package com.fensavel.medicalwaste.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.util.Log
import android.view.KeyEvent
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.blankj.utilcode.util.ToastUtils
import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.app.MWApplication
import com.fensavel.medicalwaste.bean.AdapterEvent
import com.fensavel.medicalwaste.bean.CarInfo
import com.fensavel.medicalwaste.bean.Garbage
import com.fensavel.medicalwaste.bean.QrCodeEvent
import com.fensavel.medicalwaste.bean.SignData
import com.fensavel.medicalwaste.bean.UploadBoxDataEvent
import com.fensavel.medicalwaste.bean.UploadCarDataEvent
import com.fensavel.medicalwaste.bean.UploadDataResultEvent
import com.fensavel.medicalwaste.bean.UserInfoEvent
import com.fensavel.medicalwaste.common.ActivityReqCode
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.databinding.ActivityDriverBinding
import com.fensavel.medicalwaste.greendao.CarInfoDao
import com.fensavel.medicalwaste.greendao.GarbageDao
import com.fensavel.medicalwaste.nfc.NfcUtils
import com.fensavel.medicalwaste.ui.fragment.DriverFragment
import com.fensavel.medicalwaste.ui.fragment.HospitalFragment
import com.fensavel.medicalwaste.ui.fragment.PeopleFragment
import com.fensavel.medicalwaste.util.getLaser
import com.fensavel.medicalwaste.util.showErrToast
import com.fensavel.medicalwaste.util.startScanGarbageActivity
import com.fensavel.medicalwaste.util.UtilsGarbage

import java.io.IOException
import java.nio.charset.Charset

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class DriverActivity : BatterySignalActivity() {

    companion object {
        private val LOCK = Any()
    }

    /**
     * Its contentActivityDriver view is the container that every fragment is added to.
     */
    private lateinit var driverBinding: ActivityDriverBinding
    /**
     * Set once in initView; every NFC step in onResume, onPause and onNewIntent is skipped while
     * it is false.
     */
    private var nfcSupport = false
    /**
     * The inverse of getLaser; dispatchKeyEvent opens the scan activity from the hardware key only
     * when this is true.
     */
    private var notLaserMode5501 = false

    /**
     * Direction codes for switchFragment: animIn slides forward to a picker and animOut slides
     * back to the driver fragment; any other value sets no animation.
     */
    private val animIn = 1
    private val animOut = 2
    private lateinit var driverFragment: DriverFragment
    private lateinit var hospitalFragment: HospitalFragment
    private lateinit var peopleFragment: PeopleFragment
    private val fmManager: FragmentManager = supportFragmentManager
    /**
     * A placeholder until initView sets it to driverFragment; switchFragment hides whatever it
     * holds before showing the next fragment.
     */
    private var currentFragment: Fragment = Fragment()
    /**
     * Becomes true after the first hospital choice and is never set back to false here; it gates
     * opening the people picker.
     */
    private var isHospitalSelected = false
    /**
     * Taken from the application's daoSession in initView; written only by doAddGarbageToDB and
     * doAddCarToDB.
     */
    private lateinit var garbageDao: GarbageDao
    private lateinit var carInfoDao: CarInfoDao

    /**
     * Inflates the binding and keeps it in driverBinding so the fragment container id can be read
     * later.
     */
    override fun getContentLayout(): View {
        driverBinding = ActivityDriverBinding.inflate(layoutInflater)
        return driverBinding.root
    }

    override fun initView() {
        super.initView()
        nfcSupport = NfcUtils.isSupportNfc(this)
        notLaserMode5501 = !getLaser(this)
        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // Paired with the unregister call in onDestroy.
        registerReceiver(broadcastReceiver, makeIntentFilter())
        initLoadingDialog()

        val daoSession = (application as MWApplication).daoSession
        garbageDao = daoSession.garbageDao
        carInfoDao = daoSession.carInfoDao
        driverFragment = DriverFragment()
        hospitalFragment = HospitalFragment()
        peopleFragment = PeopleFragment()
        // Tag 1 opens the hospital picker. Tag 2 posts AdapterEvent(true) and opens the people
        // picker, but only once a hospital has been chosen. Other tags do nothing.
        driverFragment.setCallback(object : DriverFragment.DriverCallback {
            override fun driverCallback(tag: Int) {
                when (tag) {
                    1 -> switchFragment(hospitalFragment, animIn)
                    2 -> {
                        if (!isHospitalSelected) {
                            ToastUtils.showShort("请先选择医院")
                        } else {
                            EventBus.getDefault().post(AdapterEvent(true))
                            switchFragment(peopleFragment, animIn)
                        }
                    }
                }
            }
        })
        // Always returns to the driver fragment; a position of -1 means nothing was picked, so the
        // shared selection is left as it is.
        hospitalFragment.setCallback(object : HospitalFragment.HospitalCallback {
            override fun hospitalCallback(chooseHospital: Boolean, position: Int) {
                switchFragment(driverFragment, animOut)
                // The OR keeps an earlier selection, so a later callback with chooseHospital false
                // does not clear it.
                isHospitalSelected = isHospitalSelected || chooseHospital
                if (isHospitalSelected && position > -1) {
                    // hospitalInfo and temp are read at the same index, so the two arrays must
                    // line up entry for entry. Picking a hospital clears the person chosen before,
                    // and UserInfoEvent then tells subscribers that the selection changed.
                    UserInfo.selectedHospital = UserInfo.hospitalInfo.getJSONObject(position)
                    UserInfo.selectedTemp = UserInfo.temp.getJSONObject(position)
                    UserInfo.selectedPeople = JSONObject()
                    EventBus.getDefault().post(UserInfoEvent(UserInfo, false))
                }
            }
        })
        // A position of -1 returns without touching selectedPeople; otherwise the peopleInfo entry
        // at that index becomes the selection.
        peopleFragment.setCallback(object : PeopleFragment.PeopleCallback {
            override fun peopleCallback(position: Int) {
                switchFragment(driverFragment, animOut)
                if (position > -1) {
                    UserInfo.selectedPeople = UserInfo.peopleInfo.getJSONObject(position)
                    EventBus.getDefault().post(UserInfoEvent(UserInfo, false))
                }
            }
        })
        // The driver fragment is added without a tag or animation; every later fragment comes in
        // through switchFragment.
        currentFragment = driverFragment
        fmManager.beginTransaction()
            .add(driverBinding.contentActivityDriver.id, currentFragment)
            .commit()
        // NfcUtils is constructed only when NFC is supported; onResume and onPause then read its
        // adapter, pending intent, filters and tech list.
        if (nfcSupport) NfcUtils(this)
    }

    /**
     * Foreground dispatch sends tags read while this activity is in front to onNewIntent.
     */
    override fun onResume() {
        super.onResume()
        if (nfcSupport)
            NfcUtils.mNfcAdapter?.enableForegroundDispatch(
                this,
                NfcUtils.mPendingIntent,
                NfcUtils.mIntentFilter,
                NfcUtils.mTechList
            )
    }

    /**
     * Android requires foreground dispatch to be turned off before the activity leaves the
     * foreground, so this mirrors onResume.
     */
    override fun onPause() {
        super.onPause()
        if (nfcSupport)
            NfcUtils.mNfcAdapter!!.disableForegroundDispatch(this)
    }

    /**
     * Reads only the first record of the first NDEF message, as an NFC text record; the tag id is
     * only logged.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (nfcSupport) {
            if (intent != null) {
                val nfcId = NfcUtils.readNFCId(intent)
                Log.d(TAG, "onNewIntent: $nfcId")
                val msgs = NfcUtils.getNdefMsg(intent)
                if (msgs != null && msgs.isNotEmpty()) {
                    val payload = msgs[0].records[0].payload
                    // NDEF text record: status byte carries the encoding bit and the language code length
                    val textEncoding = if ((payload[0].toInt() and 128) == 0) "UTF-8" else "UTF-16"
                    // Worked example: the payload bytes 0x02,'e','n','A','B','C' give UTF-8 and a
                    // language length of 2. The text then starts at offset 3 with length 6-2-1=3,
                    // which yields "ABC".
                    val languageCodeLength = payload[0].toInt() and 63
                    val result = String(
                        payload,
                        languageCodeLength + 1,
                        payload.size - languageCodeLength - 1,
                        Charset.forName(textEncoding)
                    )
                    Log.d(TAG, "onNewIntent: $result")
                    // An empty text posts nothing.
                    if (result != "")
                        EventBus.getDefault().post(QrCodeEvent(result))
                }
            }
        }
    }

    /**
     * Six actions are registered, but the receiver below acts only on the scan-code action;
     * broadcasts with the other actions match no branch and are dropped.
     */
    private fun makeIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction(Intent.ACTION_BATTERY_CHANGED)
            addAction(Intent.ACTION_TIME_TICK)
            addAction("com.fensavel.medicalwaste.hd.send.signal")
            addAction("com.qs.getmassage")
            addAction("com.qs.scancode")
            addAction("com.zkc.scancode")
        }
    }

    private val TAG = this::class.java.simpleName
    /**
     * Scan data comes in the "data" extra. Newlines are stripped and blank results ignored, so
     * only non-blank codes become QrCodeEvent posts.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                when (intent.action) {
                    "com.qs.scancode" -> {
                        val res = intent.getStringExtra("data").toString().replace("\n", "")
                        Log.d(TAG, res)
                        if (!res.isBlank()) EventBus.getDefault().post(QrCodeEvent(res))
                    }
                }
            }
        }
    }

    /**
     * Undoes both registrations made in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Fragments are hidden and shown, not replaced, so each keeps its view and state between
     * visits. A fragment not yet added is added with its class name as tag; otherwise it is only
     * shown. currentFragment is updated before the commit so that the next switch hides the right
     * fragment.
     */
    private fun switchFragment(fragment: Fragment, anim: Int) {
        val transaction = fmManager.beginTransaction()
        if (anim == animOut) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.setCustomAnimations(R.anim.from_left, R.anim.out_right)
        } else if (anim == animIn) {
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            transaction.setCustomAnimations(R.anim.from_right, R.anim.out_left)
        }
        if (!fragment.isAdded) {
            transaction.hide(currentFragment)
                .add(driverBinding.contentActivityDriver.id, fragment, fragment.javaClass.name)
        } else transaction.hide(currentFragment).show(fragment)
        currentFragment = fragment
        transaction.commit()
    }

    /**
     * Garbage codes from the scan activity go out as the same QrCodeEvent that NFC and broadcast
     * scans produce.
     */
    private fun setGarbage(garbageQrCode: String) {
        EventBus.getDefault().post(QrCodeEvent(garbageQrCode))
    }

    /**
     * A scanned hospital code is the hospital's id; a code that matches none changes nothing.
     */
    private fun setHospitalData(code: String) {
        // A linear scan; if two hospitals share an id, the first matching index wins.
        for (i in 0 until UserInfo.hospitalInfo.length()) {
            if (UserInfo.hospitalInfo.getJSONObject(i).getString("id") == code) {
                hospitalFragment.chooseHospital(i)
                return
            }
        }
    }

    /**
     * A scanned person code is the person's realname; a code that matches none changes nothing.
     */
    private fun setPeopleData(code: String) {
        // If two people share a realname, the first matching index wins.
        for (i in 0 until UserInfo.peopleInfo.length()) {
            if (UserInfo.peopleInfo.getJSONObject(i).getString("realname") == code) {
                peopleFragment.choosePerson(i)
                return
            }
        }
    }

    /**
     * Only RESULT_OK with extras is handled. Each signature request code is passed on as the
     * SignData type, and the three scan codes read the "scanData" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data?.extras != null) {
            when (requestCode) {
                ActivityReqCode.HOSPITAL_SIGN -> sendImgData(data, ActivityReqCode.HOSPITAL_SIGN)
                ActivityReqCode.IN_SIGN -> sendImgData(data, ActivityReqCode.IN_SIGN)
                ActivityReqCode.DRIVER_SIGN -> sendImgData(data, ActivityReqCode.DRIVER_SIGN)
                ActivityReqCode.OUT_SIGN -> sendImgData(data, ActivityReqCode.OUT_SIGN)
                ActivityReqCode.GARBAGE -> setGarbage(data.extras?.getString("scanData").toString())
                ActivityReqCode.HOSPITAL -> setHospitalData(data.extras?.getString("scanData").toString())
                ActivityReqCode.PEOPLE -> setPeopleData(data.extras?.getString("scanData").toString())
            }
        }
    }

    /**
     * Posts the signature image path, its request code and the "nameId" extra together as one
     * SignData event.
     */
    private fun sendImgData(data: Intent?, type: Int) {
        EventBus.getDefault().post(
            SignData(
                data?.extras?.getString("path").toString(), type, data?.extras?.getString(
                    "nameId"
                ).toString()
            )
        )
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key code 280 is the device's hardware scan key
        if (notLaserMode5501 && event != null) {
            // Only ACTION_DOWN is consumed, so the key-up still reaches super; in laser mode, or
            // for any other key, the event goes on to normal handling.
            if (event.keyCode == 280 && KeyEvent.ACTION_DOWN == event.action) {
                startScanGarbageActivity(this)
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Subscribing to Any delivers every event posted on the default bus, including the QrCodeEvent
     * posts made here, and all but the two upload events are ignored. ThreadMode.MAIN builds the
     * upload requests on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivedMessage(event: Any) {
        when (event) {
            is UploadBoxDataEvent -> uploadBoxData(event.opType, event.dataList)
            is UploadCarDataEvent -> uploadCarData(event.opType, event.dataList)
            else -> {}
        }
    }

    /**
     * An empty list returns before any dialog is shown. checkSign rejects any opType outside 1 to
     * 3, so the three branches below cover every list that reaches the upload.
     */
    private fun uploadBoxData(opType: Int, dataList: ArrayList<Garbage>) {
        if (dataList.size <= 0) return
        if (!checkSign(opType)) {
            showErrToast("签名错误，请确认是否签名")
            return
        }
        showLoadingDialog()
        val data = JSONArray()
        val dataSize = dataList.size
        // Type 1 sends the full record; the local id is sent only when present, and status carries
        // the op type.
        if (opType == 1) {
            for (i in 0 until dataSize) {
                val garbage = JSONObject()
                dataList[i].run {
                    if (id != null)
                        garbage.put("id", id!!.toInt())
                    garbage.put("carNo", carNo)
                    garbage.put("companyId", companyId)
                    garbage.put("companyName", companyName)
                    garbage.put("createTime", createTime)
                    garbage.put("departId", departId)
                    garbage.put("departName", departName)
                    garbage.put("driverId", driverId)
                    garbage.put("driverName", driverName)
                    garbage.put("identity", identity)
                    garbage.put("inputCarTime", inputCarTime)
                    garbage.put("relationId", relationId)
                    garbage.put("status", opType)
                    garbage.put("transformName", transformName)
                    garbage.put("typeId", typeId)
                    garbage.put("typeName", typeName)
                    garbage.put("weight", weight)
                }
                data.put(garbage)
            }
        } else if (opType == 2) {
            for (i in 0 until dataSize) {
                val garbage = JSONObject()
                dataList[i].run {
                    garbage.put("id", realId)
                    garbage.put("status", opType)
                    garbage.put("inputCarTime", inputCarTime)
                    garbage.put("uninstallCarTime", uninstallCarTime)
                }
                data.put(garbage)
            }
        } else if (opType == 3) {
            for (i in 0 until dataSize) {
                val garbage = JSONObject()
                dataList[i].run {
                    garbage.put("id", realId)
                    garbage.put("status", opType)
                    garbage.put("inputCarTime", inputCarTime)
                    garbage.put("uninstallCarTime", uninstallCarTime)
                }
                data.put(garbage)
            }
        }
        Log.d(TAG, "uploadBoxData: $data")
        // The driver id comes from the "driver" object at index 1 of UserInfo.userInfo and the
        // hospital id from selectedHospital. All four signatures go with every upload, whatever
        // its type.
        UtilsGarbage.generalUpload(
            this,
            data,
            opType,
            UserInfo.userInfo.getJSONObject(1).getJSONObject("driver").getString("id"),
            UserInfo.selectedHospital.getString("id"),
            UserInfo.hospitalSign, UserInfo.driverSign, UserInfo.inSign, UserInfo.outSign,
            UserInfo.departCode,
            object : Callback {
                // A network failure saves every box with its error flag set and posts one failed
                // result event, so the data is kept locally.
                override fun onFailure(call: Call, e: IOException) {
                    showErrToast("网络连接失败！！！")
                    insertGarbageToDB(dataList, opType, false)
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    // Both response handlers lock UserInfo, so a box response and a car response
                    // are never handled at the same time; the dialog is dismissed inside the lock
                    // on every path.
                    synchronized(UserInfo) {
                        try {
                            val res = JSONObject(response.body()?.string().toString())
                            Log.d(TAG, "generalUpload：$res")
                            if (res.has("code")) {
                                when (res.getInt("code")) {
                                    0 -> {
                                        if (opType == 1) {
                                            // The server's result array holds the new ids in
                                            // dataList order. For example, three boxes with the
                                            // result [101,102,103] get realIds 101, 102 and 103,
                                            // and each box is saved and reported with its own
                                            // event, so three result events are posted.
                                            val result = res.getJSONArray("result")
                                            if (result.length() > 0 && dataList.isNotEmpty()) {
                                                for (i in 0 until result.length()) {
                                                    dataList[i].realId = result.getInt(i)
                                                    insertGarbageToDB(dataList[i], opType, true)
                                                }
                                            }
                                        } else if (opType == 2 || opType == 3) {
                                            // One write pass and a single result event cover the
                                            // whole list.
                                            insertGarbageToDB(dataList, opType, true)
                                        }
                                    }
                                    // Code 500 shows the server message and saves the boxes as
                                    // failed; any other code saves nothing and only closes the
                                    // dialog.
                                    500 -> {
                                        showErrToast(res.getString("message"))
                                        insertGarbageToDB(dataList, opType, false)
                                    }
                                }
                            } else {
                                // With no code field only the message is shown, and nothing is
                                // saved.
                                showErrToast(res.getString("message"))
                            }
                        } catch (e: Exception) {
                            // A body that does not parse, or a missing field, ends here and writes
                            // nothing to the database.
                            showErrToast("数据解析异常")
                            e.printStackTrace()
                        }
                        dismissLoadingDialog()
                    }
                }
            })
    }

    /**
     * Type 1 needs both the hospital and driver signatures, type 2 the in signature and type 3 the
     * out signature; any other type fails the check.
     */
    private fun checkSign(opType: Int): Boolean {
        return when (opType) {
            1 -> UserInfo.hospitalSign != null && UserInfo.driverSign != null
            2 -> UserInfo.inSign != null
            3 -> UserInfo.outSign != null
            else -> false
        }
    }

    /**
     * Unlike uploadBoxData, this has no empty-list or signature check; a list of any size is sent
     * while the dialog is shown.
     */
    private fun uploadCarData(opType: Int, dataList: ArrayList<CarInfo>) {
        showLoadingDialog()
        val data = JSONArray()
        val dataSize = dataList.size
        if (opType == 1) {
            for (i in 0 until dataSize) {
                val car = JSONObject()
                dataList[i].run {
                    if (carInfoId != null)
                        car.put("id", carInfoId!!)
                    // beforeWeight is sent as a float, while identity and totalPackage are sent as
                    // strings.
                    car.put("beforeWeight", beforeWeight.toFloat())
                    car.put("carNo", carNo)
                    car.put("createTime", createTime)
                    car.put("driverId", driverId)
                    car.put("driverName", driverName)
                    car.put("identity", identity.toString())
                    car.put("status", opType)
                    car.put("totalPackage", totalPackage.toString())
                }
                data.put(car)
            }
        } else if (opType == 2) {
            for (i in 0 until dataSize) {
                val car = JSONObject()
                car.put("status", opType)
                dataList[i].run {
                    // afterWeight holds text with a "kg" suffix, so "12.5kg" becomes 12.5.
                    // carInfoId is required here; a successful type-1 upload fills it from the
                    // server result.
                    car.put("afterWeight", afterWeight.replace("kg", "").toFloat())
                    car.put("id", carInfoId!!)
                }
                data.put(car)
            }
        }
        UtilsGarbage.carWeightUpload(this, data, opType, object : Callback {
            // Unlike box uploads, a failed car upload writes nothing to the database and posts no
            // result event.
            override fun onFailure(call: Call, e: IOException) {
                showErrToast("网络连接失败！！！")
                dismissLoadingDialog()
            }

            override fun onResponse(call: Call, response: Response) {
                synchronized(UserInfo) {
                    try {
                        val res = JSONObject(response.body()?.string().toString())
                        Log.d(TAG, "carWeightUpload：$res")
                        if (res.has("code")) {
                            when (res.getInt("code")) {
                                0 -> {
                                    if (opType == 1) {
                                        val result = res.getJSONArray("result")
                                        // Server ids are matched to cars by position, as with
                                        // boxes, and each car gets its own result event.
                                        for (i in 0 until result.length()) {
                                            dataList[i].carInfoId = result.getInt(i)
                                            insertCarToDB(dataList[i], opType, true)
                                        }
                                    } else if (opType == 2) {
                                        insertCarToDB(dataList, opType, true)
                                    }
                                }
                                500 -> {
                                    // Code 500 only shows the message; the cars are not saved as
                                    // failed.
                                    showErrToast(res.getString("message"))
                                }
                            }
                        } else {
                            showErrToast(res.getString("message"))
                        }
                    } catch (e: Exception) {
                        showErrToast("数据解析异常")
                        e.printStackTrace()
                    }
                    dismissLoadingDialog()
                }
            }
        })
    }

    /**
     * Posts one result event after all rows are written; the first event argument 0 marks box
     * data, while car data uses 1.
     */
    private fun insertGarbageToDB(garbageList: ArrayList<Garbage>, opType: Int, suc: Boolean) {
        garbageList.forEach { garbage ->
            doAddGarbageToDB(garbage, opType, suc)
        }
        EventBus.getDefault().post(UploadDataResultEvent(0, opType, suc))
    }

    /**
     * The single-box form used after each server id is stored; it posts one event per box.
     */
    private fun insertGarbageToDB(garbage: Garbage, opType: Int, suc: Boolean) {
        doAddGarbageToDB(garbage, opType, suc)
        EventBus.getDefault().post(UploadDataResultEvent(0, opType, suc))
    }

    /**
     * status always takes the op type. A successful type 1 resets every later-stage flag,
     * including the destroy flags, while a failed type 1 clears the out and delete flags but
     * leaves the destroy flags untouched. Types 2 and 3 change only their own pair of flags, and
     * any other type sets only status. insertOrReplace overwrites the row with the same key, so a
     * retried box is updated in place.
     */
    private fun doAddGarbageToDB(garbage: Garbage, opType: Int, suc: Boolean) {
        garbage.run {
            status = opType
            if (suc) {
                when (opType) {
                    1 -> {
                        inStatus = true
                        inErrStatus = false
                        outStatus = false
                        outErrStatus = false
                        delete = false
                        destroy = false
                        destroyErr = false
                    }
                    2 -> {
                        outStatus = true
                        outErrStatus = false
                    }
                    3 -> {
                        destroy = true
                        destroyErr = false
                    }
                }
            } else {
                when (opType) {
                    1 -> {
                        inStatus = false
                        inErrStatus = true
                        outStatus = false
                        outErrStatus = false
                        delete = false
                    }
                    2 -> {
                        outStatus = false
                        outErrStatus = true
                    }
                    3 -> {
                        destroy = false
                        destroyErr = true
                    }
                }
            }
        }
        garbageDao.insertOrReplace(garbage)
    }

    /**
     * Follows the same pattern as the box list writer, with 1 as the first event argument for car
     * data.
     */
    private fun insertCarToDB(carInfoList: ArrayList<CarInfo>, opType: Int, suc: Boolean) {
        carInfoList.forEach { carInfo ->
            doAddCarToDB(carInfo, opType, suc)
        }
        EventBus.getDefault().post(UploadDataResultEvent(1, opType, suc))
    }

    private fun insertCarToDB(carInfo: CarInfo, opType: Int, suc: Boolean) {
        doAddCarToDB(carInfo, opType, suc)
        EventBus.getDefault().post(UploadDataResultEvent(1, opType, suc))
    }

    /**
     * A type-1 result, whether success or failure, resets the unload flags and sets one flag of
     * the upload pair. Type 2 changes only the unload pair, and any other type sets only status
     * before the row is written.
     */
    private fun doAddCarToDB(carInfo: CarInfo, opType: Int, suc: Boolean) {
        carInfo.run {
            status = opType
            if (suc) {
                when (opType) {
                    1 -> {
                        upStatus = true
                        upErrStatus = false
                        unStatus = false
                        unErrStatus = false
                    }
                    2 -> {
                        unStatus = true
                        unErrStatus = false
                    }
                }
            } else {
                when (opType) {
                    1 -> {
                        upStatus = false
                        upErrStatus = true
                        unStatus = false
                        unErrStatus = false
                    }
                    2 -> {
                        unStatus = false
                        unErrStatus = true
                    }
                }
            }
        }
        carInfoDao.insertOrReplace(carInfo)
    }
}
