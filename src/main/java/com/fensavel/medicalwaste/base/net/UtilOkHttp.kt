package com.fensavel.medicalwaste.base.net

import com.fensavel.medicalwaste.common.UserInfo
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**

OkHttp方便ui使用的工具类
1、执行get请求，可以是异步的，也可以是同步的
2、执行post请求，可以是异步的，也可以是同步的

 */
object UtilOkHttp {

    /* 初始化OkHttp相关信息的*/

    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS) // 连接时长：10s
        .readTimeout(300, TimeUnit.SECONDS) // 读取时长：300s
        .build()

    /* get请求 */

    // 执行get请求，可以是异步的，也可以是同步的
    fun getAsync(url: String, callback: Callback) {
        // The token is read on every call, so a token changed after login applies to later
        // requests. The callback runs on an OkHttp worker thread, not the UI thread.
        okHttpClient.newCall(
            Request.Builder()
            .addHeader("X-Access-Token", UserInfo.token)
            .get()
            .url(url)
            .build()
        )
            .enqueue(callback)
    }


    @Throws(IOException::class)
    fun getSync(url: String): Response {
        // Blocks the caller until the response arrives, with up to 10 s to connect and 300 s per
        // read, so call it off the main thread. The caller reads and closes the response.
        return okHttpClient.newCall(
            Request.Builder()
            .addHeader("X-Access-Token", UserInfo.token)
            .get()
            .url(url)
            .build()
        )
            .execute()
    }

    /* post请求 */

    // 执行post请求，可以是异步的，也可以是同步的
    fun postAsync(url: String,requestBody: RequestBody,callback: Callback) {
        okHttpClient.newCall(
            Request.Builder()
            .addHeader("X-Access-Token", UserInfo.token)
            .post(requestBody)
            .url(url)
            .build()
        )
            .enqueue(callback)
    }


    @Throws(IOException::class)
    fun postSync(url: String,requestBody: RequestBody): Response {
        // As getSync: the caller reads and closes the response.
        return okHttpClient.newCall(
            Request.Builder()
            .addHeader("X-Access-Token", UserInfo.token)
            .post(requestBody)
            .url(url)
            .build()
        )
            .execute()
    }
}
