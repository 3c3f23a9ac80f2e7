/*
 * A BaseDriverFragment subclass whose click handlers and init hooks are all empty.
 */
package com.fensavel.medicalwaste.ui.fragment

import com.fensavel.medicalwaste.base.ui.BaseDriverFragment

class DeleteFragment : BaseDriverFragment() {
    override fun onDeleteClick() {

    }

    override fun onDetailClick() {
    }

    override fun initView() {
    }

    override fun initData() {

    }

}
