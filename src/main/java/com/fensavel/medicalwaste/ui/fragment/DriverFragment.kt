/*
 * Runs a driver's collection screen for medical waste. Scanned codes become Garbage rows in a
 * local greenDAO table, and the screen lists them grouped per hospital. The load, unload and
 * destroy steps are posted as EventBus events. Scans, signatures and upload results arrive through
 * onReceivedMessage and network lookups through OkHttp callbacks, while list and dialog refreshes
 * are posted to one Handler on the main thread. Progress survives restarts in the "info"
 * SharedPreferences: signature ids, the shared relation id, the uploaded flag and departCode. The
 * checks follow one order: driver and hospital signatures before scanning, a car load (opType 1),
 * an unload with the in signature (opType 2), then a destroy with the out signature (opType 3),
 * whose success lets deleteData clear local state.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SnackbarUtils
import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.app.MWApplication
import com.fensavel.medicalwaste.bean.AdapterData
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
import com.fensavel.medicalwaste.databinding.DialogCheckUnloadBinding
import com.fensavel.medicalwaste.databinding.DialogCheckUploadBinding
import com.fensavel.medicalwaste.databinding.DialogDeleteBinding
import com.fensavel.medicalwaste.databinding.DialogItemDetailBinding
import com.fensavel.medicalwaste.databinding.DialogThirdDataListBinding
import com.fensavel.medicalwaste.databinding.FragmentDriverBinding
import com.fensavel.medicalwaste.databinding.SignDialogBinding
import com.fensavel.medicalwaste.databinding.SignInOutDialogBinding
import com.fensavel.medicalwaste.databinding.ThirdInfoDialogBinding
import com.fensavel.medicalwaste.greendao.CarInfoDao
import com.fensavel.medicalwaste.greendao.GarbageDao
import com.fensavel.medicalwaste.ui.activity.SignActivity
import com.fensavel.medicalwaste.ui.adapter.DriverAdapter
import com.fensavel.medicalwaste.util.getMedicalBoxTypeName
import com.fensavel.medicalwaste.util.getMedicalTypeId
import com.fensavel.medicalwaste.util.getMedicalTypeName
import com.fensavel.medicalwaste.util.hideNavigation
import com.fensavel.medicalwaste.util.UtilDateTime
import com.fensavel.medicalwaste.util.UtilDialog
import com.fensavel.medicalwaste.util.isSelectedHosPel
import com.fensavel.medicalwaste.util.showErrToast
import com.fensavel.medicalwaste.util.showToast
import com.fensavel.medicalwaste.util.startScanGarbageActivity
import com.fensavel.medicalwaste.util.UtilsGarbage

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLDecoder
import java.text.DecimalFormat
import java.util.concurrent.atomic.AtomicInteger

import kotlin.concurrent.thread

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * The fragment is its own click listener for the main buttons and several dialog buttons, and
 * onClick routes them by view id. Every dialog is built once in initView and shown again later, so
 * its binding keeps texts, images and listeners between uses.
 */
class DriverFragment : Fragment(), View.OnClickListener {
    internal val TAG = "DriverFragment"

    /**
     * Message codes for the handler below: 20 redraws the record list, 21 the company name, 22 the
     * upload dialog weights and 23 the unload dialog weights.
     */
    private val msgUpdateUI = 20
    private val msgUpdateUserInfo = 21
    private val msgUpdateUploadWeight = 22
    private val msgUpdateUnloadWeight = 23
    /**
     * Every weight shown or stored goes through this pattern, so values carry exactly two
     * decimals; for example 3.456 formats as "3.46" and 2 as "2.00".
     */
    private val df = DecimalFormat("0.00")
    /**
     * Rows behind the main list, cleared and refilled only inside handler posts on the main thread
     * (updateDataList, updateAddedList). deleteRecord, submitUnloadData and updateUnloadWeight
     * read it directly.
     */
    private var dataList = ArrayList<Garbage>()
    /**
     * Generation counter for list reloads. Each reload or direct replacement bumps it, and a
     * finished database query is applied only if the counter still holds the value that query got.
     */
    private val dataListReload = AtomicInteger()
    /**
     * Reused for every payload built by getUploadList. All posted UploadBoxDataEvent objects
     * therefore share this one instance, and a later getUploadList call clears and refills the
     * list an earlier event refers to.
     */
    private var uploadList = ArrayList<Garbage>()
    /**
     * What the main adapter displays. It is filled from dataList by parseDataListByDepart, so each
     * entry is one hospital group, not one bag.
     */
    private var adapterList = ArrayList<AdapterData>()
    /**
     * Adapter position of the last tapped row. It is set before the delete or detail dialog opens
     * and read by deleteRecord and getHtmlFormatText; it stays -1 until the first tap.
     */
    private var itemPosition = -1
    /**
     * Output buffers returned by parseDataList and parseDataListByDepart. Each call clears its
     * buffer, so a caller must copy the result before the next call, as msgUpdateUI does with
     * addAll.
     */
    private val outList = arrayListOf<AdapterData>()
    private val departOutList = arrayListOf<AdapterData>()

    /**
     * Backing list of the third-party list dialog, copied from the argument of
     * showThirdDataListDialog.
     */
    private val thirdAdapterList = arrayListOf<AdapterData>()
    /**
     * Third-party records that the list dialog joins to the loaded records for the upload dialog,
     * and that submitUploadData sends as box data.
     */
    internal val thirdList = arrayListOf<Garbage>()

    /**
     * Passed to SignActivity as the "title" extra. driverTag and hospitalTag also serve as the
     * error toasts in checkHDSign, and inTag and outTag as the tip in the in/out sign dialog.
     */
    private val driverTag = "司机请签名"
    private val hospitalTag = "医院请签名"
    private val inTag = "入库签名"
    private val outTag = "出库签名"
    /**
     * Record sources passed to saveGarbageInfo. They choose which JSON fields give a row its
     * identity, type and weight.
     */
    private val normal = 1 //正常环保码
    private val tempHouse = 2 //院内暂存记录
    internal val thirdParty = 3 //第三方医院

    /**
     * Mirrors the "uploaded" preference. A successful car load sets it; while true, scans and
     * deletions are refused; deleteData(1) resets it.
     */
    private var isUploaded = false

    /**
     * Set in initView before any dialog or list use. sp is the "info" preferences file that
     * initData, saveGarbageInfo and deleteData also read and write.
     */
    private lateinit var bindingDriver: FragmentDriverBinding
    private lateinit var sp: SharedPreferences
    private lateinit var carInfoDao: CarInfoDao
    private lateinit var garbageDao: GarbageDao

    private lateinit var signDialogBinding: SignDialogBinding
    private lateinit var signDialog: AlertDialog
    private lateinit var signInOutDialogBinding: SignInOutDialogBinding
    private lateinit var signInOutDialog: AlertDialog
    private lateinit var uploadBinding: DialogCheckUploadBinding
    private lateinit var uploadDialog: AlertDialog
    private lateinit var unloadBinding: DialogCheckUnloadBinding
    private lateinit var unloadDialog: AlertDialog
    private lateinit var deleteBinding: DialogDeleteBinding
    private lateinit var deleteDialog: AlertDialog
    private lateinit var detailBinding: DialogItemDetailBinding
    private lateinit var detailDialog: AlertDialog
    private lateinit var thirdInfoBinding: ThirdInfoDialogBinding
    private lateinit var thirdInfoDialog: AlertDialog
    private lateinit var loadingDialog: AlertDialog
    private lateinit var thirdDataBinding: DialogThirdDataListBinding
    private lateinit var thirdDataDialog: AlertDialog
    private lateinit var thirdAdapter: DriverAdapter

    /**
     * Set by updateUploadWeight or updateUnloadWeight, whichever ran last, and shared by both
     * dialogs. submitUploadData sends totalNumber as the package count.
     */
    private var totalNumber = 0
    private var totalWeight = 0F
    /**
     * Tare in kilograms, subtracted from totalWeight to give the suggested upload weight. It keeps
     * its value across dialog openings until the peeling dialog changes it.
     */
    internal var peeledWeight = 0F
    /**
     * Last decoded in and out signature images. showInOutSignDialog shows them again, and
     * deleteData(2) drops them.
     */
    private var tempInBitmap: Bitmap? = null
    private var tempOutBitmap: Bitmap? = null

    private lateinit var adapter: DriverAdapter
    private lateinit var driverCompany: JSONObject
    private lateinit var driver: JSONObject
    /**
     * Set at the end of onViewCreated. onReceivedMessage ignores every event until then, including
     * sticky events delivered when onCreate registers.
     */
    private var isFragmentCreated = false

    ///////////////////////////////////////////////////////////////////////////
    // 接口回调
    ///////////////////////////////////////////////////////////////////////////
    private lateinit var drCallback: DriverCallback

    /**
     * Lets the host react to the two selector fields. onClick passes 1 for the hospital selector
     * and 2 for the handover-person selector.
     */
    interface DriverCallback {
        fun driverCallback(tag: Int)
    }

