/*
 * Record of a path, a numeric type and a fixed nameId; path and type can be changed.
 */
package com.fensavel.medicalwaste.bean

data class SignData(var path:String,var type:Int,val nameId:String)
