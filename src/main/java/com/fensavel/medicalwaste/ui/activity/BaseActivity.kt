package com.fensavel.medicalwaste.ui.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sets the content view, so it runs before initData fills it.
        initView()
        initData()
    }

    abstract fun initView()
    abstract fun initData()
}
