package com.fensavel.medicalwaste

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.fensavel.medicalwaste.app.MWApplication
import com.fensavel.medicalwaste.common.UserInfo
import com.fensavel.medicalwaste.ui.activity.DriverActivity
import com.fensavel.medicalwaste.ui.activity.LoginActivity
import com.fensavel.medicalwaste.ui.fragment.HospitalFragment
import com.fensavel.medicalwaste.ui.fragment.PeopleFragment
import java.io.File
import java.net.URLClassLoader
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * The stand-in server of stubs/server, loaded apart from Android's org.json in its own class
 * loader and started once for the whole run on a free HTTP port and FTP port 21.
 */
object StubServer {
    // Each Robolectric sandbox loads this object anew; the JVM-wide property keeps it one server.
    val port: Int by lazy {
        Integer.getInteger("stubserver.port") ?: run {
            val dir = File("stubs/server/target")
            val jars = listOf(File(dir, "classes")) + File(dir, "lib").listFiles()!!.toList()
            val loader = URLClassLoader(jars.map { it.toURI().toURL() }.toTypedArray(), ClassLoader.getPlatformClassLoader())
            val type = loader.loadClass("stubserver.StubServer")
            val server = type.getMethod("start", Int::class.java, Int::class.java, File::class.java)
                .invoke(null, 0, Integer.getInteger("stub.ftpPort", 21), File("target/stub-data"))
            (type.getMethod("getHttpPort").invoke(server) as Int).also { System.setProperty("stubserver.port", it.toString()) }
        }
    }
}

/** Points the app's own settings at the stand-in server, with a registered device number. */
fun useStubServer(context: Context, device: String = "PDA001") {
    PreferenceManager.getDefaultSharedPreferences(context).edit()
        .putString("pre_ip1", "127.0.0.1")
        .putString("pre_port1", StubServer.port.toString())
        .putString("pre_device_number", device)
        .commit()
}

/** Runs the main looper until the condition holds (OkHttp answers come on worker threads). */
fun waitFor(seconds: Int = 10, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The list of the driver screen's fragment of [type], laid out. */
fun chooseList(driver: DriverActivity, type: Class<out Fragment>): RecyclerView {
    shadowOf(Looper.getMainLooper()).idle()
    return laidOut(driver.supportFragmentManager.findFragmentByTag(type.name)!!.requireView().findViewById(R.id.rcv_choose))
}

/** [list] measured and laid out as on a screen, so that its rows exist. */
fun laidOut(list: RecyclerView): RecyclerView {
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 480, 800)
    return list
}

/** The driver list reloads on worker threads (kotlin thread {}): waits until they are done and shown. */
fun settle() {
    waitFor { Thread.getAllStackTraces().keys.none { it.javaClass.name.startsWith("kotlin.concurrent") } }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Waits for a toast with this text. */
fun waitForToast(text: String) = try { waitFor { latestToast() == text } } catch (e: IllegalStateException) { throw AssertionError("toast \"$text\", latest \"${latestToast()}\"") }

/** The text of the latest toast; utilcodex shows it in a custom view. */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

/** Collects what the app's EventBus subscribers throw: EventBus catches it and only logs it. */
class SubscriberErrors {
    val thrown = mutableListOf<Throwable>()

    @Subscribe
    fun onError(event: SubscriberExceptionEvent) { thrown += event.throwable }
}

/** Runs [block] and returns what the app's EventBus subscribers threw meanwhile. */
fun subscriberErrors(block: () -> Unit): List<Throwable> {
    val errors = SubscriberErrors()
    EventBus.getDefault().register(errors)
    try { block() } finally { EventBus.getDefault().unregister(errors) }
    return errors.thrown
}

/**
 * Base of the screen tests: screens opened through launch() are closed after each test, and the
 * process-wide state (UserInfo, sticky events) starts empty, as after a fresh start.
 */
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication() as MWApplication
    protected val controllers = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** As on a device where the user has granted what the screens ask for. */
    @Before
    fun grantPermissions() {
        shadowOf(app).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.NFC
        )
    }

    fun simReady() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_READY)
    }

    /** Logs in through the login screen against the stand-in and opens the driver screen. */
    fun loginAsDriver(code: String = "D0001"): DriverActivity {
        useStubServer(app)
        simReady()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().findViewById<EditText>(R.id.et_login_account).setText(code)
        login.get().findViewById<Button>(R.id.btn_login).performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        // The finished login screen is gone on a device; here it is destroyed so that it no
        // longer takes scans.
        login.pause().stop().destroy()
        return launch(DriverActivity::class.java, shadowOf(app).nextStartedActivity)
    }

    /** SignActivity's result: a PNG written here and the name the stand-in stored it under. */
    fun signed(name: String): Intent = Intent().putExtra("nameId", "$name.png").putExtra("path",
        File(app.filesDir, "$name.png").apply { outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }.path)

    /** Taps a sign [area], which opens SignActivity for [request], and hands its result back. */
    fun signAt(driver: DriverActivity, area: View, request: Int) {
        area.performClick()
        val started = shadowOf(driver).nextStartedActivityForResult
        assertEquals(request, started.requestCode)
        shadowOf(driver).receiveResult(started.intent, Activity.RESULT_OK, signed("sign$request"))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks a hospital and then a handover person on the driver screen, as a user taps them. */
    fun chooseHospitalAndPerson(driver: DriverActivity, hospital: Int = 0, person: Int = 0) {
        driver.findViewById<View>(R.id.sp_driver_main_hospital).performClick()
        clickRow(driver, HospitalFragment::class.java, hospital)
        driver.findViewById<View>(R.id.sp_driver_main_person).performClick()
        clickRow(driver, PeopleFragment::class.java, person)
    }

    /** Taps row [position] of the list of the driver screen's fragment of [type]. */
    fun clickRow(driver: DriverActivity, type: Class<out Fragment>, position: Int) {
        chooseList(driver, type).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Answers still on their way are let in first: EventBus hands them to the main looper once,
     * and one lost with the looper's reset would leave its later posts undelivered.
     */
    @After
    fun closeScreens() {
        settle()
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        EventBus.getDefault().removeAllStickyEvents()
        UserInfo.run {
            baseInfo = JSONArray(); userInfo = JSONArray(); hospitalInfo = JSONArray(); peopleInfo = JSONArray()
            temp = JSONArray(); selectedHospital = JSONObject(); selectedPeople = JSONObject(); selectedTemp = JSONObject()
            driverSign = null; hospitalSign = null; inSign = null; outSign = null; departCode = 1; tempRelationId = ""
        }
    }
}
