/*
 * Sends driver login, device check and app version requests to the host from getHost(context),
 * each asynchronously through UtilOkHttp. Responses are delivered only to the caller's OkHttp
 * Callback.
 */
package com.fensavel.medicalwaste.util

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.fensavel.medicalwaste.base.net.UtilOkHttp
import com.fensavel.medicalwaste.common.getHost
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

object UtilsLogin {
    /**
     * 用户登录
     * @param context Context
     * @param driverUnqueCode 司机唯一ID
     * @param pdaCode PDA 唯一标识
     * @param callBack Callback
     */
    private const val loginUrl="/medical/OutHospitalCollection/getAllInformationDriverBydepar"
    /**
     * driverUnqueCode goes both into the JSON body and into the query string, while pdaCode is
     * sent only as a query parameter.
     */
    fun userLogin(context: Context,driverUnqueCode:String,pdaCode:String,callBack: Callback){
        val json=JSONObject()
        json.put("driverUnqueCode",driverUnqueCode)
        val requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),json.toString())
        UtilOkHttp.postAsync(getHost(context)+loginUrl+"?driverUnqueCode=$driverUnqueCode&pdaCode=$pdaCode",requestBody,callBack)
    }

    /**
     * 设备绑定
     */
    private const val checkPdaCodeUrl="/medical/OutHospitalCollection/checkDeviceLogin"
    fun checkPdaCode(context: Context,pdaCode: String,callBack: Callback){
        val json=JSONObject()
        // The body is always an empty JSON object, "{}", and pdaCode is carried only in the query
        // string.
        val requestBody=RequestBody.create(MediaType.parse("application/json;charset=utf-8"),json.toString())
        UtilOkHttp.postAsync(getHost(context)+ checkPdaCodeUrl+"?pdaCode=$pdaCode",requestBody,callBack)
    }

    /**
     * 软件升级
     */
    private const val versionUrl="/medical/appCollection/versionControl"
    fun updateApp(context: Context,deviceICCID:String,callBack: Callback){
        // This is a GET with no body. The current app version name, read through AppUtils, is sent
        // as fileName, and deviceICCID is sent under the query key padCode.
        UtilOkHttp.getAsync(getHost(context)+ versionUrl+"?padCode=$deviceICCID&fileName=${AppUtils.getAppVersionName()}",callBack)
    }
}
