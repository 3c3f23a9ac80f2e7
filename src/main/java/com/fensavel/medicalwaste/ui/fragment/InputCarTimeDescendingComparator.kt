/*
 * Orders items by inputCarTime, newest first, by swapping the arguments to compareValues. Every
 * item must be an AdapterData.
 */
package com.fensavel.medicalwaste.ui.fragment

import com.fensavel.medicalwaste.bean.AdapterData

import java.util.Comparator

class InputCarTimeDescendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as AdapterData).inputCarTime, (o1 as AdapterData).inputCarTime)
    }
}
