/*
 * Base fragment for driver screens that owns a shared list layout, its DriverAdapter, a loading
 * dialog and the DAO and driver/company JSON handles, and hands the rest to subclasses.
 * onActivityCreated sets up the view and data first and only then calls the subclass hooks
 * initView and initData, so subclasses can rely on those fields. parseDataList turns Garbage rows
 * into adapter rows and merges rows that share a boxCode into one entry per box. setListNotify
 * then swaps the adapter's contents. saveGarbageInfo builds a Garbage from a server JSON result
 * according to a source type, and keeps a relation id in both UserInfo and SharedPreferences.
 */
package com.fensavel.medicalwaste.base.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.app.MWApplication
import com.fensavel.medicalwaste.bean.AdapterData
import com.fensavel.medicalwaste.bean.Garbage
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.greendao.CarInfoDao
import com.fensavel.medicalwaste.greendao.GarbageDao
import com.fensavel.medicalwaste.ui.adapter.DriverAdapter
import com.fensavel.medicalwaste.util.getMedicalBoxTypeName
import com.fensavel.medicalwaste.util.getMedicalTypeId
import com.fensavel.medicalwaste.util.getMedicalTypeName
import com.fensavel.medicalwaste.util.UtilDateTime
import com.fensavel.medicalwaste.util.UtilDialog
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_driver_base.*
import org.json.JSONException
import org.json.JSONObject

abstract class BaseDriverFragment : Fragment() {

    lateinit var driverCompany: JSONObject
    lateinit var driver: JSONObject

    private lateinit var adapter: DriverAdapter
    private lateinit var sp: SharedPreferences
    /**
     * Pattern "0.00" renders weights as two-decimal strings, e.g. 3.456 becomes "3.46". twoFormat
     * also uses it.
     */
    private val df = DecimalFormat("0.00")
    private lateinit var loadingDialog: AlertDialog

    lateinit var garbageDao: GarbageDao
    lateinit var carInfoDao: CarInfoDao

    /**
     * This exact list instance is handed to DriverAdapter, so it must be changed in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private var adapterList = arrayListOf<AdapterData>()
    /**
     * Reused by every parseDataList call and returned directly, so a second call clears a list an
     * earlier caller may still hold. setDataList copies it, so passing it to setListNotify is
     * fine.
     */
    private val outList = ArrayList<AdapterData>()

    /**
     * Source-type codes for the type argument of saveGarbageInfo.
     */
    val normal = 1
    val tempHouse = 2
    val thirdParty = 3

