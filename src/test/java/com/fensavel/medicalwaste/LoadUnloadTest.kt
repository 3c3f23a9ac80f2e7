/*
 * Drives the driver screen through Robolectric from one scanned bag to load weighing, unload and
 * destroy, and checks the dialogs' figures, the local database and the "info" shared preferences
 * after each step, along with what each dialog refuses. The helpers build the path the tests
 * share: scanned() logs in, picks hospital and person, delivers both signature results and
 * broadcasts a bag code, while load() and unload() open their dialog from the driver screen, sign
 * inside it, submit and wait for the result. Order matters here: destroy is refused before an
 * unload, and unload is refused before a load.
 */
package com.fensavel.medicalwaste

import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fensavel.medicalwaste.bean.CarInfo
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import com.fensavel.medicalwaste.ui.fragment.DriverFragment
import com.fensavel.medicalwaste.ui.fragment.PeelingWeightClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Load weighing, unload and destroy on the driver screen, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoadUnloadTest : AppTest() {
    /**
     * A getter, so each use asks the app for its current DAO session instead of keeping one from
     * construction.
     */
    private val dao get() = app.daoSession

    /**
     * Runs every task queued on the paused main looper, so work posted by a click, such as showing
     * a dialog or a toast, has happened before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.tap(id: Int) { findViewById<View>(id).performClick(); idle() }
    /**
     * Returns whichever dialog was shown last, so when the click opens none the result is an
     * earlier dialog; callers that expect a refusal ignore it.
     */
    private fun DriverActivity.tap(id: Int): Dialog { findViewById<View>(id).performClick(); idle(); return ShadowDialog.getLatestDialog() }

    /**
     * Passes signAt the signature area found inside the given dialog, with the request code;
     * scanned() pairs 17 with the driver signature and 15 with the hospital one.
     */
    private fun sign(driver: DriverActivity, dialog: Dialog, area: Int, request: Int) = signAt(driver, dialog.findViewById(area), request)

    /** Hospital, person, both signatures, then the bag scanned by the scanner until its row is listed. */
    private fun scanned(): DriverActivity {
        val driver = loginAsDriver()
        chooseHospitalAndPerson(driver)
        // Both signatures are delivered straight to the activity's result callback, so no signing
        // screen has to run.
        shadowOf(driver).callOnActivityResult(17, RESULT_OK, signed("driver"))
        shadowOf(driver).callOnActivityResult(15, RESULT_OK, signed("hospital"))
        // The bag code travels in the "data" extra of the scanner broadcast; the row is listed
        // asynchronously, so the next line polls the totals text until it ends with a count of 1.
        app.sendBroadcast(Intent("com.qs.scancode").putExtra("data", "MW20240601000000010A"))
        waitFor { driver.findViewById<TextView>(R.id.tv_total_info).text.endsWith("收集件数(件)：1") }
        return driver
    }

    /**
     * The check runs on the open dialog before either signature is added, so it sees the weights
     * as first shown.
     */
    private fun load(driver: DriverActivity, check: (Dialog) -> Unit = {}): CarInfo {
        val dialog = driver.tap(R.id.btn_driver_main_upload)
        check(dialog)
        sign(driver, dialog, R.id.ll_upload_driver, 17)
        sign(driver, dialog, R.id.ll_upload_hospital, 15)
        dialog.tap(R.id.btn_upload_submit)
        waitFor { latestToast() == "装车数据上报成功" }
        settle()
        // The car is read only after the toast has appeared and settle() has returned, and the
        // first stored car is the one returned.
        return dao.carInfoDao.loadAll()[0]
    }

    /**
     * Unlike load(), the check runs after the in signature is added and just before the submit.
     */
    private fun unload(driver: DriverActivity, check: (Dialog) -> Unit = {}) {
        val dialog = driver.tap(R.id.btn_driver_main_unload)
        sign(driver, dialog, R.id.linearLayout, 16)
        check(dialog)
        dialog.tap(R.id.btn_check_and_upload)
        // Completion is seen through state rather than a toast: the in signature is cleared and
        // the car table is empty.
        waitFor { UserInfo.inSign == null && dao.carInfoDao.count() == 0L }
        settle()
    }

    /**
     * single() throws unless exactly one garbage row exists, so each use also asserts the row
     * count.
     */
    private fun row() = dao.garbageDao.loadAll().single()

    @Test
    fun loadWeighingStoresTheCar() {
        val car = load(scanned()) { dialog ->
            assertEquals("2.35kg", dialog.text(R.id.tv_out_warehouse_weight))
            assertEquals("2.35", dialog.text(R.id.tv_upload_weight))
            dialog.tap(R.id.btn_peel_setting)
            val tare = ShadowDialog.getLatestDialog()
            tare.findViewById<TextView>(R.id.edt_collect_set_peeling).text = "0.35"
            tare.tap(R.id.btn_collect_set_peeling_confirm)
            assertEquals("(已去皮：0.35kg）", dialog.text(R.id.tv_peeled_weight))
            assertEquals("2.00", dialog.text(R.id.tv_upload_weight))
            // With the 0.35 tare the upload weight is 2.35 - 0.35 = 2.00; the expected differences
            // equal the gap over the smaller weight, 0.35 / 2.00 = 17.50% here and 0.47 / 2.35 =
            // 20.00% once 2.82 is typed.
            assertEquals("差值:17.50 %", dialog.text(R.id.tv_differ))
            dialog.findViewById<TextView>(R.id.tv_upload_weight).text = "2.82"
            assertEquals("差值:20.00 %", dialog.text(R.id.tv_differ))
            // Restores 2.00 so the stored car keeps the tared weight asserted below.
            dialog.findViewById<TextView>(R.id.tv_upload_weight).text = "2.00"
        }
        assertEquals("2.00", car.beforeWeight)
        assertEquals(1, car.totalPackage)
        assertEquals(1001L, car.identity)
        // The car id is only checked to be at least 501, together with upStatus being set.
        assertTrue(car.carInfoId >= 501 && car.upStatus)
        assertEquals("贵AM1234", car.carNo)
    }

    @Test
    fun unloadUpdatesTheRows() {
        val driver = scanned()
        load(driver)
        unload(driver) { dialog -> assertEquals("2.35", dialog.text(R.id.et_unload_weight)) }
        // After the unload the one row has status 2, outStatus set and an unload time.
        assertTrue(row().status == 2 && row().outStatus && row().uninstallCarTime != null)
        assertEquals("", app.getSharedPreferences("info", 0).getString("tempRelationId", null))
        // A load after the unload reads the emptied relation id as none.
        driver.tap(R.id.btn_driver_main_upload).tap(R.id.btn_upload_submit)
        waitForToast("装车数据上报成功")
        assertEquals(0L, dao.carInfoDao.loadAll().single().identity)
    }

    @Test
    fun loadedCarRefusesScansAndDeletesUntilTheUnload() {
        val driver = scanned()
        load(driver)
        // The load sets the uploaded flag, and both refusals below follow while it holds.
        assertTrue(app.getSharedPreferences("info", 0).getBoolean("uploaded", false))
        app.sendBroadcast(Intent("com.qs.scancode").putExtra("data", "MW20240601000000030C"))
        waitForToast("装车称重之后将不能再添加医废")
        // The delete button of the first listed row is clicked directly on its view holder's item
        // view.
        laidOut(driver.findViewById(R.id.rcv_driver_main_record)).findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.btn_list_item_driver_delete).performClick()
        waitForToast("装车称重后不能删除医废记录")
        // The refusal leaves the single row in place with its delete flag still false.
        assertTrue(dao.garbageDao.loadAll().single().delete == false)
    }

    @Test
    fun destroyRemovesTheRows() {
        val driver = scanned()
        load(driver)
        unload(driver)
        // A bag loaded after the unload is not destroyed with the unloaded one.
        shadowOf(driver).callOnActivityResult(17, RESULT_OK, signed("driver"))
        shadowOf(driver).callOnActivityResult(15, RESULT_OK, signed("hospital"))
        app.sendBroadcast(Intent("com.qs.scancode").putExtra("data", "MW20240601000000030C"))
        // Row 1003 must be stored with a realId before the destroy dialog opens, so it exists when
        // the destroy runs.
        waitFor { dao.garbageDao.loadAll().any { it.id == 1003L && it.realId != null } }
        settle()
        val dialog = driver.tap(R.id.btn_driver_main_delete)
        assertEquals("销毁校验", dialog.text(R.id.tv_unload_tip))
        // The destroy dialog shares the unload dialog's view ids and signs the same area, with
        // request code 21.
        sign(driver, dialog, R.id.linearLayout, 21)
        dialog.tap(R.id.btn_check_and_upload)
        // Done once only the new bag's row is left and outSign in the preferences has been
        // emptied.
        waitFor { dao.garbageDao.count() == 1L && app.getSharedPreferences("info", 0).getString("outSign", null) == "" }
        assertEquals(1003L, row().id)
        assertNull(UserInfo.outSign)
        assertEquals("", app.getSharedPreferences("info", 0).getString("driverSign", null))
    }

    /** On a 720x1280 xhdpi screen, with real text sizes: the weight to check holds six digits, and each fixed-size dialog keeps its buttons in view. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun fixedSizeDialogsShowTheirFieldsOnAPhoneScreen() {
        val driver = scanned()
        // True only when the whole view is on screen: a visible rectangle must exist and match the
        // view's full width and height, so a clipped button fails.
        fun View.shown() = Rect().let { getGlobalVisibleRect(it) && it.width() == width && it.height() == height }
        val upload = driver.tap(R.id.btn_driver_main_upload)
        val weight = upload.findViewById<EditText>(R.id.tv_upload_weight)
        // The room inside the field, its width minus both total paddings, must be at least the
        // drawn width of six zeros in the field's own paint.
        assertTrue(weight.width - weight.totalPaddingLeft - weight.totalPaddingRight >= weight.paint.measureText("000000"))
        upload.tap(R.id.btn_upload_cancel)
        // The same row view serves the detail click and, after that dialog is closed, the delete
        // click.
        val row = laidOut(driver.findViewById(R.id.rcv_driver_main_record)).findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.btn_list_item_driver_detail).performClick()
        idle()
        val detail = ShadowDialog.getLatestDialog()
        assertTrue(detail.findViewById<View>(R.id.btn_dialog_detail_ok).shown())
        detail.tap(R.id.btn_dialog_detail_ok)
        row.findViewById<View>(R.id.btn_list_item_driver_delete).performClick()
        idle()
        // Both buttons of the delete dialog must be fully visible.
        assertTrue(listOf(R.id.btn_delete_cancel, R.id.btn_delete_ok).all { ShadowDialog.getLatestDialog().findViewById<View>(it).shown() })
    }

    /** The tare dialog's confirm listener refuses a weight that is not a number. */
    @Test
    fun tareListenerRefusesAnUnparsableWeight() {
        val driver = loginAsDriver()
        val fragment = driver.supportFragmentManager.fragments.first { it is DriverFragment } as DriverFragment
        val alert = AlertDialog.Builder(driver).create().apply { show() }
        // The listener is built by hand with a lone dot as the weight, which does not parse as a
        // number; the alert it was given must stay open.
        PeelingWeightClickListener(EditText(driver).apply { setText(".") }, alert, fragment).onClick(View(driver))
        waitForToast("重量格式错误！")
        assertTrue(alert.isShowing)
    }

    /** What the dialogs refuse: nothing unloaded, no in signature, no weighed car, no weight, no driver signature. */
    @Test
    fun dialogsRefuseWhatIsMissing() {
        val driver = scanned()
        // Destroy is tried first, before any unload; the dialog tap returns is not used.
        driver.tap(R.id.btn_driver_main_delete)
        waitForToast("当前还没有卸车记录")
        val unload = driver.tap(R.id.btn_driver_main_unload)
        // Submitting the unload without the in signature is refused; once signed, it is refused
        // again because no car has been weighed.
        unload.tap(R.id.btn_check_and_upload)
        waitForToast("入库签名")
        sign(driver, unload, R.id.linearLayout, 16)
        unload.tap(R.id.btn_check_and_upload)
        waitForToast("没有可卸车的垃圾")
        val upload = driver.tap(R.id.btn_driver_main_upload)
        // An empty weight is refused before the missing driver signature is reported.
        upload.findViewById<TextView>(R.id.tv_upload_weight).text = ""
        upload.tap(R.id.btn_upload_submit)
        waitForToast("请先设置重量")
        upload.findViewById<TextView>(R.id.tv_upload_weight).text = "2.35"
        // This driver signature result is refused, so the signature stays missing and the next
        // submit is refused for it.
        shadowOf(driver).callOnActivityResult(17, RESULT_OK, Intent().putExtra("path", "/none.png").putExtra("nameId", "x"))
        waitForToast("司机签名选择错误")
        upload.tap(R.id.btn_upload_submit)
        waitForToast("司机请签名")
        // None of the refusals closed the load dialog or stored a car.
        assertTrue(upload.isShowing && dao.carInfoDao.count() == 0L)
    }
}
