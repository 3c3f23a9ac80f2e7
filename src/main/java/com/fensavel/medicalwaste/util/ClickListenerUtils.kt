package com.fensavel.medicalwaste.util

object ClickListenerUtils {
    private const val TIME = 1000
    private var lastClickTime: Long = 0

    /**
     * Someone will be quick click,which will cause
     * that the method is called several times.
     *
     * @return whether this is a fast double click
     */
    val isFastDoubleClick: Boolean
        get() {
            val time = System.currentTimeMillis()
            val timeInterval = time - lastClickTime
            // Clicks 1 to 999 ms after the last accepted click are rejected. Rejected clicks leave
            // lastClickTime unchanged.
            return if (1 <= timeInterval && timeInterval < TIME) {
                true
            } else {
                lastClickTime = time
                false
            }
        }
}
