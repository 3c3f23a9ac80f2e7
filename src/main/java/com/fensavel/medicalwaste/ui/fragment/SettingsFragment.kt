/*
 * Builds the settings screen from R.xml.preferences and wires three of its preferences. The port
 * field gets a numeric keyboard. One button fills the device number from the SIM. Another, after
 * the user confirms, wipes the default SharedPreferences and posts SettingsEvent(true) so
 * listeners learn of the reset.
 */
package com.fensavel.medicalwaste.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.fensavel.medicalwaste.R
import com.fensavel.medicalwaste.bean.SettingsEvent
import com.fensavel.medicalwaste.util.getDeviceNumber
import org.greenrobot.eventbus.EventBus

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
        // The !! makes a key missing from the XML throw as soon as the screen is built.
        val prDeviceNumber = findPreference<EditTextPreference>("pre_device_number")!!
        val prPort = findPreference<EditTextPreference>("pre_port1")!!
        prPort.setOnBindEditTextListener(object : EditTextPreference.OnBindEditTextListener {
            override fun onBindEditText(editText: EditText) {
                // Only limits the keyboard to digits, and the value is still stored as a string.
                editText.inputType = InputType.TYPE_CLASS_NUMBER
            }
        })
        val prResetAll = findPreference<Preference>("pre_delete_all")!!
        prResetAll.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference?): Boolean {
                // resetSettings returns true once the dialog is shown, before the user answers.
                return resetSettings()
            }
        }
        val prReadDeviceNumber = findPreference<Preference>("pre_device_number_auto_1")!!
        prReadDeviceNumber.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference?): Boolean {
                // Without a ready SIM, a toast is shown and the stored number stays as it is, but
                // the click still counts as handled.
                if (!PhoneUtils.isSimCardReady()) {
                    ToastUtils.showShort("未插入电话卡")
                    return true
                }
                // Setting text on an EditTextPreference also persists it under pre_device_number.
                prDeviceNumber.text = getDeviceNumber(activity!!)
                return true
            }

        }

    }

    private fun resetSettings(): Boolean {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle("提示")
        builder.setMessage("是否重置设置选项")
        builder.setNegativeButton("取消", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                dialog?.dismiss()
            }
        })
        builder.setPositiveButton("确定", object : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Removes every key in the default preferences, and apply writes them in the
                // background. The widgets already on screen are not rebound here.
                PreferenceManager.getDefaultSharedPreferences(context).edit().clear().apply()
                // This post is not sticky, so only subscribers registered at this moment receive
                // it.
                EventBus.getDefault().post(SettingsEvent(true))
            }
        })
        builder.show()
        return true
    }

}
