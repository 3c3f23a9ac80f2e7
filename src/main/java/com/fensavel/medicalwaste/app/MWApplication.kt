/*
 * Sets up app-wide services when the process starts: network change monitoring, a GreenDao session
 * over the local waste.db database, and screen sizing that uses pt units only.
 */
package com.fensavel.medicalwaste.app

import android.app.Application
import com.kongqw.network.monitor.NetworkMonitorManager
import com.fensavel.medicalwaste.greendao.DaoMaster
import com.fensavel.medicalwaste.greendao.DaoSession
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

/**

app

 */
class MWApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        //打开网络变化监听管理
        NetworkMonitorManager.getInstance().init(this)

        // GreenDao 的初始化
        val helper = DaoMaster.DevOpenHelper(this,"waste.db")
        val daoMaster = DaoMaster(helper.readableDatabase)
        daoSession = daoMaster.newSession()

        // 配置屏幕的单位
        AutoSizeConfig.getInstance()
            .unitsManager
            .setSupportSP(false)
            .setSupportDP(false)
            .supportSubunits = Subunits.PT
    }

    /**
     * Assigned only in onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var daoSession: DaoSession
}
