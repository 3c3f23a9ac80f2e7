/*
 * Drives the driver screen under Robolectric after loginAsDriver. It covers the battery and signal
 * header, logging out, choosing a hospital and a handover person from a list or from a scan
 * result, reading a bag code from an NFC text tag, and hosting the three list fragments on their
 * own. Drawn views are checked by rendering them onto a recording Canvas and counting or measuring
 * the filled shapes. Signal readings are injected through the shadow TelephonyManager.
 */
package com.fensavel.medicalwaste

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.os.BatteryManager
import android.os.Looper
import android.os.Parcelable
import android.telephony.CellSignalStrengthCdma
import android.telephony.CellSignalStrengthGsm
import android.telephony.CellSignalStrengthLte
import android.telephony.CellSignalStrengthNr
import android.telephony.CellSignalStrengthTdscdma
import android.telephony.CellSignalStrengthWcdma
import android.telephony.SignalStrength
import android.telephony.TelephonyManager
import android.view.KeyEvent
import android.view.View
import android.view.View.MeasureSpec
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.fensavel.medicalwaste.bean.AdapterEvent
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import com.fensavel.medicalwaste.ui.fragment.DeleteFragment
import com.fensavel.medicalwaste.ui.fragment.DriverFragment
import com.fensavel.medicalwaste.ui.fragment.HospitalFragment
import com.fensavel.medicalwaste.ui.fragment.PeopleFragment
import com.fensavel.medicalwaste.ui.fragment.UnloadFragment
import com.fensavel.medicalwaste.ui.fragment.UploadFragment
import java.security.Permission
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The header, the hospital, the handover person, the NFC tag and the BaseDriverFragment fragments. */
@RunWith(RobolectricTestRunner::class)
class DriverHeaderTest : AppTest() {
    /** Draws [view] at w x h and returns the filled shapes, in drawing order. */
    private fun filled(view: View, w: Int, h: Int): List<RectF> {
        val out = mutableListOf<RectF>()
        // EXACTLY specs force the view to the given size, so the widths asserted on follow from w
        // and h alone.
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
        view.layout(0, 0, w, h)
        view.draw(object : Canvas() {
            // Every drawRect is recorded whatever its paint, while round rects count only when
            // filled, so stroked outlines stay out of the list; each rect is copied so later
            // changes to the passed object cannot alter what was recorded.
            override fun drawRect(r: RectF, p: Paint) { out += RectF(r) }
            override fun drawRoundRect(r: RectF, rx: Float, ry: Float, p: Paint) { if (p.style == Paint.Style.FILL) out += RectF(r) }
        })
        return out
    }

    private fun text(driver: DriverActivity, id: Int) = driver.findViewById<TextView>(id).text.toString()

    /**
     * Only the CDMA and LTE cells are chosen; the other four technologies get default cells, and
     * an argument left out also gets a default cell.
     */
    private fun setSignal(cdma: CellSignalStrengthCdma = CellSignalStrengthCdma(), lte: CellSignalStrengthLte = CellSignalStrengthLte()) =
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSignalStrength(SignalStrength(cdma,
            CellSignalStrengthGsm(), CellSignalStrengthWcdma(), CellSignalStrengthTdscdma(), lte, CellSignalStrengthNr()))

