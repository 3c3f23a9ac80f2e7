package com.fensavel.medicalwaste.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color

import com.fensavel.medicalwaste.common.ActivityReqCode
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.ScanActivity

fun startScanGarbageActivity(activity: Activity){
    if(!isSelectedHosPel()) return
    // The request code GARBAGE comes back in onActivityResult.
    activity.startActivityForResult(
        Intent(activity, ScanActivity::class.java),
        ActivityReqCode.GARBAGE
    )
}

//是否已经选择了医院和交接人
fun isSelectedHosPel(): Boolean{
    // Only the presence of the keys is checked, not their values.
    if(!UserInfo.selectedHospital.has("departName") || !UserInfo.selectedPeople.has("realname")){
        showToast("请先选择医院和交接人", Color.RED)
        return false
    }
    return true
}