    abstract fun initView()
    abstract fun initData()
    abstract fun onDeleteClick()
    abstract fun onDetailClick()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_driver_base, container, false)
    }

    /**
     * Base setup runs before the subclass hooks so that garbageDao, carInfoDao, driver and
     * driverCompany are ready when initView and initData use them. The inflated view exists by
     * now, so rcv_driver_base resolves.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initBaseView()
        initBaseData()

        initView()
        initData()
    }

    private fun initBaseView() {
        adapter = DriverAdapter(context!!, adapterList)
        adapter.setCallback(object : DriverAdapter.DriverAdapterCallback {
            override fun onItemClick(position: Int, view: View) {
                // The clicked position is not passed on; the hooks get no row index.
                when (view.id) {
                    R.id.btn_list_item_driver_detail -> {
                        onDetailClick()
                    }
                    R.id.btn_list_item_driver_delete -> {
                        onDeleteClick()
                    }
                }
            }
        })
        // Both change and move animations last 300 ms.
        rcv_driver_base.itemAnimator?.changeDuration = 300
        rcv_driver_base.itemAnimator?.moveDuration = 300
        rcv_driver_base.adapter = adapter

        initLoadingDialog()
    }

    private fun initBaseData() {
        sp = context!!.getSharedPreferences("info" , Context.MODE_PRIVATE)
        val session = (activity!!.application as MWApplication).daoSession
        garbageDao = session.garbageDao
        carInfoDao = session.carInfoDao
        // UserInfo.userInfo is a JSON array with the company object at index 0 and the driver
        // object at index 1. A missing key throws JSONException and aborts setup.
        driverCompany = UserInfo.userInfo.getJSONObject(0).getJSONObject("driverCompany")
        driver = UserInfo.userInfo.getJSONObject(1).getJSONObject("driver")
    }

    private fun updateDataList() {
        adapter.notifyDataSetChanged()
    }

    /**
     * Clearing and refilling keeps the adapter's list identity intact (see adapterList).
     */
    private fun setDataList(list: ArrayList<AdapterData>) {
        adapterList.clear()
        adapterList.addAll(list)
    }

    /**
     * Public entry point: replaces the shown rows, then redraws the whole list with
     * notifyDataSetChanged.
     */
    fun setListNotify(list: ArrayList<AdapterData>) {
        setDataList(list)
        updateDataList()
    }

    private fun parseDataList(inList: ArrayList<Garbage>?): ArrayList<AdapterData> {
        outList.clear()
        try {
            val garbageMap = hashMapOf<String, AdapterData>()

            // A null inList throws here, inside the try, so the method returns an empty list.
            for (i in 0 until inList!!.size) {
                // An item with an empty boxCode becomes its own row with flag 0, keyed by
                // identity; a later item with the same identity overwrites it.
                if (inList[i].boxCode == "") {
                    garbageMap[inList[i].identity] = AdapterData(
                        0,
                        inList[i].identity,
                        inList[i].departName,
                        inList[i].typeName,
                        inList[i].inputCarTime,
                        df.format(inList[i].weight.toFloat()),
                        false,
                        inList[i].carNo,
                        inList[i].companyId,
                        inList[i].companyName,
                        inList[i].createTime,
                        inList[i].departId,
                        inList[i].driverId,
                        inList[i].driverName,
                        inList[i].realId,
                        inList[i].identity,
                        inList[i].relationId,
                        inList[i].status,
                        inList[i].transformName,
                        inList[i].typeId,
                        inList[i].uninstallCarTime,
                        inList[i].boxCode,
                        inList[i].inStatus,
                        inList[i].outStatus,
                        inList[i].inErrStatus,
                        inList[i].outErrStatus
                    )
                } else {
                    // The first item of a box creates a row with flag 1, keyed by boxCode, named
                    // from the box code's last character. It also keeps that item's time and other
                    // fields.
                    if (garbageMap[inList[i].boxCode] == null) {
                        garbageMap[inList[i].boxCode] = AdapterData(
                            1,
                            inList[i].boxCode,
                            inList[i].departName,
                            getMedicalBoxTypeName(inList[i].boxCode.substring(inList[i].boxCode.length - 1, inList[i].boxCode.length)),
                            inList[i].inputCarTime,
                            df.format(inList[i].weight.toFloat()),
                            false,
                            inList[i].carNo,
                            inList[i].companyId,
                            inList[i].companyName,
                            inList[i].createTime,
                            inList[i].departId,
                            inList[i].driverId,
                            inList[i].driverName,
                            inList[i].realId,
                            inList[i].identity,
                            inList[i].relationId,
                            inList[i].status,
                            inList[i].transformName,
                            inList[i].typeId,
                            inList[i].uninstallCarTime,
                            inList[i].boxCode,
                            inList[i].inStatus,
                            inList[i].outStatus,
                            inList[i].inErrStatus,
                            inList[i].outErrStatus
                        )
                    } else {
                        // Later items of the same box only add weight, re-rounded each time:
                        // "1.20" plus 0.35 gives "1.55".
                        val adapterData = garbageMap[inList[i].boxCode]!!
                        adapterData.weight = df.format(adapterData.weight.toFloat() + inList[i].weight.toFloat())
                        garbageMap[inList[i].boxCode] = adapterData
                    }
                }
            }

            // HashMap order is unspecified, so ordering comes only from the sort below.
            for (entry in garbageMap.entries) {
                outList.add(entry.value)
            }

            // inputCarTime strings use "yyyy-MM-dd HH:mm:ss" (see getNowTime), so descending
            // string order puts the newest first.
            outList.sortByDescending { it.inputCarTime }

        } catch (e: Exception) {
            // Any failure, such as a non-numeric weight, is only logged. If it happens in the
            // first loop, the returned list is empty.
            e.printStackTrace()
        }

        return outList
    }

    /**
     * Rounds through the string form, e.g. 1.236f becomes "1.24" and then 1.24f.
     */
    fun Float.twoFormat(): Float { return df.format(this).toFloat() }

    /**
     * Each helper opens its own editor and uses apply(), which writes in the background without
     * reporting errors.
     */
    fun putSpString(key: String, value: String) {
        sp.edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun putSpInt(key: String, value: Int) {
        sp.edit().apply {
            putInt(key, value)
            apply()
        }
    }

    fun putSpBoolean(key: String, value: Boolean) {
        sp.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    fun putSpFloat(key: String, value: Float) {
        sp.edit().apply {
            putFloat(key, value)
            apply()
        }
    }

    private fun getNowTime(): String {
        return UtilDateTime.getFormatNowTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
    }

    // ---- loading dialog
    private fun initLoadingDialog() {
        // Built once and reused by showLoadingDialog and dismissLoadingDialog.
        loadingDialog = AlertDialog.Builder(context!!).run {
            setView(R.layout.dialog_loading)
            create()
        }
        // Keeps the user from dismissing the dialog by tapping outside it while work is in
        // progress.
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    fun showLoadingDialog() {
        // Posted to the UI thread so background callers can use it. activity!! throws if the
        // fragment is detached.
        activity!!.runOnUiThread { UtilDialog.showDialogFullScreenNoActionSize(loadingDialog, false) }
    }

    fun dismissLoadingDialog() {
        // The isShowing check makes repeated dismiss calls harmless.
        activity!!.runOnUiThread { if (loadingDialog.isShowing) loadingDialog.dismiss() }
    }

    // ---- 数据保存 ----
    @Throws(JSONException::class)
    fun saveGarbageInfo(type: Int, result: JSONObject, boxCode: String): Garbage {
        // The relation id is resolved in this order: the value in memory, then the stored
        // preference, then this result's "id". A JSON null arrives as the string "null" and is
        // stored as "", so a later call tries again.
        if (UserInfo.tempRelationId == "") {
            if (sp.getString("tempRelationId", "") == "") {
                UserInfo.tempRelationId = result.getString("id").run {
                    if (this == "null") "" else this
                }
                putSpString("tempRelationId", UserInfo.tempRelationId)
            } else {
                UserInfo.tempRelationId = sp.getString("tempRelationId","")!!
            }
        }
        return Garbage().let {
            // "null" maps to a null id. Any other non-numeric text throws NumberFormatException
            // from toLong.
            it.id =  result.getString("id").run { if (this == "null") null else toLong() }
            // The plate number is the prefix joined directly to the number.
            it.carNo = driver.getString("carPrefix") + driver.getString("carNo")
            it.companyId =  driverCompany.getString("id")
            it.companyName = driverCompany.getString("companyName")
            it.createTime = driver.getString("createTime")
            it.departId = UserInfo.selectedHospital.getString("id")
            it.departName = UserInfo.selectedHospital.getString("departName")
            it.driverId = driver.getInt("id")
            it.driverName = driver.getString("driver")
            // normal results carry their code in "garbageCode"; tempHouse and thirdParty results
            // carry it in "identity".
            val identityStr = when(type) {
                normal -> {
                    result.getString("garbageCode")
                }
                tempHouse -> {
                    result.getString("identity")
                }
                thirdParty -> {
                    result.getString("identity")
                }
                else -> {
                    ""
                }
            }
            it.identity = identityStr
            // Except for thirdParty, which takes typeId and typeName from the result, the type is
            // derived from the identity's last character.
            it.typeId = if (type == thirdParty ) {
                result.getInt("typeId")
            } else { getMedicalTypeId(identityStr.substring(identityStr.length - 1, identityStr.length)) }
            it.typeName = if (type == thirdParty ) {
                result.getString("typeName")
            } else { getMedicalTypeName(identityStr.substring(identityStr.length - 1, identityStr.length)) }
            it.inputCarTime = getNowTime()
            it.relationId = UserInfo.tempRelationId
            // thirdParty records get no transformName.
            if (type != thirdParty) { it.transformName = UserInfo.selectedPeople.getString("realname") }
            // normal uses "outFillWeight" and the other types use "weight", stored as a
            // two-decimal string.
            it.weight = df.format(
                when (type) {
                    normal -> {
                        result.getDouble("outFillWeight")
                    }
                    tempHouse -> {
                        result.getDouble("weight")
                    }
                    thirdParty -> {
                        result.getDouble("weight")
                    }
                    else -> {
                        "0.00"
                    }
                }
            )
            // An empty boxCode marks a loose item; any other value groups it into that box in
            // parseDataList.
            it.boxCode = boxCode
            it
        }
    }
}
