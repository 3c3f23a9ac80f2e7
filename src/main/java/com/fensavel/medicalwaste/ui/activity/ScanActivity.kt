/*
 * Barcode scanning screen built on the ZXing library's CaptureActivity. getLayoutId supplies the
 * layout, and initCameraScan sets up a multi-format decoder that also reads vertical codes, with a
 * beep and auto zoom, then starts the preview. A decoded result's text goes back to the caller as
 * the "scanData" extra with RESULT_OK and the screen closes. The back view finishes without
 * setting a result, using a slide animation.
 */
package com.fensavel.medicalwaste.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout

import com.google.zxing.Result
import com.king.zxing.CaptureActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.fensavel.medicalwaste.R

class ScanActivity : CaptureActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Immersive sticky mode hides the navigation bar, and a swipe only shows it briefly.
        hideActivityNavigation(window)

        findViewById<LinearLayout>(R.id.ll_scan_code_back).setOnClickListener {
            this.finish()
            overridePendingTransition(R.anim.from_right, R.anim.out_left)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan
    }

    /**
     * 初始化相机扫码
     */
    override fun initCameraScan() {
        super.initCameraScan()
        // 初始化解码配置
        val decodeConfig = DecodeConfig()
        decodeConfig
            .setSupportVerticalCode(true)//是否支持扫垂直条码

        getCameraScan()
            .setPlayBeep(true) //设置是否开启扫码成功后的声音震动提醒
            .setNeedAutoZoom(true) //设置是否需要扫码过小自动缩放和过大自动回弹
            .setAnalyzer(MultiFormatAnalyzer(decodeConfig)) //设置解码分析器
            .startCamera() //启动预览
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.from_right, R.anim.out_left)

        super.onBackPressed()
    }

    /**
     * Returns early on a null window; otherwise it writes the flags through the window's
     * LayoutParams and reassigns them to apply.
     */
    private fun hideActivityNavigation(window: Window?) {
        if (null == window) return
        val attributes: WindowManager.LayoutParams = window.attributes
        attributes.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        window.attributes = attributes
    }

    /**
     * A null result puts a null "scanData" extra; returning true marks the result as handled here.
     */
    override fun onScanResultCallback(result: Result?): Boolean {
        Log.d("TAG", "onScanResultCallback: ${result?.text}")
        intent = Intent()
        intent.putExtra("scanData", result?.text)
        setResult(RESULT_OK, intent)
        finish()
        return true
    }
}