    @Test
    fun headerShowsBatterySignalAccountAndLogsOut() {
        val driver = loginAsDriver()
        // Level 10 of scale 50 is 20 percent; this reading raises the toast awaited next and sets
        // the bar width checked after it.
        app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10).putExtra(BatteryManager.EXTRA_SCALE, 50))
        waitForToast("当前电量低于20%！")
        // 108 px wide: the fill bar ends at (108 - 8) * percent / 100, the percentage itself.
        assertEquals(20f, filled(driver.findViewById(R.id.customBatteryView), 108, 18).last().right)

        // CDMA at -85 dBm gives three bars, one fewer than the LTE reading below.
        setSignal(cdma = CellSignalStrengthCdma(-85, -20, -85, -20, 5))
        assertEquals(3, filled(driver.findViewById(R.id.customSignalView), 24, 20).size)
        // On LTE (no CDMA reading) the bars follow the LTE cell: RSRP -55 dBm gives 4.
        setSignal(lte = CellSignalStrengthLte(-60, -55, -10, 10, 5, 1))
        assertEquals(4, filled(driver.findViewById(R.id.customSignalView), 24, 20).size)
        assertEquals("账号：刘师傅（退出）", text(driver, R.id.tv_driver_main_user))

        // The device's back key asks to log out.
        driver.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        driver.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        // The latest dialog is the log-out confirmation opened by the back key; clicking the
        // account text shows this same dialog object again, which is why isShowing is checked on
        // it a second time.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_delete_cancel).performClick()
        assertFalse(dialog.isShowing)
        driver.findViewById<View>(R.id.tv_driver_main_user).performClick()
        assertTrue(dialog.isShowing)
        // A SecurityManager whose checkExit throws turns System.exit into a SecurityException
        // carrying the exit status instead of stopping the test JVM; checkPermission is emptied so
        // that installing the manager is itself allowed.
        val old = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            dialog.findViewById<View>(R.id.btn_delete_ok).performClick()
            throw AssertionError("no System.exit")
        } catch (e: SecurityException) {
            assertEquals("exit 0", e.message)
        } finally {
            // Restoring the previous manager in finally keeps the exit guard from reaching later
            // tests.
            System.setSecurityManager(old)
        }
        // The confirm handler has already started LoginActivity, cleared the user info and begun
        // finishing before it called exit, which the lines below check.
        assertEquals(LoginActivity::class.java.name, shadowOf(driver).nextStartedActivity.component!!.className)
        assertEquals(0, UserInfo.userInfo.length())
        assertTrue(driver.isFinishing)
    }

    @Test
    fun closedScreenNoLongerFollowsTheSignal() {
        val driver = loginAsDriver()
        setSignal(cdma = CellSignalStrengthCdma(-85, -20, -85, -20, 5))
        // The most recent controller is taken through pause, stop and destroy; afterwards a
        // stronger -50 dBm reading must leave the drawn bars at the three set before.
        controllers.last().pause().stop().destroy()
        setSignal(cdma = CellSignalStrengthCdma(-50, -20, -50, -20, 5))
        assertEquals(3, filled(driver.findViewById(R.id.customSignalView), 24, 20).size)
    }

    /** The names on the rows of the list of the driver screen's fragment of [type]. */
    private fun rows(driver: DriverActivity, type: Class<out Fragment>): List<String> {
        // Each row must be a TextView child of the list, and only rows currently laid out as
        // children are read.
        val list = chooseList(driver, type)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun choosingAHospital() {
        val driver = loginAsDriver()
        driver.findViewById<View>(R.id.sp_driver_main_hospital).performClick()
        assertEquals(listOf("第一人民医院", "中医医院", "妇幼保健院"), rows(driver, HospitalFragment::class.java))
        // Index 1 picks the second hospital, and the people loaded for it fill peopleInfo, whose
        // first entry is checked.
        clickRow(driver, HospitalFragment::class.java, 1)
        assertEquals("中医医院", text(driver, R.id.tv_driver_main_hospital))
        assertEquals("王护士", UserInfo.peopleInfo.getJSONObject(0).getString("realname"))

        driver.findViewById<View>(R.id.sp_driver_main_hospital).performClick()
        // Idling runs the posted fragment transaction before visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        val hospitals = driver.supportFragmentManager.findFragmentByTag(HospitalFragment::class.java.name)!!
        assertTrue(hospitals.isVisible)
        // The list's back button hides the fragment rather than removing it, returns to
        // DriverFragment and keeps the chosen hospital.
        hospitals.requireView().findViewById<View>(R.id.btn_turn_back).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(hospitals.isHidden)
        assertTrue(driver.supportFragmentManager.fragments.first { it is DriverFragment }.isVisible)
        assertEquals("中医医院", text(driver, R.id.tv_driver_main_hospital))
    }

    /** Scan results for requests 10 and 11: a hospital by its id, a person by name; other codes change nothing. */
    @Test
    fun scannedHospitalIdAndPersonNameAreChosen() {
        val driver = loginAsDriver()
        // Delivers a scan as an activity result with the code in the scanData extra, then idles
        // the main looper so the screen finishes reacting.
        fun scanned(request: Int, code: String) {
            shadowOf(driver).callOnActivityResult(request, Activity.RESULT_OK, Intent().putExtra("scanData", code))
            shadowOf(Looper.getMainLooper()).idle()
        }
        driver.findViewById<View>(R.id.sp_driver_main_hospital).performClick()
        // "9" matches no hospital id, so nothing is chosen; "2" then picks the hospital with that
        // id.
        scanned(10, "9")
        assertEquals(0, UserInfo.selectedHospital.length())
        scanned(10, "2")
        driver.findViewById<View>(R.id.sp_driver_main_person).performClick()
        // A name that is not among the chosen hospital's people leaves the selection empty.
        scanned(11, "李护士")
        assertEquals(0, UserInfo.selectedPeople.length())
        scanned(11, "王护士")
        assertEquals("中医医院 王护士", text(driver, R.id.tv_driver_main_hospital) + " " + text(driver, R.id.tv_driver_main_person))
        assertTrue(driver.supportFragmentManager.fragments.first { it is DriverFragment }.isVisible)
    }

    @Test
    fun choosingAPersonNeedsAHospital() {
        val driver = loginAsDriver()
        // A refresh posted sticky before the people list exists reaches it as it registers.
        EventBus.getDefault().postSticky(AdapterEvent(true))
        driver.findViewById<View>(R.id.sp_driver_main_person).performClick()
        waitForToast("请先选择医院")
        // With no hospital chosen, the person list is never opened, so no PeopleFragment exists
        // yet.
        assertNull(driver.supportFragmentManager.findFragmentByTag(PeopleFragment::class.java.name))
        // Chooses hospital 2 and its person 1, and the sticky refresh posted above must reach the
        // new list with no subscriber error.
        assertEquals(listOf<Throwable>(), subscriberErrors { chooseHospitalAndPerson(driver, hospital = 2, person = 1) })
        assertEquals("陈护士", text(driver, R.id.tv_driver_main_person))
    }

    @Test
    fun nfcTextTagIsScannedAsABag() {
        // NFC support is reported before login so that the feature is present when the driver
        // screen starts.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        val driver = loginAsDriver()
        chooseHospitalAndPerson(driver)
        // Results for requests 17 and 15 each carry what signed builds from the request code, and
        // both are given before the tag is read.
        listOf(17, 15).forEach { shadowOf(driver).callOnActivityResult(it, Activity.RESULT_OK, signed("$it")) }
        val tag = NdefMessage(NdefRecord.createTextRecord("zh", "MW20240601000000010A"))
        // The NDEF_DISCOVERED intent reaches the screen through onNewIntent, the same way
        // foreground dispatch delivers it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(driver,
            Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf<Parcelable>(tag)))
        // The bag is looked up on the stand-in, uploaded, saved and listed.
        waitFor { text(driver, R.id.tv_total_info).endsWith("收集件数(件)：1") }
        // single() also proves that exactly one bag was saved.
        assertTrue(app.daoSession.garbageDao.loadAll().single().realId != null)
    }

    @Test
    fun baseDriverFragmentsOpenInAHost() {
        loginAsDriver()
        for (fragment in listOf(UploadFragment(), UnloadFragment(), DeleteFragment())) {
            val host = launch(AppCompatActivity::class.java)
            // Each fragment gets a fresh host activity and is committed now, so its view exists as
            // soon as the call returns.
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            assertTrue(fragment.requireView().findViewById<View>(R.id.rcv_driver_base) is RecyclerView)
            if (fragment is UploadFragment) {
                assertEquals("装车称重", fragment.requireView().findViewById<Button>(R.id.btn_base).text)
                // A record whose id is JSON null is built without one.
                UserInfo.selectedHospital = UserInfo.hospitalInfo.getJSONObject(0)
                UserInfo.selectedPeople = JSONObject().put("realname", "张医生")
                val record = JSONObject().put("id", JSONObject.NULL).put("identity", "MW20240601000000330D").put("weight", 0.4)
                assertNull(fragment.saveGarbageInfo(fragment.tempHouse, record, "").id)
            }
        }
    }
}
