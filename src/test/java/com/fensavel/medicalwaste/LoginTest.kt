/*
 * Logs in as a driver both by a typed account and by a scanned code, checks the blocking request
 * helpers against the local server, and walks the login refusals in order. A successful login
 * starts the driver screen and fills UserInfo from the answer, which assertDriverScreenOpened
 * checks. useStubServer and simReady set the server, device code and SIM state before each
 * attempt.
 */
package com.fensavel.medicalwaste

import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.Button
import android.widget.EditText
import com.fensavel.medicalwaste.base.net.UtilOkHttp
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.common.getHost
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Login by typed account and by scanned code, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {
    private fun login(account: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.et_login_account).setText(account)
        login.findViewById<Button>(R.id.btn_login).performClick()
        return login
    }

    private fun assertDriverScreenOpened() {
        // The start is recorded asynchronously, so peek waits without consuming it;
        // nextStartedActivity then takes it.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(DriverActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // UserInfo is filled from the login answer: the second user entry's driver, three
        // hospitals and the second temp entry's code.
        assertEquals("刘师傅", UserInfo.userInfo.getJSONObject(1).getJSONObject("driver").getString("driver"))
        assertEquals(3, UserInfo.hospitalInfo.length())
        assertEquals("TEMP-H002", UserInfo.temp.getJSONObject(1).getString("uniqueCode"))
    }

    @Test
    fun typedAccountLogsIn() {
        useStubServer(app)
        simReady()
        login("D0001")
        assertDriverScreenOpened()
    }

    @Test
    fun scannedCodeLogsIn() {
        useStubServer(app)
        simReady()
        launch(LoginActivity::class.java)
        // The scanned code ends with a newline and must still log in as D0001.
        app.sendBroadcast(Intent("com.qs.scancode").putExtra("data", "D0001\n"))
        assertDriverScreenOpened()
    }

    /** The blocking requests hand back the server's answer: the update check and the device check. */
    @Test
    fun syncRequestsReturnTheAnswer() {
        useStubServer(app)
        val host = getHost(app)
        // use closes each response after its body has been read.
        UtilOkHttp.getSync("$host/medical/appCollection/versionControl?padCode=PDA001&fileName=1.0").use {
            assertTrue(it.body()!!.string().contains("\"versionName\":\"1.1\""))
        }
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")
        UtilOkHttp.postSync("$host/medical/OutHospitalCollection/checkDeviceLogin?pdaCode=PDA001", body).use {
            assertTrue(it.body()!!.string().isNotEmpty())
        }
    }

    @Test
    fun loginErrorsAreShown() {
        // The empty account is tried before useStubServer, so this refusal needs no server.
        login("")
        waitForToast("请输入账号")

        useStubServer(app)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        login("D0001")
        waitForToast("请插入SIM卡")

        simReady()
        // An empty device code is refused; the expected toast starts with a newline.
        useStubServer(app, device = "")
        login("D0001")
        waitForToast("\n请先设置设备ID")

        // The device code PDA404 is refused.
        useStubServer(app, device = "PDA404")
        login("D0001")
        waitForToast("pdaCode不正确")

        useStubServer(app)
        login("D9999")
        waitForToast("司机不存在：D9999")
        // None of the failed attempts started an activity.
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
