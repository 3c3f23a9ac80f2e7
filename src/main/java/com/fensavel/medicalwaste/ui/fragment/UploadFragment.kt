/*
 * Shows a dialog for a URL-encoded hospital code, and when the user confirms, stores that hospital
 * in UserInfo and requests its waste list. initThirdParty must run before showThirdPartyDialog,
 * because it assigns the lateinit dialog and binding that the show and dismiss methods use. The OK
 * handler sets UserInfo.selectedHospital, posts a UserInfoEvent on the default EventBus, closes
 * the dialog and then calls selectByHospitalCode. The response handler sets UserInfo.departCode
 * and passes each data entry with a non-null id through saveGarbageInfo.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AlertDialog

import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.base.ui.BaseDriverFragment
import com.fensavel.medicalwaste.bean.UserInfoEvent
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.databinding.ThirdInfoDialogBinding
import com.fensavel.medicalwaste.util.showErrToast
import com.fensavel.medicalwaste.util.UtilDialog
import com.fensavel.medicalwaste.util.UtilsGarbage

import java.io.IOException
import java.net.URLDecoder

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UploadFragment : BaseDriverFragment() {

    private val TAG = "UploadFragment"

    /**
     * Both fields are assigned only in initThirdParty, so any access before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var thirdInfoDialog: AlertDialog
    private lateinit var thirdInfoBinding: ThirdInfoDialogBinding
    override fun initData() {
    }

    override fun initView() {
        requireView().findViewById<Button>(R.id.btn_base).text = "装车称重"
        requireView().findViewById<Button>(R.id.btn_base).setOnClickListener {

        }
    }


    override fun onDetailClick() {
    }

    override fun onDeleteClick() {
    }

    private fun initThirdParty() {
        thirdInfoBinding = ThirdInfoDialogBinding.inflate(layoutInflater)
        // context!! throws if the fragment is not attached when this runs.
        thirdInfoDialog =
            AlertDialog.Builder(context!!).setView(thirdInfoBinding.root).create()

        thirdInfoBinding.btnThirdCancel.setOnClickListener {
            dismissThirdPartyDialog()
        }
    }

    // content is URL-encoded as "<prefix>_<hospitalId>_<hospitalName>"
    private fun showThirdPartyDialog(content: String) {
        // Decodes %XX escapes and '+' as a space, so "a_12_North%20Ward" becomes "a_12_North Ward"
        // and splits into ["a", "12", "North Ward"].
        val decoded = URLDecoder.decode(content)
        val parts = decoded.split("_")
        var strHospitalName = ""
        var strHospitalId = ""
        // Only exactly three parts fill the fields; a name that contains "_" gives four parts,
        // which leaves both strings empty, so the OK button then stores empty values.
        if (parts.size == 3) {
            strHospitalName = parts[2]
            strHospitalId = parts[1]
        }

        thirdInfoBinding.tvThirdHospitalId.text = "医院ID：$strHospitalId"
        thirdInfoBinding.tvThirdHospitalName.text = "医院名称：$strHospitalName"

        // The listener is replaced on every show, so it always captures the values parsed for the
        // current content.
        thirdInfoBinding.btnThirdOk.setOnClickListener {
            val selectedHP = JSONObject()
            selectedHP.put("departName", strHospitalName)
            selectedHP.put("id", strHospitalId)
            // The departName key stored here is the one isSelectedHosPel checks for.
            UserInfo.selectedHospital = selectedHP
            EventBus.getDefault().post(
                UserInfoEvent(
                    UserInfo,
                    false
                )
            )
            dismissThirdPartyDialog()
            // Passes the raw, still-encoded content, not the decoded hospital id.
            selectByHospitalCode(content)
        }

        UtilDialog.showDialogFullScreenNoActionSize(thirdInfoDialog, false)
    }

    private fun dismissThirdPartyDialog() {
        // Makes dismissing an already-hidden dialog a no-op.
        if (thirdInfoDialog.isShowing) {
            thirdInfoDialog.dismiss()
        }
    }

    private fun selectByHospitalCode(hpCode: String) {
        // Both callback paths below dismiss this loading dialog.
        showLoadingDialog()
        UtilsGarbage.getWasteList(context!!, hpCode, driver.getString("id"),
            object : Callback {
                // OkHttp runs these callbacks on its own worker thread, not on the main thread.
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // A missing body becomes the text "null", which JSONObject rejects with a
                        // JSONException that the catch below handles.
                        val json = response.body()?.string().toString()
                        Log.d(TAG, "selectByHospitalCode: $json")
                        val jsonObject = JSONObject(json)
                        if (jsonObject.has("code")) {
                            if (jsonObject.getInt("code") == 200) {
                                val departCode = jsonObject.getString("departCode")
                                // getString returns "null" for a JSON null, which maps to 1; "7"
                                // gives 7, and non-numeric text throws NumberFormatException
                                // before the list is read.
                                UserInfo.departCode = if (departCode == "null") 1 else departCode.toInt()
                                val jsonArray =
                                    jsonObject.getJSONArray("data")

                                val wasteList: MutableList<Any?> = ArrayList()
                                val jsonSize = jsonArray.length()
                                for (i in 0 until jsonSize) {
                                    // Entries whose id is JSON null are skipped.
                                    if (jsonArray.getJSONObject(i).getString("id") != "null") {
                                        wasteList.add(
                                            saveGarbageInfo(
                                                thirdParty,
                                                jsonArray.getJSONObject(i),
                                                ""
                                            )
                                        )
                                    }
                                }
                            } else {
                                showErrToast(jsonObject.getString("message"))
                            }
                        } else {
                            // If "message" is also absent, getString throws and the catch below
                            // handles it.
                            showErrToast(jsonObject.getString("message"))
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Sits outside the try, so it runs after success, after an error code and
                    // after a caught exception.
                    dismissLoadingDialog()
                }
            })
    }
}
