/*
 * Settings host screen. initView inflates the layout, registers with EventBus, colours the status
 * bar and toolbar with a random colour each time it opens, and places a SettingsFragment in the
 * frame. A SettingsEvent with settings set to true, including a sticky one posted before the
 * screen opened, swaps in a fresh fragment on the main thread. onDestroy unregisters the
 * subscriber.
 */
package com.fensavel.medicalwaste.ui.activity

import android.graphics.Color
import android.view.Window

import com.fensavel.medicalwaste.bean.SettingsEvent
import com.fensavel.medicalwaste.databinding.ActivitySettingsBinding
import com.fensavel.medicalwaste.ui.fragment.SettingsFragment
import com.fensavel.medicalwaste.util.randomHexString
import com.fensavel.medicalwaste.util.setStatusBarColor

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingsBinding

    override fun initData() {}

    override fun initView() {
        // A window feature must be requested before setContentView adds content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // EventBus throws if the same subscriber registers twice, hence the check. A sticky event
        // is delivered during register, so binding must be set by then.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        // parseColor accepts "#RRGGBB", so the generated string must be six hex digits or it
        // throws IllegalArgumentException.
        val color = Color.parseColor("#${randomHexString(6)}")
        setStatusBarColor(this, color)
        binding.toolbarSettings.setBackgroundColor(color)
        binding.toolbarSettings.title = "超级设置"
        setSupportActionBar(binding.toolbarSettings)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // replace rather than add keeps only one SettingsFragment in the frame, here and on later
        // events.
        supportFragmentManager.beginTransaction().replace(binding.toolbarFrame.id, SettingsFragment())
            .commit()
    }

    /**
     * Sticky delivery means an event posted before registration still arrives once register runs
     * in initView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onReceivedMessage(event: SettingsEvent) {
        if (event.settings) {
            supportFragmentManager.beginTransaction()
                .replace(binding.toolbarFrame.id, SettingsFragment()).commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
