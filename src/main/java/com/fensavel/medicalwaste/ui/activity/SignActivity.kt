/*
 * Lets the user draw a signature, saves it as an image and uploads it, then returns the result to
 * the caller. onCreate reads the caller's extras, sets up the toolbar, builds the loading dialog
 * and wires the reset and confirm buttons. On confirm, SignView.saveImg writes the image under
 * parentName/fileName, and uploadImg sends it through UtilsGarbage.uploadFile. A response whose
 * JSON has a "message" key ends the screen with RESULT_OK, carrying the saved path and that
 * message. Every other outcome shows failTag and keeps the screen open.
 */
package com.fensavel.medicalwaste.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.blankj.utilcode.util.PermissionUtils
import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.ui.custom.SignView
import com.fensavel.medicalwaste.util.showErrToast
import com.fensavel.medicalwaste.util.UtilDialog
import com.fensavel.medicalwaste.util.UtilsGarbage

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class SignActivity : AppCompatActivity() {

    private val TAG = "SignActivity"
    private var title: String? = null
    private var fileName: String? = null
    private var parentName: String? = null
    /**
     * Extra keys of the result Intent built in setResultData; the caller must read the same keys.
     */
    private val pathKey = "path"
    private val nameIdKey = "nameId"
    /**
     * Overwritten by each confirm press and read again inside onResponse.
     */
    private var savedPath: String? = null
    /**
     * Shown for a network failure, a reply without "message", or any exception while reading the
     * reply.
     */
    private val failTag: String = "图片上传失败"
    /**
     * Assigned in initLoadingDialog during onCreate, so uploadImg can only reach it after that has
     * run.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * Checked and requested as one group at startup.
     */
    private val perms = arrayOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.RECEIVE_BOOT_COMPLETED,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign)
        // The request is not awaited; the rest of onCreate runs whether or not permissions are
        // granted.
        requestPermission()

        // Must run before the title line below, which falls back to the default text when the
        // "title" extra is absent.
        getData()
        findViewById<Toolbar>(R.id.toolbar_sign).setTitleTextColor(Color.WHITE)
        findViewById<Toolbar>(R.id.toolbar_sign).title = title ?: "签名"
        findViewById<Toolbar>(R.id.toolbar_sign)
            .setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        findViewById<Toolbar>(R.id.toolbar_sign).setNavigationOnClickListener {
            finish()
        }
        initLoadingDialog()
        findViewById<Button>(R.id.reset_btn).setOnClickListener {
            findViewById<SignView>(R.id.img_sign2).resetCanvas()
        }
        findViewById<Button>(R.id.confirm_btn).setOnClickListener {

            // Both extras are needed because they give the folder and the file name of the saved
            // image.
            if (parentName != null && fileName != null) {
                savedPath = findViewById<SignView>(R.id.img_sign2).saveImg(parentName!!, fileName!!)
                // A null or empty path from saveImg counts as a failed save, and nothing is
                // uploaded.
                if (savedPath == null || savedPath == "") {
                    showErrToast("图片保存失败")
                } else {
                    uploadImg(savedPath!!, fileName!!)
                }
            } else {
                showErrToast("文件名错误")
            }
        }
    }

    /**
     * Uploads the file under name plus ".png", so fileName "sig01" is sent as "sig01.png". The
     * loading dialog is shown first and is dismissed in both callbacks.
     */
    private fun uploadImg(path: String, name: String) {
        showLoadingDialog()
        UtilsGarbage.uploadFile(
            this,
            path,
            "$name.png",
            object : Callback {
                override fun onFailure(call: Call, e: java.io.IOException) {
                    e.printStackTrace()
                    showErrToast(failTag)
                    dismissLoadingDialog()
                }

                override fun onResponse(call: Call, response: Response) {
                    try {
                        // With a null body this becomes the text "null". JSONObject then throws,
                        // and the catch below shows failTag.
                        val responseData = response.body()?.string().toString()
                        Log.d(TAG, "onResponse: $responseData")
                        val jsonObj = JSONObject(responseData)
                        // Only the presence of the key decides success; its value goes back to the
                        // caller as nameId.
                        if (jsonObj.has("message")) {
                            val message: String = jsonObj.getString("message")
                            // savedPath is the path stored by the latest confirm press.
                            setResultData(savedPath!!, message)
                            finish()
                        } else {
                            showErrToast(failTag)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        showErrToast(failTag)
                    }
                    // Runs after the success branch and both failure branches, including after
                    // finish() was called.
                    dismissLoadingDialog()
                }
            }
        )
    }

    private fun setResultData(path: String, nameId: String) {
        setResult(
            Activity.RESULT_OK,
            Intent().also {
                it.putExtra(pathKey, path)
                it.putExtra(nameIdKey, nameId)
            }
        )
    }

    /**
     * Any missing extra leaves its field null, which later makes confirm show the file-name error.
     */
    private fun getData() {
        val extras = intent.extras
        title = extras?.getString("title")
        fileName = extras?.getString("fileName")
        parentName = extras?.getString("parentName")
    }

    private fun requestPermission() {
        if (!PermissionUtils.isGranted(*perms))
            PermissionUtils.permission(*perms).request()
    }

    private fun initLoadingDialog() {
        loadingDialog =
            AlertDialog.Builder(this).setView(R.layout.dialog_loading)
                .create()
        // Together with the non-cancelable flag passed in showLoadingDialog, this keeps the user
        // from closing the dialog while the upload runs.
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    private fun showLoadingDialog() {
        UtilDialog.showDialogFullScreenNoActionSize(loadingDialog, false)
    }

    private fun dismissLoadingDialog() {
        // Called from the upload callbacks, so the dismiss is posted to the UI thread. The
        // isShowing check makes a repeated call do nothing.
        runOnUiThread {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }
}
