/*
 * In one Robolectric run, checks that the app's database round-trips a bag and that the login
 * screen shows the stored server and device settings. A bag is inserted, the session cache is
 * cleared, and the row is queried back, so the values come from storage rather than from the
 * inserted object. Preferences are then written before LoginActivity launches, so its info line
 * can be checked against them.
 */
package com.fensavel.medicalwaste

import android.widget.Button
import android.widget.TextView
import androidx.preference.PreferenceManager
import com.fensavel.medicalwaste.bean.Garbage
import com.fensavel.medicalwaste.greendao.GarbageDao
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts, opens waste.db and shows the login screen with its settings. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppTest() {
    @Test
    fun startOpensDatabaseAndShowsLoginScreen() {
        val dao = app.daoSession.garbageDao
        val garbage = Garbage().apply { identity = "MW20240601000000010A"; weight = "2.35"; typeId = 0; inStatus = true }
        val id = dao.insert(garbage)
        // Clearing the session's identity cache makes the query below build a fresh object from
        // the stored row.
        app.daoSession.clear()
        val read = dao.queryBuilder().where(GarbageDao.Properties.Id.eq(id)).unique()
        assertEquals("MW20240601000000010A", read.identity)
        assertEquals("2.35", read.weight)
        assertEquals(true, read.inStatus)
        assertTrue(app.getDatabasePath("waste.db").exists())

        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("pre_ip1", "127.0.0.1").putString("pre_port1", "9090")
            .putString("pre_device_number", "PDA009").commit()
        val activity = launch(LoginActivity::class.java)
        assertEquals("登录", activity.findViewById<Button>(R.id.btn_login).text.toString())
        val info = activity.findViewById<TextView>(R.id.tv_login_info).text.toString()
        assertTrue(info, info.contains("http://127.0.0.1:9090") && info.contains("PDA009"))
        assertEquals("在线", activity.findViewById<TextView>(R.id.tv_login_state).text.toString())
    }
}
