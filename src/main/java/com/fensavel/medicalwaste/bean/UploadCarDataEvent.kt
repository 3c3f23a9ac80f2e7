/*
 * Event that pairs an integer operation type with a list of CarInfo records.
 */
package com.fensavel.medicalwaste.bean

import java.util.ArrayList

data class UploadCarDataEvent(val opType:Int,val dataList:ArrayList<CarInfo>)
