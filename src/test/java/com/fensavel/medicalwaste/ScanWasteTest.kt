package com.fensavel.medicalwaste

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SnackbarUtils
import com.fensavel.medicalwaste.bean.Garbage
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Codes scanned on the driver screen against the stand-in, and the rows they list. */
@RunWith(RobolectricTestRunner::class)
class ScanWasteTest : AppTest() {
    /**
     * Set by openDriver or loginAsDriver. total, mainRow and sign all read it, so calling them
     * earlier throws an uninitialized-property error.
     */
    private lateinit var driver: DriverActivity

    /** The driver screen, with hospital and person chosen and both signatures given. */
    private fun openDriver(choose: Boolean = true, signed: Boolean = true) {
        driver = loginAsDriver()
        if (choose) chooseHospitalAndPerson(driver)
        // Hands back both signatures without opening the signature screen; signed() writes a 4x4
        // PNG named "17.png" or "15.png" under filesDir.
        if (signed) listOf(17, 15).forEach { sign(it) }
    }

    /** SignActivity's answer to request 17 (driver) or 15 (hospital). */
    private fun sign(request: Int) {
        shadowOf(driver).callOnActivityResult(request, Activity.RESULT_OK, signed("$request"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scan(code: String) {
        // The code goes in the data extra, followed by a newline. Idling then lets the app's
        // receiver handle it before the caller checks anything.
        app.sendBroadcast(Intent("com.qs.scancode").putExtra("data", "$code\n"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * loadAll also returns rows flagged delete, which the last test relies on when it expects a
     * single flagged row.
     */
    private fun rows() = app.daoSession.garbageDao.loadAll()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun total() = driver.window.decorView.text(R.id.tv_total_info)
    /** The view of the shown dialog that holds [id]. */
    private fun dialog(id: Int): View = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.window!!.decorView

    /** Row [pos] of a list, laid out as on a screen. */
    private fun row(list: RecyclerView, pos: Int): View {
        // Rows exist only once the list is measured and laid out; without that the view holder is
        // null and !! throws.
        return laidOut(list).findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Position 0 is the only hospital these tests collect for.
     */
    private fun mainRow() = row(driver.findViewById(R.id.rcv_driver_main_record), 0)

    /** The per-hospital row of the main list: hospital, row count and weight. */
    private fun assertHospitalRow(count: Int, weight: String) {
        val row = mainRow()
        // The count is shown in the view named tv_list_driver_main_time, so ids and expected texts
        // pair up in this order.
        assertEquals(listOf("医院：第一人民医院", "数量：$count", "重量：${weight}KG"), listOf(R.id.tv_list_driver_main_hospital,
            R.id.tv_list_driver_main_time, R.id.tv_list_driver_main_weight).map { row.text(it) })
    }

    @Test
    fun scannedBagIsUploadedSavedAndListed() {
        openDriver(signed = false)
        scan("MW20240601000000010A")
        // Unsigned, the code opens the sign dialog, whose OK wants both signatures.
        val sign = dialog(R.id.btn_sign_ok)
        signAt(driver, sign.findViewById(R.id.ll_sign_driver), 17)
        sign.findViewById<View>(R.id.btn_sign_ok).performClick()
        waitForToast("请先完成医院和司机签名")
        // The driver signature alone made OK show the toast asking for both signatures; the
        // hospital one is added now.
        signAt(driver, sign.findViewById(R.id.ll_sign_hospital), 15)
        sign.findViewById<View>(R.id.btn_sign_ok).performClick()
        assertTrue(rows().isEmpty() && ShadowDialog.getShownDialogs().none { it.isShowing })
        // Only this second scan, with both signatures set, saves the bag.
        scan("MW20240601000000010A")
        // The totals change once the upload's answer, which arrives on a worker thread, has been
        // handled.
        waitFor { total() == "收集重量(KG)：2.35\t收集件数(件)：1" }
        val bag = rows().single()
        assertEquals(listOf(1001L, "第一人民医院", "张医生", "2.35", true), listOf(bag.id, bag.departName, bag.transformName, bag.weight, bag.inStatus))
        // realId is set only after the upload succeeds, to a value of at least 10001.
        assertTrue(bag.realId >= 10001)
        assertHospitalRow(1, "2.35")
    }

    @Test
    fun scanErrorsAreShown() {
        // Each error is met in turn as the preconditions are filled in: first no hospital or
        // person is chosen.
        openDriver(choose = false, signed = false)
        scan("MW20240601000000010A")
        waitForToast("请先选择医院和交接人")
        chooseHospitalAndPerson(driver)
        // This code is one zero short (19 characters against the 20 of the valid one) and draws
        // the code-error toast.
        scan("MW2024060100000010A")
        waitForToast("此医废编码错误")
        listOf(17, 15).forEach { sign(it) }
        scan("MW2024060100000020BB")
        waitForToast("此箱子为空箱子")
        assertTrue(rows().isEmpty())
        // A live row with id 1003 is stored first, so the next scan's record is reported as
        // existing through a Snackbar, not a toast.
        app.daoSession.garbageDao.insert(Garbage().apply { id = 1003; delete = false })
        scan("MW20240601000000030C")
        // runCatching and ?. keep the poll going until a snackbar with this text has been shown.
        waitFor { runCatching { SnackbarUtils.getView() }.getOrNull()?.text(com.google.android.material.R.id.snackbar_text) == "此记录已存在，如需更改，请删除后重试" }
    }

    @Test
    fun scannedBoxUploadsEachBag() {
        openDriver()
        // getShownDialogs keeps dismissed dialogs too, so this counts every loading dialog shown
        // so far; taking before first leaves earlier ones out of the count.
        val loadings = { ShadowDialog.getShownDialogs().count { it.findViewById<View>(R.id.pb_login_loading) != null } }
        val before = loadings()
        scan("MW2024060100000010BA")
        // Looked up, then on its way up: the bags' answers are let in together, as on a device.
        waitFor { loadings() == before + 2 }
        val end = System.currentTimeMillis() + 10_000
        // Unlike waitFor, this loop only sleeps and never idles the main looper, so both bags'
        // answers queue up and are delivered together by settle. After 10 s it simply stops,
        // leaving the asserts to report.
        while (!(rows().size == 2 && rows().all { it.realId != null }) && System.currentTimeMillis() < end) Thread.sleep(10)
        // Sorted because the two answers may arrive in either order.
        val bags = rows().sortedBy { it.id }
        assertEquals(listOf(1011L, 1012L), bags.map { it.id })
        assertTrue(bags.all { it.boxCode == "MW2024060100000010BA" && it.realId >= 10001 && it.inStatus })
        // One list reload per bag's answer; the totals are those of waste.db's rows.
        settle()
        // The two bags together make 3.50 kg.
        assertEquals("收集重量(KG)：3.50\t收集件数(件)：2", total())
    }

    @Test
    fun tempStoreCodeListsItsRecords() {
        openDriver(signed = false)
        // A temporary-store code lists its records even with no signatures given.
        scan("TEMP-H001")
        // One of the three records comes without an id (JSON null).
        waitFor { total() == "收集重量(KG)：5.15\t收集件数(件)：3" }
        assertHospitalRow(3, "5.15")
    }

    @Test
    fun emptyTempStoreClosesTheLoadingDialog() {
        driver = loginAsDriver()
        // Hospital index 2, whose store TEMP-H003 comes back with no records.
        chooseHospitalAndPerson(driver, hospital = 2)
        scan("TEMP-H003")
        waitForToast("没有出库信息")
        // The loading dialog must be dismissed on the empty answer too.
        waitFor { ShadowDialog.getShownDialogs().none { it.isShowing } }
    }

    @Test
    fun thirdPartyHospitalCodeLeadsToTheUploadDialog() {
        openDriver(choose = false, signed = false)
        // The name part is percent-encoded UTF-8; the dialog shows it decoded, as asserted below.
        scan("bnkhospital_9001_%E5%9F%8E%E5%8D%97%E8%AF%8A%E6%89%80")
        val confirm = dialog(R.id.btn_third_ok)
        assertEquals("医院ID：9001 医院名称：城南诊所", confirm.text(R.id.tv_third_hospital_id) + " " + confirm.text(R.id.tv_third_hospital_name))
        confirm.findViewById<View>(R.id.btn_third_ok).performClick()
        waitFor { runCatching { dialog(R.id.btn_third_list) }.isSuccess }
        val list = dialog(R.id.btn_third_list)
        assertEquals("城南诊所 总计：2.0KG——2袋", list.text(R.id.tv_dialog_third_list) + " " + list.text(R.id.tv_third_total_info))
        // departCode starts at 1, the value closeScreens resets it to; confirming the third-party
        // hospital sets it to 2.
        assertEquals(2, UserInfo.departCode)
        assertEquals("医院：城南诊所", row(list.findViewById(R.id.rcv_third_list), 1).text(R.id.tv_list_driver_main_hospital))
        list.findViewById<View>(R.id.btn_third_list).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val upload = dialog(R.id.btn_upload_submit)
        // The upload dialog shows two decimals ("2.00kg"), where the list shows "2.0KG".
        assertEquals("城南诊所 2.00kg 2.00", listOf(R.id.tv_hospital_name, R.id.tv_out_warehouse_weight, R.id.tv_upload_weight).joinToString(" ") { upload.text(it) })
    }

    @Test
    fun recordRowExpandsShowsDetailAndDeletesTheHospitalsRecords() {
        openDriver()
        scan("MW20240601000000010A")
        waitFor { total() == "收集重量(KG)：2.35\t收集件数(件)：1" }
        mainRow().findViewById<View>(R.id.layout_list_driver_info).performClick()
        // Tapping the info header expands the row's detail area.
        assertEquals(View.VISIBLE, mainRow().findViewById<View>(R.id.layout_list_driver_main).visibility)
        mainRow().findViewById<View>(R.id.btn_list_item_driver_detail).performClick()
        val detail = dialog(R.id.tv_dialog_detail_item)
        listOf("车牌号：贵AM1234", "医院名称：第一人民医院", "运输状态：装车中", "交接人：张医生", "医废重量：2.35").forEach { assertTrue(it in detail.text(R.id.tv_dialog_detail_item)) }
        detail.findViewById<View>(R.id.btn_dialog_detail_ok).performClick()
        mainRow().findViewById<View>(R.id.btn_list_item_driver_delete).performClick()
        val delete = dialog(R.id.btn_delete_ok)
        assertEquals("确定删除该条记录吗？", delete.text(R.id.tv_delete_title1))
        delete.findViewById<View>(R.id.btn_delete_ok).performClick()
        // Deleting reloads the list on worker threads; settle waits for them.
        settle()
        // The row is kept with its delete flag set rather than removed.
        assertTrue(rows().single().delete && ShadowDialog.getShownDialogs().none { it.isShowing })
        // With no live rows left, the totals line is hidden.
        assertEquals(View.GONE, driver.findViewById<View>(R.id.tv_total_info).visibility)
    }
}
