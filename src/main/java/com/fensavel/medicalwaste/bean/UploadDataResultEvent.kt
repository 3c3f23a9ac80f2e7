package com.fensavel.medicalwaste.bean

/**
 * 上传同步结果信息
 */
data class UploadDataResultEvent(val dataType:Int, val opType:Int, val suc:Boolean)
