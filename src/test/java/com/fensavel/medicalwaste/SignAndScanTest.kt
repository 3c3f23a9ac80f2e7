package com.fensavel.medicalwaste

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.preference.PreferenceManager
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import com.fensavel.medicalwaste.ui.activity.ScanActivity
import com.fensavel.medicalwaste.ui.activity.SignActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File
import java.net.ServerSocket
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The signature pad and its upload; the camera scan and the key-280 paths that use it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignAndScanTest : AppTest() {
    /**
     * Each pair becomes a string extra; launch registers the controller so that closeScreens
     * destroys the screen after the test.
     */
    private fun sign(vararg extras: Pair<String, String>) = launch(SignActivity::class.java,
        Intent(app, SignActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** A finger stroke across the pad at height [y], then the screen draws the pad. */
    private fun stroke(pad: View, y: Float) {
        // A horizontal stroke from x 20 to x 140 at a fixed y; the touch is lifted at the last
        // point.
        listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_UP to 140f)
            .forEach { (action, x) -> pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0)) }
        // The pad must already be laid out with a nonzero size, or createBitmap throws; the canvas
        // itself is thrown away.
        pad.draw(Canvas(Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun signatureIsSavedAndUploaded() {
        useStubServer(app)
        val screen = sign("title" to "司机签名", "fileName" to "driver01", "parentName" to "sign")
        val pad = screen.findViewById<View>(R.id.img_sign2)
        stroke(pad, 30f)
        // Reset clears the stroke at y 30, so the saved PNG is white at (80, 30) and black at (80,
        // 90), x 80 lying on the second stroke's path.
        screen.findViewById<View>(R.id.reset_btn).performClick()
        stroke(pad, 90f)
        screen.findViewById<View>(R.id.confirm_btn).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val path = shadowOf(screen).resultIntent.getStringExtra("path")!!
        // The path is built from the parentName and fileName extras.
        assertTrue(path, path.endsWith("/wsdf_driver/sign/driver01.png"))
        val png = File(path).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(Color.BLACK, png.getPixel(80, 90))
        assertEquals(Color.WHITE, png.getPixel(80, 30))
        val nameId = shadowOf(screen).resultIntent.getStringExtra("nameId")!!
        assertTrue(nameId, nameId.matches(Regex("\\d+_driver01.png")))
        assertArrayEquals(File(path).readBytes(), File("target/stub-data", nameId).readBytes())
    }

    @Test
    fun signatureErrors() {
        // With no fileName extra, confirming draws the file-name error toast; no server is needed
        // for this check.
        sign("title" to "司机签名").findViewById<View>(R.id.confirm_btn).performClick()
        waitForToast("文件名错误")

        useStubServer(app)
        val closed = ServerSocket(0).use { it.localPort }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pre_port1", "$closed").commit()
        val screen = sign("fileName" to "hospital01", "parentName" to "sign")
        stroke(screen.findViewById(R.id.img_sign2), 30f)
        screen.findViewById<View>(R.id.confirm_btn).performClick()
        waitForToast("图片上传失败")
        assertTrue(!screen.isFinishing)
    }

    /** Plays the camera: hands the analyzer that zxing-lite installed a frame showing [text] as a QR code. */
    private fun cameraSees(text: String) {
        // Idling first lets ScanActivity finish its camera setup and bind its use cases.
        shadowOf(Looper.getMainLooper()).idle()
        // last() is used because the stub provider is a singleton whose use cases build up across
        // launches; the latest one belongs to the newest scan screen.
        val analysis = ProcessCameraProvider.getInstance(app).get().useCases.filterIsInstance<ImageAnalysis>().last()
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        // Row-major luminance: index it is pixel (it % 300, it / 300). A dark module becomes byte
        // 0 and a light one -1 (0xFF, full brightness).
        val luminance = ByteArray(300 * 300) { if (code[it % 300, it / 300]) 0 else -1 }
        analysis.analyzer.analyze(object : ImageProxy {
            override fun close() {}
            override fun getFormat() = ImageFormat.YUV_420_888
            override fun getWidth() = 300
            override fun getHeight() = 300
            // Only one plane, the luminance one, is provided.
            override fun getPlanes() = arrayOf(ImageProxy.PlaneProxy { ByteBuffer.wrap(luminance) })
        })
        // Lets the decoded result reach the screen on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun cameraFrameIsDecodedAndReturned() {
        val scan = launch(ScanActivity::class.java)
        assertTrue(scan.findViewById<View>(R.id.previewView) is PreviewView)
        cameraSees("MW20240601000000010A")
        assertTrue(scan.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("MW20240601000000010A", shadowOf(scan).resultIntent.getStringExtra("scanData"))

        val other = launch(ScanActivity::class.java)
        // The back button closes the scan screen without a decoded result.
        other.findViewById<View>(R.id.ll_scan_code_back).performClick()
        assertTrue(other.isFinishing)
    }

    /** Presses the scan key on [screen]; the scan screen it opens for [request] sees [code] and answers. */
    private fun scanKey(screen: Activity, request: Int, code: String) {
        // Only the key-down event is sent.
        screen.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, 280))
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(request, started.requestCode)
        // The scan screen is launched with the intent the pressing screen started, extras
        // included.
        val scan = launch(ScanActivity::class.java, started.intent)
        cameraSees(code)
        shadowOf(screen).receiveResult(started.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
    }

    @Test
    fun scanKeyLogsInAndScansABag() {
        useStubServer(app)
        simReady()
        // Request 12 comes from the login screen; scanning the driver code D0001 logs in and
        // starts the driver screen.
        scanKey(launch(LoginActivity::class.java), 12, "D0001")
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val driver = launch(DriverActivity::class.java, shadowOf(app).nextStartedActivity)
        chooseHospitalAndPerson(driver)
        // Signature names are set directly instead of through the pad; closeScreens clears them
        // after the test.
        UserInfo.driverSign = "1_driver.png"
        UserInfo.hospitalSign = "2_hospital.png"
        // Request 13 comes from the driver screen.
        scanKey(driver, 13, "MW20240601000000010A")
        waitFor { app.daoSession.garbageDao.loadAll().any { it.identity == "MW20240601000000010A" && it.inStatus } }
    }
}
