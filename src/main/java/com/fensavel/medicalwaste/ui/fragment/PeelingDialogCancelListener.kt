/*
 * Closes the given AlertDialog when clicked and does nothing else.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.view.View

import androidx.appcompat.app.AlertDialog

class PeelingDialogCancelListener(private val alert: AlertDialog): View.OnClickListener {//去皮弹框的取消按钮
    override fun onClick(v: View) {
        alert.dismiss()
    }
}
