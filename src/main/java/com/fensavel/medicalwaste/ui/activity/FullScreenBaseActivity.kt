/*
 * Base activity that hides the navigation bar in initView and offers one shared loading dialog.
 * initLoadingDialog must be called before showing or dismissing, because loadingDialog is
 * lateinit, and show and dismiss post to the UI thread so background work can call them.
 */
package com.fensavel.medicalwaste.ui.activity

import androidx.appcompat.app.AlertDialog

import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.util.hideActivityNavigation
import com.fensavel.medicalwaste.util.UtilDialog

abstract class FullScreenBaseActivity : BaseActivity() {
    /**
     * Subclasses overriding initView must call super to keep the navigation bar hidden.
     */
    override fun initView() {
        hideActivityNavigation(window)
    }

    private lateinit var loadingDialog: AlertDialog
    fun initLoadingDialog() {
        val builder = AlertDialog.Builder(this)
        loadingDialog = builder.setView(R.layout.dialog_loading).create()
        loadingDialog.setCanceledOnTouchOutside(false)
    }

    fun showLoadingDialog() {
        runOnUiThread {
            UtilDialog.showDialogFullScreenNoActionSize(loadingDialog, false)
        }
    }

    fun dismissLoadingDialog() {
        runOnUiThread {
            // The isShowing check makes dismissing an already hidden dialog a no-op.
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }
}
