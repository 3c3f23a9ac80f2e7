/*
 * Supplies the BaseDriverFragment hooks for data, view, delete and detail, each with an empty
 * body.
 */
package com.fensavel.medicalwaste.ui.fragment

import com.fensavel.medicalwaste.base.ui.BaseDriverFragment

class UnloadFragment : BaseDriverFragment() {
    override fun initData() {

    }

    override fun initView() {

    }

    override fun onDeleteClick() {

    }

    override fun onDetailClick() {

    }
}
