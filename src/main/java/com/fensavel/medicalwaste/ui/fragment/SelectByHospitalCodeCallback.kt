/*
 * Handles the response to the hospital-code request on OkHttp's thread. With code 200, it saves
 * departCode to UserInfo and shared preferences and rebuilds driverFragment.thirdList from the
 * returned items. It then posts a runnable to the UI thread that shows the list dialog with the
 * summed weight. The loading dialog is dismissed on failure, on error codes and after parse
 * errors.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.util.Log

import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.util.showErrToast

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

/**
 * 请求第三方医院携带的废弃物种类回调
 * */
class SelectByHospitalCodeCallback(private val driverFragment: DriverFragment, private val name: String): Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        driverFragment.dismissLoadingDialog()
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A missing body turns into the text "null", which JSONObject cannot parse, so that
            // case ends in the catch block.
            val body = response.body()?.string().toString()
            Log.d(driverFragment.TAG, "selectByHospitalCode: $body")
            val json = JSONObject(body)
            if (json.has("code")) {
                if (json.getInt("code") == 200) {
                    val departCode = json.getString("departCode")
                    // A departCode of "null" falls back to 1. Any other non-numeric text throws
                    // and is caught below.
                    UserInfo.departCode = if (departCode == "null") 1 else departCode.toInt()//保存部门代码
                    driverFragment.putSpString("departCode", UserInfo.departCode.toString())
                    val array = json.getJSONArray("data")
                    var weight = 0F
                    // The shared list is cleared first, so it holds only this response's items.
                    driverFragment.thirdList.clear()
                    for (i in 0 until array.length()) {
                        val item = array.getJSONObject(i)
                        // Items with id "null" are skipped and their weight is not counted. For
                        // example, valid items weighing "1.5" and "2" total 3.5.
                        if (item.getString("id") != "null") {
                            driverFragment.thirdList.add(driverFragment.saveGarbageInfo(driverFragment.thirdParty,item,""))//保存第三方医院垃圾信息
                            weight += item.getString("weight").toFloat()//累加重量
                        }
                    }
                    // The dialog is built on the UI thread. activity!! throws if the fragment is
                    // detached, and that exception is caught below.
                    driverFragment.activity!!.runOnUiThread(ShowThirdDataListRunnable(this@SelectByHospitalCodeCallback, weight))
                } else showErrToast(json.getString("message"))
            } else showErrToast(json.getString("message"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This sits outside the try, so it also runs after any exception.
        driverFragment.dismissLoadingDialog()
    }

    /**
     * It reads the fragment and hospital name through the callback, and passes the total weight as
     * text.
     */
    private class ShowThirdDataListRunnable(private val callback: SelectByHospitalCodeCallback, private val weight: Float): Runnable {
        override fun run() {
            callback.driverFragment.showThirdDataListDialog(callback.name, weight.toString(),callback.driverFragment.parseDataList(callback.driverFragment.thirdList))
        }
    }
}
