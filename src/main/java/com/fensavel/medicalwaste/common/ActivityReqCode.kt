/*
 * Defines twelve distinct integer request codes, 10 through 21, so each step can be told apart by
 * exact value.
 */
package com.fensavel.medicalwaste.common

object ActivityReqCode {
    const val HOSPITAL:Int = 10
    const val PEOPLE:Int = 11
    const val LOGIN:Int = 12
    const val GARBAGE:Int = 13
    const val MAIN_SCAN:Int = 14
    const val HOSPITAL_SIGN:Int = 15
    const val IN_SIGN:Int = 16
    const val DRIVER_SIGN:Int = 17
    const val COLLECT_PIC:Int = 18
    const val IN_PIC:Int = 19
    const val OUT_PIC:Int = 20
    const val OUT_SIGN:Int = 21
}