    /**
     * Must be called before the user taps either selector, because drCallback is lateinit and
     * onClick reads it without a check.
     */
    fun setCallback(callback: DriverCallback) {
        drCallback = callback
    }

    /**
     * Created without an explicit Looper, so the handler uses the looper of the thread that
     * constructs the fragment. Worker threads and OkHttp callbacks go through updateUI,
     * updateUploadWeight or handler.post instead of touching views themselves.
     */
    @SuppressLint("SetTextI18n")
    private val handler = Handler(object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                // Regroups dataList by hospital and clears the adapter selection. Example: rows
                // weighing 1.25 and 2.50 give a summary weight of "3.75" and a count of 2. The
                // count is of bags, while the list shows one line per hospital.
                msgUpdateUI -> {
                    adapterList.clear()
                    adapterList.addAll(parseDataListByDepart(dataList))
                    adapter.selectIndex(-1)
                    // An empty list hides both the summary and the recycler instead of showing
                    // zero totals.
                    if (dataList.isEmpty()) {
                        bindingDriver.tvTotalInfo.visibility = View.GONE
                        bindingDriver.rcvDriverMainRecord.visibility = View.GONE
                    } else {
                        var weight = 0F
                        dataList.forEach {
                            weight += it.weight.toFloat()
                        }
                        bindingDriver.rcvDriverMainRecord.visibility = View.VISIBLE
                        bindingDriver.tvTotalInfo.let { item ->
                            item.visibility = View.VISIBLE
                            item.text = "收集重量(KG)：${df.format(weight)}\t收集件数(件)：${dataList.size}"
                        }
                    }
                    // Only this branch returns true. The others fall through to false, which lets
                    // Handler.handleMessage run as well; on a plain Handler that does nothing.
                    return true
                }

                msgUpdateUserInfo -> {
                    try {
                        // The company name comes from the first element of UserInfo.userInfo. A
                        // missing key only prints the stack trace and leaves the old text.
                        bindingDriver.tvDriverMainCompany.text =
                            UserInfo.userInfo.getJSONObject(0).getJSONObject("driverCompany")
                                .getString("companyName")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                msgUpdateUploadWeight -> {
                    // A tare of zero or less hides the tare label. The suggested weight is
                    // totalWeight minus peeledWeight: 10.00 total and 1.50 tare give "8.50".
                    // Setting that text also fires the watcher on tvUploadWeight, which recomputes
                    // the difference label.
                    if (peeledWeight <= 0) {
                        uploadBinding.tvPeeledWeight.visibility = View.INVISIBLE
                    } else {
                        uploadBinding.tvPeeledWeight.text = "(已去皮：${df.format(peeledWeight)}kg）"
                        uploadBinding.tvPeeledWeight.visibility = View.VISIBLE
                    }
                    uploadBinding.tvOutWarehouseWeight.text = "${df.format(totalWeight)}kg"
                    uploadBinding.tvUploadWeight.setText(df.format(totalWeight - peeledWeight))
                }

                msgUpdateUnloadWeight -> {
                    // Each opening resets both check result layouts and the error tip. The entered
                    // weight is then prefilled with the computed total, so entry and total start
                    // out equal.
                    unloadBinding.layoutCheckError.visibility = View.INVISIBLE
                    unloadBinding.layoutCheckPass.visibility = View.INVISIBLE
                    unloadBinding.tvTipCheckError.visibility = View.GONE
                    unloadBinding.tvUnloadWeight.text = "${df.format(totalWeight)}kg"
                    unloadBinding.etUnloadWeight.setText(df.format(totalWeight))
                }
            }
            return false
        }
    })

    ///////////////////////////////////////////////////////////////////////////
    // 生命周期
    ///////////////////////////////////////////////////////////////////////////
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps a repeated onCreate on the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // fragment manager adds the returned root.
        bindingDriver = FragmentDriverBinding.inflate(layoutInflater)
        return bindingDriver.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initData. initData reads sp and posts messages whose handling
        // touches the adapter and dialog bindings that initView creates.
        initView()
        initData()
        isFragmentCreated = true
    }

    private fun initView() {
        // Preferences and DAOs come first because the dialogs and the data load below use them.
        // The DAOs come from the application's greenDAO session.
        sp = context!!.getSharedPreferences("info", Context.MODE_PRIVATE)
        (activity!!.application as MWApplication).daoSession.apply {
            this@DriverFragment.garbageDao = this.garbageDao
            this@DriverFragment.carInfoDao = this.carInfoDao
        }

        bindingDriver.let {
            it.spDriverMainHospital.setOnClickListener(this)
            it.spDriverMainPerson.setOnClickListener(this)
            it.btnDriverMainUpload.setOnClickListener(this)
            it.btnDriverMainUnload.setOnClickListener(this)
            it.btnDriverMainHospitalScan.setOnClickListener(this)
            it.btnDriverMainPersonScan.setOnClickListener(this)
            it.btnDriverMainDelete.setOnClickListener(this)
            it.rcvDriverMainRecord.layoutManager = LinearLayoutManager(context)
            // The adapter holds adapterList itself, so msgUpdateUI changes that list in place and
            // no new adapter is built.
            adapter = DriverAdapter(context!!, adapterList)
            adapter.setCallback(object : DriverAdapter.DriverAdapterCallback {
                override fun onItemClick(position: Int, view: View) {
                    itemPosition = position
                    when (view.id) {
                        R.id.btn_list_item_driver_delete -> {
                            // Delete taps do nothing when UserInfo.departCode is 2. Otherwise a
                            // deletion is refused once the car load has been uploaded.
                            if (UserInfo.departCode == 2) {
                                return
                            }
                            if (isUploaded) {
                                "装车称重后不能删除医废记录".showErrToast()
                            } else {
                                showDeleteDialog()
                            }
                        }
                        R.id.btn_list_item_driver_detail -> showDetailDialog()
                    }
                }
            })
            it.rcvDriverMainRecord.itemAnimator?.changeDuration = 300
            it.rcvDriverMainRecord.itemAnimator?.moveDuration = 300
            it.rcvDriverMainRecord.adapter = adapter
        }
        // Each init builds its dialog and wires its fixed listeners once; the show methods later
        // only change content.
        initLoadingDialog()
        initThirdParty()
        initDeleteDialog()
        initDetailDialog()
        initUnloadDialog()
        initUploadDialog()
        initHDSignDialog()
        initInOutSignDialog()
        initThirdDataListDialog()
    }

    private fun initData() {
        try {
            // updateUserInfo posts to the handler, so the company label is set only after this
            // method returns.
            updateUserInfo()
            driverCompany = UserInfo.userInfo.getJSONObject(0).getJSONObject("driverCompany")
            driver = UserInfo.userInfo.getJSONObject(1).getJSONObject("driver")
            isUploaded = sp.getBoolean("uploaded", false)
            val signDriver = sp.getString("driverSign", "")
            val signHospital = sp.getString("hospitalSign", "")
            val signIn = sp.getString("inSign", "")
            val signOut = sp.getString("outSign", "")
            val depart = sp.getString("departCode", "1")
            // An empty stored string stands for "no signature" and becomes null, the value that
            // every signature check tests for.
            UserInfo.driverSign = if (signDriver == "") null else signDriver
            UserInfo.hospitalSign = if (signHospital == "") null else signHospital
            UserInfo.inSign = if (signIn == "") null else signIn
            UserInfo.outSign = if (signOut == "") null else signOut
            // departCode defaults to "1" when it was never stored. deleteData(2) writes "0", which
            // is read here on the next start.
            UserInfo.departCode = depart!!.toInt()
            // The database load runs only if every read above succeeds. Any exception ends the
            // method without a message and leaves the list empty.
            updateDataList()
        } catch (e: Exception) {

        }
    }

    /**
     * Queries the list from the database on a worker thread, then replaces dataList and posts
     * msgUpdateUI on the main thread; a reload started later wins over one that ends later. Only
     * rows with a non-empty id and the delete flag off are loaded.
     */
    private fun updateDataList() {
        val reload = dataListReload.incrementAndGet()
        thread {
            val rows = garbageDao.queryBuilder().where(
                GarbageDao.Properties.Id.notEq(""),
                GarbageDao.Properties.Delete.eq(false)
            ).list()
            handler.post {
                // Example: one reload gets 1 and a second gets 2. If the first query finishes
                // last, its 1 no longer equals the counter's 2, so its rows are dropped.
                if (reload == dataListReload.get()) {
                    dataList.clear()
                    dataList.addAll(rows)
                    updateUI()
                }
            }
        }
    }

    /**
     * Builds one entry per loose bag, keyed by identity, and one per box, keyed by boxCode, with
     * the box's bag weights summed in place. Example: bags of 1.20 and 0.85 in one box give a
     * single type 1 entry weighing "2.05". Its type name comes from getMedicalBoxTypeName applied
     * to the last character of the box code.
     */
    internal fun parseDataList(inList: ArrayList<Garbage>): ArrayList<AdapterData> {
        outList.clear()
        try {
            val map = HashMap<String, AdapterData>()
            inList.forEach {
                if (it.boxCode == "") {
                    map[it.identity] = AdapterData(
                        0, it.identity, it.departName, it.typeName,
                        it.inputCarTime, df.format(it.weight.toFloat()), false, it.carNo,
                        it.companyId, it.companyName, it.createTime, it.departId,
                        it.driverId, it.driverName, it.realId, it.identity, it.relationId,
                        it.status, it.transformName, it.typeId, it.uninstallCarTime, it.boxCode,
                        it.inStatus, it.outStatus, it.inErrStatus, it.outErrStatus
                    )
                } else {
                    if (map[it.boxCode] == null) {
                        map[it.boxCode] = AdapterData(
                            1, it.boxCode, it.departName,
                            getMedicalBoxTypeName(it.boxCode.substring(it.boxCode.length - 1, it.boxCode.length)),
                            it.inputCarTime, df.format(it.weight.toFloat()), false, it.carNo,
                            it.companyId, it.companyName, it.createTime, it.departId,
                            it.driverId, it.driverName, it.realId, it.identity, it.relationId,
                            it.status, it.transformName, it.typeId, it.uninstallCarTime, it.boxCode,
                            it.inStatus, it.outStatus, it.inErrStatus, it.outErrStatus
                        )
                    } else {
                        map[it.boxCode]!!.apply {
                            weight = df.format(
                                map[it.boxCode]!!.weight.toFloat() + it.weight.toFloat()
                            )
                        }.let { item ->
                            map[it.boxCode] = item
                        }
                    }
                }
            }
            // HashMap iteration has no order, so the entries are then sorted newest first by
            // inputCarTime. The "yyyy-MM-dd HH:mm:ss" strings from getNowTime sort correctly as
            // plain text.
            map.forEach {
                outList.add(it.value)
            }
            if (outList.size > 1) {
                outList.sortByDescending { it.inputCarTime }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return outList
    }

    /**
     * Groups every row under its departName. Unlike parseDataList it does not sort, so hospital
     * order follows HashMap iteration. Example: three rows of one hospital weighing 1.00, 2.00 and
     * 0.50 become one entry with inputCarTime "3" and weight "3.50". Identity and the other fields
     * come from the first row seen.
     */
    private fun parseDataListByDepart(inList: ArrayList<Garbage>): ArrayList<AdapterData> {
        departOutList.clear()
        try {
            val map = HashMap<String, AdapterData>()
            inList.forEach {
                if (map[it.departName] == null) {
                    // Groups rows by department name and marks the grouping as type 3. The
                    // inputCarTime field is reused to hold the row count as text, starting at "1".
                    map[it.departName] = AdapterData(
                        3, it.identity, it.departName, it.typeName,
                        "1", df.format(it.weight.toFloat()), false, it.carNo,
                        it.companyId, it.companyName, it.createTime, it.departId,
                        it.driverId, it.driverName, it.realId, it.identity, it.relationId,
                        it.status, it.transformName, it.typeId, it.uninstallCarTime, it.boxCode,
                        it.inStatus, it.outStatus, it.inErrStatus, it.outErrStatus
                    )
                } else {
                    map[it.departName]!!.apply {
                        inputCarTime =
                            (this.inputCarTime.toInt() + 1).toString()
                        weight = df.format(
                            map[it.departName]!!.weight.toFloat() + it.weight.toFloat()
                        )
                    }.let { item ->
                        map[it.departName] = item
                    }
                }
            }
            map.forEach {
                departOutList.add(it.value)
            }
        } catch (e: Exception) {
        }
        // If any row fails to parse, the exception is swallowed without a log and the list comes
        // back empty.
        return departOutList
    }

    ///////////////////////////////////////////////////////////////////////////
    // 初始化加载对话框
    ///////////////////////////////////////////////////////////////////////////
    private fun initLoadingDialog() {
        // Touching outside does not close the loading dialog; only dismissLoadingDialog does.
        context!!.let {
            val builder = AlertDialog.Builder(it)
            builder.setView(R.layout.dialog_loading)
            loadingDialog = builder.create()
            loadingDialog.setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Both loading methods run through runOnUiThread, so OkHttp callbacks call them directly.
     * Dismissing checks isShowing first, so calling it twice does nothing more.
     */
    private fun showLoadingDialog() {
        activity!!.runOnUiThread {
            UtilDialog.showDialogFullScreenNoActionSize(loadingDialog, false)
        }
    }

    internal fun dismissLoadingDialog() {
        activity!!.runOnUiThread {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 第三方医院数据列表框
    ///////////////////////////////////////////////////////////////////////////
    private fun initThirdDataListDialog() {
        // The list dialog has its own adapter over thirdAdapterList, separate from the main list.
        thirdDataBinding = DialogThirdDataListBinding.inflate(layoutInflater)
        thirdDataDialog =
            AlertDialog.Builder(context!!).setView(thirdDataBinding.root).create()
        thirdAdapter = DriverAdapter(context!!, thirdAdapterList)
        thirdDataBinding.rcvThirdList.adapter = thirdAdapter
        thirdDataBinding.rcvThirdList.layoutManager = LinearLayoutManager(context)
        //确定上报第三方记录
        thirdDataBinding.btnThirdList.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The upload dialog gets the status 1 records with InStatus set, followed by
                // thirdList, and computes its totals from this combined list. The list dialog
                // closes even when showUploadDialog returned early.
                val dataList = arrayListOf<Garbage>()
                dataList.addAll(getExistGarbage(1))
                dataList.addAll(thirdList)
                showUploadDialog(dataList)
                dismissThirdDataListDialog()
            }
        })
    }

    /**
     * Selects rows with the given status plus a second condition: status 1 needs InStatus, 2 needs
     * OutStatus and 3 needs the delete flag. Any other value repeats the status condition, so only
     * the status filters. For status 1 and 2 the delete flag is not checked.
     */
    private fun getExistGarbage(status: Int): ArrayList<Garbage> {
        return garbageDao.queryBuilder().where(
            GarbageDao.Properties.Status.eq(status),
            when (status) {
                1 -> GarbageDao.Properties.InStatus.eq(true)
                2 -> GarbageDao.Properties.OutStatus.eq(true)
                3 -> GarbageDao.Properties.Delete.eq(true)
                else -> GarbageDao.Properties.Status.eq(status)
            }
        ).list() as ArrayList<Garbage>
    }

    /**
     * Shows the fetched third-party records. otherInfo is inserted as the total weight and
     * list.size as the bag count, so "12.50" and 4 entries give "总计：12.50KG——4袋".
     */
    internal fun showThirdDataListDialog(
        title: String,
        otherInfo: String,
        list: ArrayList<AdapterData>
    ) {
        thirdDataBinding.tvDialogThirdList.text = title
        thirdDataBinding.tvThirdTotalInfo.text = "总计：${otherInfo}KG——${list.size}袋"
        thirdAdapterList.clear()
        thirdAdapterList.addAll(list)
        thirdAdapter.notifyDataSetChanged()
        UtilDialog.showDialogFullScreen(thirdDataDialog, 640, 1000, false)
    }

    private fun dismissThirdDataListDialog() {
        if (thirdDataDialog.isShowing) {
            thirdDataDialog.dismiss()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 扫码新的第三方的医院
    ///////////////////////////////////////////////////////////////////////////
    private fun initThirdParty() {
        // Only the cancel button is wired here. The confirm button gets a new listener on every
        // scan in showThirdPartyDialog, so it captures that scan's id and name.
        thirdInfoBinding = ThirdInfoDialogBinding.inflate(layoutInflater)
        thirdInfoDialog = AlertDialog.Builder(context!!).setView(thirdInfoBinding.root).create()
        thirdInfoBinding.btnThirdCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismissThirdPartyDialog()
            }
        })
    }

    /**
     * URLDecoder.decode without a charset uses the platform default charset. The code is then
     * split on "_".
     */
    private fun showThirdPartyDialog(dataStr: String) {
        val decoded = URLDecoder.decode(dataStr)
        val parts = decoded.split("_")
        var strName = ""
        var strId = ""
        // Only exactly three parts fill the labels: "bnkhospital_12_Name" gives id "12" and name
        // "Name". Any other count leaves both empty.
        if (parts.size == 3) {
            strName = parts[2]
            strId = parts[1]
        }
        thirdInfoBinding.tvThirdHospitalId.text = "医院ID：${strId}"
        thirdInfoBinding.tvThirdHospitalName.text = "医院名称：${strName}"
        thirdInfoBinding.btnThirdOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val depart = JSONObject()
                depart.put("departName", strName)
                depart.put("id", strId)
                // Confirming makes the scanned hospital the selected one and posts a non-user
                // UserInfoEvent, which onReceivedMessage turns into refreshed hospital labels. The
                // raw scanned string, not the decoded one, then goes to selectByHospitalCode.
                UserInfo.selectedHospital = depart
                EventBus.getDefault().post(UserInfoEvent(UserInfo, false))
                dismissThirdPartyDialog()
                selectByHospitalCode(dataStr, strName)
            }
        })
        UtilDialog.showDialogFullScreenNoActionSize(thirdInfoDialog, false)
    }

    private fun dismissThirdPartyDialog() {
        if (thirdInfoDialog.isShowing) {
            thirdInfoDialog.dismiss()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 删除对话框
    ///////////////////////////////////////////////////////////////////////////
    private fun initDeleteDialog() {
        // Both buttons go through onClick: cancel closes the dialog, and ok runs deleteRecord.
        deleteBinding = DialogDeleteBinding.inflate(layoutInflater)
        deleteDialog = AlertDialog.Builder(context!!).setView(deleteBinding.root).create()
        deleteBinding.let {
            it.btnDeleteCancel.setOnClickListener(this)
            it.btnDeleteOk.setOnClickListener(this)
        }
    }

    private fun showDeleteDialog() {
        UtilDialog.showDialogFullScreen(deleteDialog, 640, 440, true)
    }

    private fun dismissDeleteDialog() {
        if (deleteDialog.isShowing) {
            deleteDialog.dismiss()
        }
    }

    /**
     * Deletion only sets the delete flag. Rows stay in the table and are filtered out by
     * updateDataList. A box row flags every bag that shares its boxCode, and a per-hospital row
     * (type 3) every record of that hospital, by the departName the rows are grouped by.
     */
    private fun deleteRecord() {
        if (adapterList[itemPosition].type == 0) {
            updateItemStatus(dataList[itemPosition], true)
        } else {
            val items = garbageDao.queryBuilder().where(
                if (adapterList[itemPosition].type == 3)
                    GarbageDao.Properties.DepartName.eq(adapterList[itemPosition].departName)
                else GarbageDao.Properties.BoxCode.eq(adapterList[itemPosition].boxOrBagId)
            ).list() as ArrayList<Garbage>
            // With no matching rows the method returns before dismissing, so the delete dialog
            // stays open.
            if (items.size > 0) {
                updateItemsStatus(items, true)
            } else {
                return
            }
        }
        dismissDeleteDialog()
    }

    /**
     * insertOrReplace stores the row under its key with the changed flag, and the list then
     * reloads on a worker thread. hasAddedRecord also uses this method to restore a flagged row
     * when its id is scanned again.
     */
    private fun updateItemStatus(item: Garbage, isDelete: Boolean) {
        item.delete = isDelete
        garbageDao.insertOrReplace(item)
        updateDataList()
    }

    /**
     * All rows are written before a single reload, so the list refreshes once per group.
     */
    private fun updateItemsStatus(items: ArrayList<Garbage>, isDelete: Boolean) {
        items.forEach { item ->
            item.delete = isDelete
            garbageDao.insertOrReplace(item)
        }
        updateDataList()
    }

    ///////////////////////////////////////////////////////////////////////////
    // 详情对话框
    ///////////////////////////////////////////////////////////////////////////
    private fun initDetailDialog() {
        detailBinding = DialogItemDetailBinding.inflate(layoutInflater)
        detailDialog = AlertDialog.Builder(context!!).setView(detailBinding.root).create()
        detailBinding.let {
            it.btnDialogDetailOk.setOnClickListener(this)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDetailDialog() {
        detailBinding.tvDialogDetailItem.text = getHtmlFormatText()
        UtilDialog.showDialogFullScreen(detailDialog, 600, 900, true)
    }

    /**
     * Builds the detail text for adapterList[itemPosition] as HTML, with labels in dark grey and
     * values in red. Status 1 and 2 have their own labels and any other status shows the unknown
     * label. A null unloading time shows "无". For per-hospital entries, the loading-time line
     * shows what parseDataListByDepart stored there: the row count.
     */
    private fun getHtmlFormatText(): Spanned {
        return Html.fromHtml(
            StringBuilder()
                .append("<p>\t</p>")
                .append("<p><font color=\"#333333\">车牌号：</font><font color=\"#ff3333\">${adapterList[itemPosition].carNo}</font></p>")
                .append("<p><font color=\"#333333\">清运公司：</font><font color=\"#ff3333\">${adapterList[itemPosition].companyName}</font></p>")
                .append("<p><font color=\"#333333\">创建时间：</font><font color=\"#ff3333\">${adapterList[itemPosition].createTime}</font></p>")
                .append("<p><font color=\"#333333\">医院名称：</font><font color=\"#ff3333\">${adapterList[itemPosition].departName}</font></p>")
                .append("<p><font color=\"#333333\">司机名称：</font><font color=\"#ff3333\">${adapterList[itemPosition].driverName}</font></p>")
                .append("<p><font color=\"#333333\">医废唯一标识：</font><font color=\"#ff3333\">${adapterList[itemPosition].identity}</font></p>")
                .append("<p><font color=\"#333333\">装车时间：</font><font color=\"#ff3333\">${adapterList[itemPosition].inputCarTime}</font></p>")
                .append("<p><font color=\"#333333\">运输状态：</font><font color=\"#ff3333\">${
                    when (adapterList[itemPosition].status) {
                        1 -> "装车中"
                        2 -> "已卸车"
                        else -> "未知状态"
                    }
                }</font></p>")
                .append("<p><font color=\"#333333\">交接人：</font><font color=\"#ff3333\">${adapterList[itemPosition].transformName}</font></p>")
                .append("<p><font color=\"#333333\">垃圾类型：</font><font color=\"#ff3333\">${adapterList[itemPosition].typeName}</font></p>")
                .append("<p><font color=\"#333333\">卸车时间：</font><font color=\"#ff3333\">${
                    if (adapterList[itemPosition].uninstallCarTime == null) "无" else adapterList[itemPosition].uninstallCarTime
                }</font></p>")
                .append("<p><font color=\"#333333\">医废重量：</font><font color=\"#ff3333\">${adapterList[itemPosition].weight}</font></p>")
                .toString()
        )
    }

    private fun dismissDetailDialog() {
        if (detailDialog.isShowing) {
            detailDialog.dismiss()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 上报对话框
    ///////////////////////////////////////////////////////////////////////////
    @SuppressLint("SetTextI18n")
    private fun initUploadDialog() {
        // Cancel and submit go through onClick, which closes the dialog only when submitUploadData
        // returns true. The two signature areas start SignActivity for the driver and the
        // hospital.
        uploadBinding = DialogCheckUploadBinding.inflate(layoutInflater)
        uploadDialog = AlertDialog.Builder(context!!).setView(uploadBinding.root).create()
        uploadBinding.let {
            it.btnUploadCancel.setOnClickListener(this)
            it.btnUploadSubmit.setOnClickListener(this)
            it.btnPeelSetting.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showSetPeelingDialog()
                }
            })
            it.llUploadDriver.setOnClickListener(this)
            it.llUploadHospital.setOnClickListener(this)
            // The difference label reads 0% until the first weight is entered.
            it.tvDiffer.text = String.format("差值%s%%", 0)
            it.tvUploadWeight.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    try {
                        // Empty text is ignored. Text starting with "." is rewritten with a
                        // leading "0" and the method returns, because setText fires this watcher
                        // again with the new text.
                        val inputStr = s.toString()
                        if (inputStr == "") return
                        if (inputStr.startsWith(".")) {
                            uploadBinding.tvUploadWeight.setText("0" + inputStr)
                            return
                        }
                        val inputW = inputStr.toFloat()
                        // A zero entry or zero total returns before dividing. The difference is
                        // taken against the smaller value: 110 against a total of 100 gives
                        // (110/100 - 1) x 100 = 10.00 %, and 80 gives (100/80 - 1) x 100 = 25.00
                        // %. Text that is not a number throws and is only logged, leaving the old
                        // label.
                        if (inputW == 0F || totalWeight == 0F) return
                        uploadBinding.tvDiffer.text =
                            "差值:${df.format(if (inputW > totalWeight) (inputW / totalWeight - 1) * 100 else (totalWeight / inputW - 1) * 100)} %"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    /**
     * Unless departCode is 2, the dialog opens only when isSelectedHosPel() is true, and then
     * shows the check label; departCode 2 skips that gate and hides the label. An empty list shows
     * a toast instead, and the totals are recalculated from uploads before the dialog opens.
     */
    private fun showUploadDialog(uploads: ArrayList<Garbage>) {
        if (UserInfo.departCode != 2) {
            if (isSelectedHosPel()) {
                uploadBinding.tvUploadCheck.visibility = View.VISIBLE
            } else {
                return
            }
        } else {
            uploadBinding.tvUploadCheck.visibility = View.INVISIBLE
        }
        if (uploads.size <= 0) {
            "当前还没有装车记录".showToast(Color.RED)
            return
        }
        updateUploadWeight(uploads, true)
        UtilDialog.showDialogFullScreen(uploadDialog, 560, 1100, false)
    }

    private fun dismissUploadDialog() {
        if (uploadDialog.isShowing) {
            uploadDialog.dismiss()
        }
    }

    /**
     * Returns false, which keeps the dialog open, when no weight is entered or a signature is
     * missing. On success it posts the box records and the car record with opType 1;
     * onReceivedMessage handles the results as UploadDataResultEvent.
     */
    private fun submitUploadData(): Boolean {
        if (uploadBinding.tvUploadWeight.text.toString() == "") {
            "请先设置重量".showToast(Color.RED)
            return false
        }
        if (!checkHDSign()) return false
        // The relation id saved by saveGarbageInfo keys the car record; deleteData(1) leaves it
        // empty, read as none ("0"). If no car matches, a fresh one is built from the driver
        // profile.
        val relationId = sp.getString("tempRelationId", "0")?.ifEmpty { "0" }?.toFloat()?.toLong()
        val carInfoList = carInfoDao.queryBuilder()
            .where(CarInfoDao.Properties.Identity.eq(relationId)).list()
        val carInfo =
            if (carInfoList.size > 0) {
                carInfoList[0]
            } else {
                CarInfo().apply {
                    // A new car record takes its number from carPrefix plus carNo and the current
                    // time as its creation time. It is not inserted into carInfoDao here, only
                    // posted.
                    this.carNo = driver.getString("carPrefix") + driver.getString("carNo")
                    this.createTime = getNowTime()
                    this.driverId = driver.getInt("id")
                    this.driverName = driver.getString("driver")
                    this.identity = relationId
                }
            }
        val cars = arrayListOf<CarInfo>()
        carInfo.apply {
            // beforeWeight is the text typed in the dialog, not totalWeight. totalPackage is the
            // count from the last updateUploadWeight.
            this.beforeWeight = uploadBinding.tvUploadWeight.text.toString()
            this.totalPackage = totalNumber
        }.let {
            cars.add(it)
        }
        // The box event carries only thirdList. Records scanned into the car were already posted
        // with opType 1 by addGarbageRecord as each code came in.
        EventBus.getDefault().post(UploadBoxDataEvent(1, getUploadList(thirdList)))
        EventBus.getDefault().post(UploadCarDataEvent(1, cars))
        return true
    }

    /**
     * Copies list into the shared uploadList and returns that instance. Passing uploadList itself
     * clears it first and returns it empty.
     */
    private fun getUploadList(list: ArrayList<Garbage>): ArrayList<Garbage> {
        uploadList.clear()
        uploadList.addAll(list)
        return uploadList
    }

    /**
     * The signature file is named after the hospital id, and the result returns as SignData type
     * HOSPITAL_SIGN.
     */
    private fun uploadHospitalSign() {
        val intent = Intent(context!!, SignActivity::class.java)
        Bundle().apply {
            putString("title", hospitalTag)
            putString("fileName", UserInfo.selectedHospital.getString("id"))
            putString("parentName", "hospitalSign")
        }.let {
            intent.putExtras(it)
        }
        activity!!.startActivityForResult(intent, ActivityReqCode.HOSPITAL_SIGN)
    }

    /**
     * The signature file is named after the driver id, and the result returns as SignData type
     * DRIVER_SIGN.
     */
    private fun uploadDriverSign() {
        val intent = Intent(context!!, SignActivity::class.java)
        Bundle().apply {
            putString("title", driverTag)
            putString("fileName", driver.getString("id"))
            putString("parentName", "driverSign")
        }.let {
            intent.putExtras(it)
        }
        activity!!.startActivityForResult(intent, ActivityReqCode.DRIVER_SIGN)
    }

    /**
     * 设置去皮重量
     */
    private fun showSetPeelingDialog() {
        // The dialog is inflated afresh each time, prefilled with the current tare with the cursor
        // at its end, and cannot be cancelled by back or an outside touch. Confirming parses the
        // text, where empty or non-numeric text gives 0. It then posts msgUpdateUploadWeight, so a
        // tare of 1.5 shows as "(已去皮：1.50kg）".
        activity?.let { fragActivity ->
            val view = fragActivity.layoutInflater.inflate(R.layout.dialog_set_peeling, null)
            val edtSetPeeling: EditText = view.findViewById(R.id.edt_collect_set_peeling)
            val btnCancel: Button = view.findViewById(R.id.btn_collect_set_peeling_cancel)
            val btnConfirm: Button = view.findViewById(R.id.btn_collect_set_peeling_confirm)
            AlertDialog.Builder(fragActivity).apply {
                setView(view)
                setCancelable(false)
                create()
            }.show().also { alertDialog ->
                alertDialog.hideNavigation()
            }.also { alertDialog ->
                edtSetPeeling.setText(peeledWeight.toString())
                edtSetPeeling.setSelection(edtSetPeeling.text.toString().length)
                btnCancel.setOnClickListener {
                    alertDialog.dismiss()
                }
                btnConfirm.setOnClickListener {
                    val peeling = edtSetPeeling.text.toString()
                    peeledWeight = if (peeling == "") 0F else peeling.toFloatOrNull() ?: 0F
                    handler.sendEmptyMessage(msgUpdateUploadWeight)
                    alertDialog.dismiss()
                }
                UtilDialog.showDialogFullScreen(alertDialog, 640, 640, false)
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 卸载对话框
    ///////////////////////////////////////////////////////////////////////////
    private fun initUnloadDialog() {
        // showUnloadDialog replaces this listener on every opening with one that submits either
        // the unload or the destroy.
        unloadBinding = DialogCheckUnloadBinding.inflate(layoutInflater)
        unloadDialog = AlertDialog.Builder(context!!).setView(unloadBinding.root).create()
        unloadBinding.let {
            it.btnCheckAndUpload.setOnClickListener(this)
        }
    }

    /**
     * Type 1 is unloading and type 2 destroying. Both share this dialog, swapping the title,
     * button text, submit action and the signature that the signature area starts. Unless
     * departCode is 2, nothing opens while isSelectedHosPel() is false.
     */
    @SuppressLint("SetTextI18n")
    private fun showUnloadDialog(type: Int) {
        if (UserInfo.departCode != 2) {
            if (!isSelectedHosPel()) return
        }
        when (type) {
            1 -> {
                // Unloading needs at least one status 1 row with InStatus set; destroying needs at
                // least one status 2 row with OutStatus set.
                if (getExistGarbage(1).size <= 0) {
                    "当前还没有装车记录".showToast(Color.RED)
                    return
                }
                unloadBinding.tvUnloadTip.text = "卸车校验"
                unloadBinding.btnCheckAndUpload.text = "确认校验、卸车"
                // The weight fields are filled from dataList, the visible records, not from the
                // rows just queried.
                updateUnloadWeight(true)
                unloadBinding.btnCheckAndUpload.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (submitUnloadData()) {
                            dismissUnloadDialog()
                        }
                    }
                })
                unloadBinding.linearLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        uploadInSign()
                    }
                })
            }
            2 -> {
                val garbages = getExistGarbage(2)
                if (garbages.size <= 0) {
                    "当前还没有卸车记录".showToast(Color.RED)
                    return
                }
                updateUnloadWeight(true)
                unloadBinding.tvUnloadTip.text = "销毁校验"
                unloadBinding.btnCheckAndUpload.text = "确认校验、销毁"
                unloadBinding.btnCheckAndUpload.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        if (submitDeleteData()) {
                            dismissUnloadDialog()
                        }
                    }
                })
                unloadBinding.linearLayout.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        uploadOutSign()
                    }
                })
            }
        }
        UtilDialog.showDialogFullScreenNoActionSize(unloadDialog, true)
    }

    private fun dismissUnloadDialog() {
        if (unloadDialog.isShowing) {
            unloadDialog.dismiss()
        }
    }

    /**
     * Needs an entered weight and the in signature. Every car record whose identity matches the
     * stored relation id gets the entered weight as afterWeight and is posted with opType 2. The
     * visible rows then all get the same unloading time and are posted as box data with opType 2.
     * With no matching car, nothing is posted and the result is false.
     */
    private fun submitUnloadData(): Boolean {
        if (unloadBinding.etUnloadWeight.text.toString() == "") {
            "请先设置重量".showToast(Color.RED)
            return false
        }
        if (UserInfo.inSign == null) {
            "入库签名".showErrToast()
            return false
        }
        // Here the relation id is compared as the stored string, with "0" as the default.
        val carInfoList = carInfoDao.queryBuilder()
            .where(CarInfoDao.Properties.Identity.eq(sp.getString("tempRelationId", "0")))
            .list() as ArrayList<CarInfo>
        if (carInfoList.size > 0) {
            carInfoList.forEach {
                it.afterWeight = unloadBinding.etUnloadWeight.text.toString()
            }
        } else {
            "没有可卸车的垃圾".showToast(Color.RED)
            return false
        }
        EventBus.getDefault().post(UploadCarDataEvent(2, carInfoList))
        //更改卸车时间
        dataList.forEach {
            // getNowTime runs once per row, so rows can differ by a second if the loop crosses a
            // second boundary.
            it.uninstallCarTime = getNowTime()
        }
        EventBus.getDefault().post(UploadBoxDataEvent(2, getUploadList(dataList)))
        return true
    }

    /**
     * The in signature uses the fixed file name "warehousing", and the out signature uses
     * "warehouseout", rather than an id.
     */
    private fun uploadInSign() {
        val intent = Intent(context!!, SignActivity::class.java)
        Bundle().apply {
            putString("title", inTag)
            putString("fileName", "warehousing")
            putString("parentName", "inSign")
        }.let {
            intent.putExtras(it)
        }
        activity!!.startActivityForResult(intent, ActivityReqCode.IN_SIGN)
    }

    /**
     * Destroying needs the out signature and unloaded (status 2) records, and posts only those with
     * opType 3.
     */
    private fun submitDeleteData(): Boolean {
        if (UserInfo.outSign == null) {
            "出库签名".showErrToast()
            return false
        }
        val garbages = getExistGarbage(2)
        if (garbages.size <= 0) {
            "没有可销毁的数据".showErrToast()
            return false
        }
        EventBus.getDefault().post(UploadBoxDataEvent(3, getUploadList(garbages)))
        return true
    }

    private fun uploadOutSign() {
        val intent = Intent(context!!, SignActivity::class.java)
        Bundle().apply {
            putString("title", outTag)
            putString("fileName", "warehouseout")
            putString("parentName", "outSign")
        }.let {
            intent.putExtras(it)
        }
        activity!!.startActivityForResult(intent, ActivityReqCode.OUT_SIGN)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 合单签名对话框
    ///////////////////////////////////////////////////////////////////////////
    private fun initHDSignDialog() {
        // Both signature areas go through onClick to start SignActivity. OK closes the dialog only
        // once both UserInfo signature ids are set.
        signDialogBinding = SignDialogBinding.inflate(layoutInflater)
        signDialog = AlertDialog.Builder(context!!).setView(signDialogBinding.root).create()
        signDialogBinding.let {
            it.llSignDriver.setOnClickListener(this)
            it.llSignHospital.setOnClickListener(this)
            it.btnSignCancel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dismissHDSignDialog()
                }
            })
            it.btnSignOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (UserInfo.driverSign != null && UserInfo.hospitalSign != null) {
                        dismissHDSignDialog()
                    } else {
                        "请先完成医院和司机签名".showErrToast()
                    }
                }
            })
        }
    }

    /**
     * addGarbageRecord opens this dialog when a scan arrives before both signatures exist.
     */
    private fun showHDSignDialog() {
        UtilDialog.showDialogFullScreenNoActionSize(signDialog, false)
    }

    private fun dismissHDSignDialog() {
        if (signDialog.isShowing) {
            signDialog.dismiss()
        }
    }

    private fun initInOutSignDialog() {
        signInOutDialogBinding = SignInOutDialogBinding.inflate(layoutInflater)
        signInOutDialog = AlertDialog.Builder(context!!).setView(signInOutDialogBinding.root).create()
        signInOutDialogBinding.btnSignOutCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismissInOutSignDialog()
            }
        })
    }

    /**
     * Type 1 means the in signature and any other value the out signature. The image view shows
     * the last decoded bitmap for that type, or the platform's edit icon when there is none. Both
     * click handlers are replaced on each call to follow the type, and OK keeps the dialog open
     * until the matching signature id is set.
     */
    private fun showInOutSignDialog(type: Int) {
        if (type == 1) {
            if (tempInBitmap != null)
                signInOutDialogBinding.imgOut.setImageBitmap(tempInBitmap)
            else
                signInOutDialogBinding.imgOut.setImageResource(android.R.drawable.ic_menu_edit)
        } else {
            if (tempOutBitmap != null)
                signInOutDialogBinding.imgOut.setImageBitmap(tempOutBitmap)
            else
                signInOutDialogBinding.imgOut.setImageResource(android.R.drawable.ic_menu_edit)
        }
        signInOutDialogBinding.tvOutTip.text = if (type == 1) inTag else outTag
        signInOutDialogBinding.cardViewOut.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (type == 1) uploadInSign() else uploadOutSign()
            }
        })
        signInOutDialogBinding.btnSignOutOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (type == 1) {
                    if (UserInfo.inSign == null) {
                        "请先完成卸车签名".showErrToast()
                        return
                    }
                } else {
                    if (UserInfo.outSign == null) {
                        "请先完成销毁签名".showErrToast()
                        return
                    }
                }
                dismissInOutSignDialog()
            }
        })
        UtilDialog.showDialogFullScreenNoActionSize(signInOutDialog, false)
    }

    private fun dismissInOutSignDialog() {
        if (signInOutDialog.isShowing) {
            signInOutDialog.dismiss()
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件监听
    ///////////////////////////////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onReceivedMessage(event: Any) {
        // The subscriber takes Any, so it receives every event posted on the default bus on the
        // main thread and branches on the runtime class. Sticky events delivered at registration
        // arrive before isFragmentCreated is set, so this check drops them.
        if (isFragmentCreated) {
            if (event is UserInfoEvent) {
                // Only non-user events update these labels. The handover-person field shows the
                // prompt text when the selected person has no "realname".
                if (!event.isUser) {
                    try {
                        bindingDriver.tvDriverMainHospital.text =
                            event.info.selectedHospital.getString("departName")
                        if (!event.info.selectedPeople.has("realname")) {
                            bindingDriver.tvDriverMainPerson.text = "交接人选择"
                        } else {
                            bindingDriver.tvDriverMainPerson.text =
                                event.info.selectedPeople.getString("realname")
                        }
                        // The upload dialog's number and hospital labels read
                        // UserInfo.selectedHospital rather than the event; the number label is
                        // empty when there is no "departNameEn".
                        uploadBinding.tvUploadNumber.text =
                            if (UserInfo.selectedHospital.has("departNameEn"))
                                UserInfo.selectedHospital.getString("departNameEn") else ""
                        uploadBinding.tvHospitalName.text =
                            UserInfo.selectedHospital.getString("departName")

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (event is QrCodeEvent) {
                // A hospital code opens the third-party dialog even with no hospital selected.
                // Other codes need isSelectedHosPel(), and once the load is uploaded they are
                // refused with an error toast.
                if (isHospitalCode(event.data)) { //输入第三方医院二维码
                    showThirdPartyDialog(event.data)
                } else { //院内装车记录
                    if (!isSelectedHosPel()) return
                    if (!isUploaded) {
                        parseCode(event.data)
                    } else {
                        "装车称重之后将不能再添加医废".showErrToast()
                    }
                }
            } else if (event is UploadDataResultEvent) {
                // dataType 0 results clear the signatures they used: a load clears driver and
                // hospital, an unload the in signature, and a destroy the out signature before
                // resetting local state through deleteData(2). dataType 1 results close dialogs: a
                // car load also persists the uploaded flag, and a car unload runs deleteData(1).
                // Failed results change nothing here.
                when (event.dataType) {
                    0 -> { //合单信息成功
                        when (event.opType) {
                            1 -> {
                                if (event.suc) {
                                    "装车成功！！！".showToast(Color.GRAY)
                                    UserInfo.driverSign = null
                                    UserInfo.hospitalSign = null
                                }
                            }
                            2 -> {
                                if (event.suc) {
                                    "卸车成功！！！".showToast(Color.GRAY)
                                    UserInfo.inSign = null
                                }
                            }
                            3 -> {
                                if (event.suc) {
                                    "销毁成功".showToast(Color.GRAY)
                                    UserInfo.outSign = null
                                    deleteData(2)
                                }
                            }
                        }
                    }
                    1 -> { //装车数据成功
                        when (event.opType) {
                            1 -> {
                                if (event.suc) {
                                    "装车数据上报成功".showToast(Color.GRAY)
                                    dismissUploadDialog()
                                    isUploaded = true
                                    sp.edit().putBoolean("uploaded", true).apply()
                                }
                            }
                            2 -> {
                                if (event.suc) {
                                    "卸车数据上报成功".showToast(Color.GRAY)
                                    dismissUnloadDialog()
                                    deleteData(1)
                                }
                            }
                        }
                    }
                }

                // Reloads after every result, successful or not, so the list matches the database
                // whatever the upload outcome.
                updateDataList()
            } else if (event is SignData) {
                try {
                    // The types are the request codes passed to startActivityForResult for the
                    // driver, hospital, in and out signatures.
                    if (event.type == ActivityReqCode.DRIVER_SIGN) {  //司机
                        File(event.path).let {
                            if (it.exists()) {
                                // use closes the stream even when decoding throws. A missing file
                                // shows an error toast and leaves the stored signature as it was.
                                // Under departCode 2 each signature id is kept in memory only and
                                // not written to preferences.
                                val bitmap = FileInputStream(it).use(BitmapFactory::decodeStream)
                                uploadBinding.imgSignDiver.setImageBitmap(bitmap)
                                UserInfo.driverSign = event.nameId
                                if (UserInfo.departCode != 2) putSpString("driverSign", event.nameId)
                                "司机签名保存成功".showToast(Color.GREEN)
                            } else
                                "司机签名选择错误".showErrToast()
                        }
                    } else if (event.type == ActivityReqCode.HOSPITAL_SIGN) { //医院
                        File(event.path).let {
                            if (it.exists()) {
                                val bitmap = FileInputStream(it).use(BitmapFactory::decodeStream)
                                uploadBinding.imgSignHospital.setImageBitmap(bitmap)
                                UserInfo.hospitalSign = event.nameId
                                if (UserInfo.departCode != 2) putSpString("hospitalSign", event.nameId)
                                "医院签名保存成功".showToast(Color.GREEN)
                            } else
                                "医院签名选择错误".showErrToast()
                        }
                    } else if (event.type == ActivityReqCode.IN_SIGN) { //入库
                        File(event.path).let {
                            if (it.exists()) {
                                tempInBitmap = FileInputStream(it).use(BitmapFactory::decodeStream)
                                unloadBinding.imgInSign.setImageBitmap(tempInBitmap)
                                UserInfo.inSign = event.nameId
                                if (UserInfo.departCode != 2) putSpString("inSign", event.nameId)
                                "入库签名保存成功".showToast(Color.GREEN)
                            } else
                                "入库签名选择错误".showErrToast()
                        }
                    } else if (event.type == ActivityReqCode.OUT_SIGN) { //出库
                        File(event.path).let {
                            if (it.exists()) {
                                tempOutBitmap = FileInputStream(it).use(BitmapFactory::decodeStream)
                                // The out signature goes into the same image view as the in
                                // signature, so that view shows whichever was signed last.
                                unloadBinding.imgInSign.setImageBitmap(tempOutBitmap)
                                UserInfo.outSign = event.nameId
                                if (UserInfo.departCode != 2) putSpString("outSign", event.nameId)
                                "出库签名保存成功".showToast(Color.GREEN)
                            } else
                                "出库签名选择错误".showErrToast()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * apply writes asynchronously; the caller has already set the matching UserInfo field in
     * memory.
     */
    internal fun putSpString(title: String, content: String) {
        sp.edit().let {
            it.putString(title, content)
            it.apply()
        }
    }

    /**
     * Replaces the visible list without going through garbageDao, so the next updateDataList shows
     * database rows again. Called from network callbacks, it changes dataList on the main thread,
     * as updateDataList does, and wins over a reload started before it.
     */
    private fun updateAddedList(datas: ArrayList<Garbage>) {
        dataListReload.incrementAndGet()
        handler.post {
            dataList.clear()
            dataList.addAll(datas)
            updateUI()
        }
    }

    /**
     * Passes the raw scanned code and the driver's id to UtilsGarbage.getWasteList, together with
     * a SelectByHospitalCodeCallback holding this fragment and the hospital name. The loading
     * dialog opens before the request starts.
     */
    private fun selectByHospitalCode(code: String, name: String) {
        showLoadingDialog()
        UtilsGarbage.getWasteList(
            context!!,
            code,
            driver.getString("id"),
            SelectByHospitalCodeCallback(this, name)
        )
    }

    /**
     * The driver signature is checked first, so only one error shows at a time, named by the
     * matching title.
     */
    private fun checkHDSign(): Boolean {
        if (UserInfo.driverSign == null) {
            driverTag.showErrToast()
            return false
        }
        if (UserInfo.hospitalSign == null) {
            hospitalTag.showErrToast()
            return false
        }
        return true
    }

    /**
     * Hospital codes are told apart by this prefix alone; every other code is treated as a waste
     * or temporary-storage code.
     */
    private fun isHospitalCode(code: String) = code.startsWith("bnkhospital")

    private fun parseCode(content: String) {
        // A code equal to the selected temporary store's uniqueCode loads that store's records.
        // getString throws if selectedTemp has no uniqueCode.
        if (content == UserInfo.selectedTemp.getString("uniqueCode"))
            addTempRecord(content)
        else
            addGarbageRecord(content)
    }

    /**
     * Fetches the selected hospital's outdoor records and turns each into a tempHouse Garbage row.
     * They are shown through updateAddedList without being written to garbageDao, so the next
     * database reload replaces them. A code other than 200, or a body without "code", shows
     * nothing. Every path, failure included, dismisses the loading dialog.
     */
    private fun addTempRecord(content: String) {
        showLoadingDialog()
        UtilsGarbage.getOutdoorRecords(
            context!!,
            UserInfo.selectedHospital.getString("id"),
            object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    "网络连接失败！！！".showToast(Color.RED)
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        val rspJson = response.body()?.string()
                        Log.d(TAG, "addTempRecord: $rspJson")
                        // A missing body makes JSONObject throw, and the catch only logs it.
                        val jsonRsp = JSONObject(rspJson)
                        if (jsonRsp.has("code")) {
                            if (jsonRsp.getInt("code") == 200) {
                                val jsonArr = jsonRsp.getJSONArray("data")
                                if (jsonArr.length() <= 0) {
                                    "没有出库信息".showErrToast()
                                    dismissLoadingDialog()
                                    return
                                }
                                val datas = arrayListOf<Garbage>()
                                for (i in 0 until jsonArr.length()) {
                                    val result = jsonArr.getJSONObject(i)
                                    datas.add(saveGarbageInfo(tempHouse, result, ""))
                                }
                                updateAddedList(datas)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismissLoadingDialog()
                }
            })
    }

    /**
     * Only 20-character codes pass. Both branches look the code up, skip ids that hasAddedRecord
     * already knows, build the rest with saveGarbageInfo and post them as box data with opType 1;
     * the rows are not inserted into garbageDao here.
     */
    private fun addGarbageRecord(garbageCode: String) {
        if (garbageCode.length != 20) {
            "此医废编码错误".showErrToast()
            return
        }
        // Without the driver's and the hospital's signatures the upload would be refused, so the
        // sign dialog opens instead; the code is scanned again once both have signed.
        if (UserInfo.driverSign == null || UserInfo.hospitalSign == null) {
            showHDSignDialog()
            return
        }
        showLoadingDialog()
        // For a 20-character code the checked character is index 18, the second-to-last; 'B' means
        // a box and anything else a bag.
        if (garbageCode[garbageCode.length - 2] == 'B') { //箱子编码
            UtilsGarbage.qrCodeGarbageBox(context!!, garbageCode, object : Callback {
                override fun onFailure(call: Call?, e: IOException?) {
                    "网络连接失败！！！".showToast(Color.RED)
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call?, response: Response?) {
                    try {
                        val rspJson = response?.body()?.string()
                        val jsonResp = JSONObject(rspJson.toString())
                        Log.d(TAG, "qrCodeGarbageBox: $jsonResp")
                        if (jsonResp.has("code")) {
                            // Code 0 is success and 500 shows the server message; any other code
                            // is ignored. A response without "code" shows its message, and if that
                            // is missing too, the catch logs the exception.
                            when (jsonResp.getInt("code")) {
                                0 -> {
                                    val jsonArr = jsonResp.getJSONArray("result")
                                    val length = jsonArr.length()
                                    if (length <= 0) {
                                        "此箱子为空箱子".showErrToast()
                                        dismissLoadingDialog()
                                        return
                                    }
                                    val datas = arrayListOf<Garbage>()
                                    for (i in 0 until length) {
                                        // Each element is kept only if its id is new; a previously
                                        // deleted id is restored instead and counts as present.
                                        // The event is posted even when every element was skipped,
                                        // carrying an empty list. The scanned box code is stored
                                        // on each bag so that parseDataList can group them.
                                        if (!hasAddedRecord(jsonArr.getJSONObject(i).getInt("id"))) {
                                            datas.add(
                                                saveGarbageInfo(
                                                    normal,
                                                    jsonArr.getJSONObject(i),
                                                    garbageCode
                                                )
                                            )
                                        }
                                    }
                                    EventBus.getDefault()
                                        .post(UploadBoxDataEvent(1, getUploadList(datas)))
                                }
                                500 -> jsonResp.getString("message").showToast(Color.RED)
                            }
                        } else {
                            jsonResp.getString("message").showToast(Color.RED)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismissLoadingDialog()
                }
            })
        } else { //袋子编码
            UtilsGarbage.qrCodeGarbageBag(context!!, garbageCode, object : Callback {
                override fun onFailure(call: Call?, e: IOException?) {
                    "网络连接失败！！！".showToast(Color.RED)
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call?, response: Response?) {
                    try {
                        val rspJson = response?.body()?.string()
                        val jsonResp = JSONObject(rspJson.toString())
                        Log.d(TAG, "qrCodeGarbageBag: $jsonResp")
                        if (jsonResp.has("code")) {
                            when (jsonResp.getInt("code")) {
                                0 -> {
                                    val result = jsonResp.getJSONObject("result")
                                    // A bag gives one record; a known id posts nothing.
                                    if (!hasAddedRecord(result.getInt("id"))) {
                                        val datas = arrayListOf<Garbage>()
                                        datas.add(saveGarbageInfo(normal, result, ""))
                                        EventBus.getDefault()
                                            .post(UploadBoxDataEvent(1, getUploadList(datas)))
                                    }
                                }
                                500 -> jsonResp.getString("message").showToast(Color.RED)
                            }
                        } else {
                            jsonResp.getString("message").showToast(Color.RED)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    dismissLoadingDialog()
                }
            })
        }
    }

    /**
     * 保存从后台获取到的GarbageInfo信息到本地数据库，为后面上报合单信息提供原始数据
     */
    internal fun saveGarbageInfo(type: Int, result: JSONObject, boxCode: String): Garbage {
        // The first record saved after a reset fixes the relation id. When neither memory nor
        // preferences hold one, this record's id becomes it, so a first bag with id 5001 gives
        // every later row relationId "5001" until deleteData(1) clears it. A JSON null id is
        // stored as empty, so the next record tries again.
        if (UserInfo.tempRelationId == "") {
            if (sp.getString("tempRelationId", "") == "") {
                UserInfo.tempRelationId = result.getString("id").let {
                    if (it == "null") "" else it
                }
                sp.edit().apply {
                    putString("tempRelationId", UserInfo.tempRelationId)
                    apply()
                }
            } else {
                UserInfo.tempRelationId = sp.getString("tempRelationId", "")!!
            }
        }
        return Garbage().apply {
            // A JSON null id gives a null key; any other id must parse as a Long or the call
            // throws.
            this.id = result.getString("id").let { if (it == "null") null else it.toLong() }
            this.carNo = driver.getString("carPrefix") + driver.getString("carNo")
            this.companyId = driverCompany.getString("id")
            this.companyName = driverCompany.getString("companyName")
            // createTime is copied from the driver profile, while inputCarTime below is the time
            // of the scan.
            this.createTime = driver.getString("createTime")
            this.departId = UserInfo.selectedHospital.getString("id")
            this.departName = UserInfo.selectedHospital.getString("departName")
            this.driverId = driver.getInt("id")
            this.driverName = driver.getString("driver")
            // Normal records take garbageCode as identity, and tempHouse and thirdParty records
            // take identity. typeId and typeName come from the identity's last character, except
            // for thirdParty, which reads them from the JSON. transformName is set only for
            // non-third-party records and needs a "realname" on the selected person.
            this.identity =
                if (type == normal) result.getString("garbageCode") else if (type == tempHouse) result.getString(
                    "identity"
                ) else if (type == thirdParty) result.getString("identity") else ""
            this.typeId =
                if (type == thirdParty) result.getInt("typeId") else getMedicalTypeId(
                    this.identity.substring(
                        this.identity.length - 1,
                        this.identity.length
                    )
                )
            this.typeName =
                if (type == thirdParty) result.getString("typeName") else getMedicalTypeName(
                    this.identity.substring(
                        this.identity.length - 1,
                        this.identity.length
                    )
                )
            this.inputCarTime = getNowTime()
            this.relationId = UserInfo.tempRelationId
            if (type != thirdParty)
                this.transformName = UserInfo.selectedPeople.getString("realname")
            // Normal records read outFillWeight and the other two sources read weight; each is
            // formatted to two decimals.
            this.weight =
                df.format(if (type == normal) result.getDouble("outFillWeight") else if (type == tempHouse) result.getDouble(
                    "weight"
                ) else if (type == thirdParty) result.getDouble("weight") else "0.00")
            this.boxCode = boxCode
        }
    }

    private fun getNowTime() =
        UtilDateTime.getFormatNowTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")

    /**
     * Looks the id up whatever its delete flag. A flagged row is restored with a new loading time,
     * and an active row shows a long error snackbar. Both count as present so the caller skips
     * saving them again; only an id missing from the table returns false.
     */
    private fun hasAddedRecord(id: Int): Boolean {
        val garbages =
            garbageDao.queryBuilder().where(GarbageDao.Properties.Id.eq(id)).list()
        if (garbages.size > 0) {
            if (garbages[0].delete == true) {
                garbages[0].inputCarTime = getNowTime()
                updateItemStatus(garbages[0], false)
            } else {
                SnackbarUtils.with(bindingDriver.spDriverMainHospital)
                    .setMessage("此记录已存在，如需更改，请删除后重试")
                    .setDuration(SnackbarUtils.LENGTH_LONG)
                    .showError()
            }
            return true
        }
        return false
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件
    ///////////////////////////////////////////////////////////////////////////
    override fun onClick(v: View?) {
        // Both scan buttons open the same scanner. The main delete button opens the destroy
        // variant of the unload dialog, and the upload submit closes its dialog only when
        // submitUploadData returns true.
        when (v?.id) {
            R.id.sp_driver_main_hospital -> drCallback.driverCallback(1)
            R.id.sp_driver_main_person -> drCallback.driverCallback(2)
            R.id.btn_driver_main_upload -> showUploadDialog(dataList)
            R.id.btn_driver_main_unload -> showUnloadDialog(1)
            R.id.btn_driver_main_hospital_scan -> startScanGarbageActivity(activity!!)
            R.id.btn_driver_main_person_scan -> startScanGarbageActivity(activity!!)
            R.id.btn_delete_cancel -> dismissDeleteDialog()
            R.id.btn_delete_ok -> deleteRecord()
            R.id.btn_dialog_detail_ok -> dismissDetailDialog()
            R.id.btn_upload_cancel -> dismissUploadDialog()
            R.id.btn_upload_submit -> {
                if (submitUploadData()) {
                    dismissUploadDialog()
                }
            }
            R.id.btn_driver_main_delete -> showUnloadDialog(2)
            R.id.ll_sign_driver -> uploadDriverSign()
            R.id.ll_sign_hospital -> uploadHospitalSign()
            R.id.ll_upload_driver -> uploadDriverSign()
            R.id.ll_upload_hospital -> uploadHospitalSign()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate, so the subscription lasts for the fragment's whole
        // lifetime, not only its view's.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on a worker thread. Type 1 follows a successful unload: it clears the uploaded flag and
     * the relation id in memory and preferences, and deletes car records whose load and unload
     * both succeeded without error flags. Type 2 follows a successful destroy: it clears all four
     * signatures, drops the cached bitmaps and deletes rows marked destroyed without error. Either
     * way the list reloads.
     */
    private fun deleteData(type: Int) {
        thread {
            if (type == 1) {
                sp.edit().apply {
                    isUploaded = false
                    UserInfo.tempRelationId = ""
                    putString("tempRelationId", UserInfo.tempRelationId)
                    putBoolean("uploaded", false)
                    apply()
                }
                val finishedCars = carInfoDao.queryBuilder().where(
                    CarInfoDao.Properties.UpStatus.eq(true),
                    CarInfoDao.Properties.UpErrStatus.eq(false),
                    CarInfoDao.Properties.UnStatus.eq(true),
                    CarInfoDao.Properties.UnErrStatus.eq(false)
                ).list()
                finishedCars.forEach {
                    carInfoDao.delete(it)
                }
            } else if (type == 2) {
                UserInfo.let {
                    it.driverSign = null
                    it.hospitalSign = null
                    it.inSign = null
                    it.outSign = null
                }
                sp.edit().also {
                    it.putString("driverSign", "")
                    it.putString("hospitalSign", "")
                    it.putString("inSign", "")
                    it.putString("outSign", "")
                    // UserInfo.departCode in memory stays as it is; the stored "0" takes effect
                    // when initData next reads it.
                    it.putString("departCode","0")
                    it.apply()
                }
                tempInBitmap = null
                tempOutBitmap = null
                val destroyedRows = garbageDao.queryBuilder().where(
                    GarbageDao.Properties.Destroy.eq(true),
                    GarbageDao.Properties.DestroyErr.eq(false)
                ).list()
                destroyedRows.forEach {
                    garbageDao.delete(it)
                }
            }
            updateDataList()
        }
    }

    /**
     * Both helpers only send a message to the handler, so any thread can call them.
     */
    private fun updateUI() {
        handler.sendEmptyMessage(msgUpdateUI)
    }

    private fun updateUserInfo() {
        handler.sendEmptyMessage(msgUpdateUserInfo)
    }

    /**
     * With reCalc set, counts the rows and sums their weights: rows of 1.25, 2.50 and 0.75 give
     * totalNumber 3 and totalWeight 4.5. Without it, only the upload dialog is redrawn with the
     * current totals. A non-numeric weight throws here, uncaught.
     */
    private fun updateUploadWeight(list: ArrayList<Garbage>, reCalc: Boolean) {
        if (reCalc) {
            totalNumber = 0
            totalWeight = 0F
            list.forEach {
                totalNumber++
                totalWeight += it.weight.toFloat()
            }
        }
        handler.sendEmptyMessage(msgUpdateUploadWeight)
    }

    /**
     * Works like updateUploadWeight but always sums dataList, the visible records, whichever
     * dialog type is open.
     */
    private fun updateUnloadWeight(reCalc: Boolean) {
        if (reCalc) {
            totalNumber = 0
            totalWeight = 0F
            dataList.forEach {
                totalNumber++
                totalWeight += it.weight.toFloat()
            }
        }
        handler.sendEmptyMessage(msgUpdateUnloadWeight)
    }
}
