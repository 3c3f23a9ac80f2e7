/*
 * Builds and sends HTTP requests for the medical waste collection workflow: garbage bag and bin
 * lookups, outbound uploads, car weight binding, outdoor records, waste type lists and file
 * uploads. Each method joins the host from getHost(context), a constant endpoint path and query
 * parameters. It packs its inputs into a JSON object, a JSON array or a multipart body, then hands
 * the request to UtilOkHttp's async post or get. Results reach the caller only through the
 * supplied Callback, and the calls share no state beyond the path constants, so they can be made
 * in any order.
 */
package com.fensavel.medicalwaste.util

import android.content.Context
import com.fensavel.medicalwaste.base.net.UtilOkHttp
import com.fensavel.medicalwaste.common.getHost
import java.io.File
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject

object UtilsGarbage {
    /**
     * 二维码垃圾袋
     * @param garbageCode 垃圾袋编码
     * @param callBack 回调
     */
    private const val garbageUrl = "/medical/OutHospitalCollection/getQrCodeGarbageInform"
    /**
     * The code is sent twice, as a JSON body field and as a query parameter. For example, code
     * "B1" gives the body {"garbageCode":"B1"} and a URL ending in ?garbageCode=B1.
     */
    fun qrCodeGarbageBag(context: Context, garbageCode: String, callBack: Callback) {
        val json = JSONObject()
        json.put("garbageCode", garbageCode)
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), json.toString()
        )
        UtilOkHttp.postAsync(
            getHost(context) + garbageUrl + "?garbageCode=$garbageCode",
            requestBody,
            callBack
        )
    }

    /**
     * 二维码垃圾桶
     * @param garbageCode 垃圾桶编码
     * @param callBack 回调
     */
    private const val corresponding ="/medical/appCollection/queryTheCorrespondingData"
    /**
     * Unlike the bag lookup, this uses a GET with no body, and the code travels under the query
     * key garbageBox rather than garbageCode.
     */
    fun qrCodeGarbageBox(context: Context, garbageCode: String, callBack: Callback) {
        UtilOkHttp.getAsync(getHost(context)+corresponding+"?garbageBox=$garbageCode",callBack)
    }

    /**
     * 出院主界面扫码出库
     * @param context Context
     * typeId 垃圾类型id
     * typeName 垃圾类型名称
     * transformName 垃圾袋（桶）编码
     * driverId 司机id
     * driverName 司机姓名
     * carNo 车牌号
     * companyId 公司id
     * companyName 公司名称
     * weight 垃圾重量
     * inputCarTime 入库时间
     * uninstallCarTime 出库时间
     * type 上传类型
     * identity 序列号
     * callBack 回调
     */
    private const val generalApi = "/medical/OutHospitalCollection/universalOutboundUpload"
    /**
     * Each JSON key matches its parameter name. type is not put in the body; it goes only into the
     * query string.
     */
    fun generalUpload(
        context: Context,
        carNo: String,
        companyId: String,
        companyName: String,
        createTime: String,
        departId: String,
        departName: String,
        driverId: Int,
        driverName: String,
        id: Int,
        identity: String,
        inputCarTime: String,
        status: Int,
        transformName: String,
        typeId: Int,
        typeName: String,
        uninstallCarTime: String,
        weight: Float,
        type: Int,
        callBack: Callback
    ) {
        val json = JSONObject()
        json.put("carNo", carNo)
        json.put("companyId", companyId)
        json.put("companyName", companyName)
        json.put("createTime", createTime)
        json.put("departId", departId)
        json.put("departName", departName)
        json.put("driverId", driverId)
        json.put("driverName", driverName)
        json.put("id", id)
        json.put("identity", identity)
        json.put("inputCarTime", inputCarTime)
        json.put("status", status)
        json.put("transformName", transformName)
        json.put("typeId", typeId)
        json.put("typeName", typeName)
        json.put("uninstallCarTime", uninstallCarTime)
        json.put("weight", weight)
        // The single record is wrapped in a one-element array, so the body has the same array
        // shape that the offline overload posts to this same endpoint.
        val array = JSONArray()
        array.put(json)
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), array.toString()
        )
        UtilOkHttp.postAsync(getHost(context) + generalApi + "?type=$type", requestBody, callBack)
    }

    /**
     * 上传离线数据，注意信息上传位置
     */
    fun generalUpload(
        context: Context,
        jsonArray: JSONArray,
        type: Int,
        driverId: String,
        hospitalId: String,
        hospitalSignaturePhoto: String?,
        driverSignaturePhoto: String?,
        inSignaturePhoto: String?,
        outSignaturePhoto: String?,
        departCode:Int,
        callBack: Callback
    ) {
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), jsonArray.toString()
        )
        // The path is built without the host, which is prepended only at send time. Each photo
        // parameter is appended only when it is non-null, so an empty string is still sent. For
        // example, type 1, driverId "7", hospitalId "3", departCode 2 and only a driver photo
        // "a.png" give ?type=1&driverId=7&hospitalId=3&departCode=2&driverSignaturePhoto=a.png.
        var url =
            generalApi + "?type=$type&driverId=$driverId&hospitalId=$hospitalId&departCode=$departCode"
        if (hospitalSignaturePhoto != null)
            url += "&hospitalSignaturePhoto=$hospitalSignaturePhoto"
        if (driverSignaturePhoto != null)
            url += "&driverSignaturePhoto=$driverSignaturePhoto"
        if (inSignaturePhoto != null)
            url += "&inSignaturePhoto=$inSignaturePhoto"
        if (outSignaturePhoto != null)
            url += "&outSignaturePhoto=$outSignaturePhoto"
        UtilOkHttp.postAsync(getHost(context) + url, requestBody, callBack)
    }

    /**
     * 车重和垃圾框(袋)绑定
     */
    private const val carRelationshipWeight = "/medical/OutHospitalCollection/carRelationshipWeight"
    /**
     * The caller-built array is posted unchanged, and only type is added, as a query parameter.
     */
    fun carWeightUpload(context: Context, jsonArray: JSONArray, type: Int, callBack: Callback) {
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), jsonArray.toString()
        )
        UtilOkHttp.postAsync(
            getHost(context) + carRelationshipWeight + "?type=$type",
            requestBody,
            callBack
        )
    }

    /**
     * 获取出院记录
     */
    private const val outDoors = "/medical/OutHospitalCollection/getOutdoorRecords"
    /**
     * The body is the raw hospitalId string itself, labelled as JSON, rather than an object
     * wrapping it. No query parameters are added.
     */
    fun getOutdoorRecords(context: Context, hospitalId: String, callBack: Callback) {
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), hospitalId
        )
        UtilOkHttp.postAsync(getHost(context) + outDoors, requestBody, callBack)
    }

    /**
     * 获取离线垃圾种类
     */
    private const val wasteList ="/medical/OutHospitalCollection/getWasteListByType"
    /**
     * hospitalId is sent under the key hospitalInfo, both in the JSON body and in the query
     * string, alongside driverId.
     */
    fun getWasteList(context: Context, hospitalId: String, driverId: String, callBack: Callback) {
        val json = JSONObject()
        json.put("hospitalInfo", hospitalId)
        json.put("driverId", driverId)
        val requestBody: RequestBody = RequestBody.create(
            MediaType.parse("application/json;charset=utf-8"), json.toString()
            )
        UtilOkHttp.postAsync(
            getHost(context) + wasteList + "?hospitalInfo=$hospitalId&&driverId=$driverId",
            requestBody,
            callBack
        )
    }

    /**
     * 上传签名图片等文件
     */
    private var fileUrl="/medical/sys/common/upload"
    /**
     * Builds a multipart form with one part named "file". Its filename is name and its content is
     * the file at path, which OkHttp reads only when the request is written. A path that cannot be
     * opened therefore fails during the send rather than in this method.
     */
    fun uploadFile(context: Context, path: String, name: String, callBack: Callback) {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", name, RequestBody.create(MediaType.parse("multipart/form-data"), File(path)))
            .build()
        UtilOkHttp.postAsync(getHost(context)+fileUrl,requestBody,callBack)
    }
}
