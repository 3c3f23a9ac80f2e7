package com.fensavel.medicalwaste.bean

/**

用于adapter更新的event

 */
data class AdapterEvent(
    val refresh: Boolean
)
