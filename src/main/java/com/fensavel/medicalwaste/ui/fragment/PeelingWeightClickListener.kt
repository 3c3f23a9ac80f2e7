package com.fensavel.medicalwaste.ui.fragment

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.ToastUtils

class PeelingWeightClickListener(private val edtWeight: EditText,
                                 private val alert: AlertDialog,
                                 private val fragment: DriverFragment): View.OnClickListener {//去皮重量输入弹框的确认按钮
    /**
     * Empty or unparsable input only shows a toast and leaves the dialog open. Otherwise the
     * parsed weight is stored on the fragment before closing.
     */
    override fun onClick(v: View) {
        val strWeight = edtWeight.text.toString()
        if (strWeight.isEmpty()) ToastUtils.showShort("重量为空无法设置！")
        else if (strWeight.toFloatOrNull() == null) ToastUtils.showShort("重量格式错误！")
        else {
            fragment.peeledWeight = strWeight.toFloat()//保存去皮重量
            alert.dismiss()
        }
    }
}
