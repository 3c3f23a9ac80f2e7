package com.fensavel.medicalwaste

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.preference.PreferenceManager
import java.io.File
import java.net.URLClassLoader
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The stand-in server of stubs/server, loaded apart from Android's org.json in its own class
 * loader and started once for the whole run on a free HTTP port and FTP port 21.
 */
object StubServer {
    val port: Int by lazy {
        val dir = File("stubs/server/target")
        val jars = listOf(File(dir, "classes")) + File(dir, "lib").listFiles()!!.toList()
        val loader = URLClassLoader(jars.map { it.toURI().toURL() }.toTypedArray(), ClassLoader.getPlatformClassLoader())
        val type = loader.loadClass("stubserver.StubServer")
        val server = type.getMethod("start", Int::class.java, Int::class.java, File::class.java)
            .invoke(null, 0, 21, File("target/stub-data"))
        type.getMethod("getHttpPort").invoke(server) as Int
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

/** The text of the latest toast; utilcodex shows it in a custom view. */
fun latestToast(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
