package com.fensavel.medicalwaste.bean

/**
 * 上传车辆同步结果信息
 */
data class UploadCarDataResultEvent(val opType:Int, val suc:Boolean)
