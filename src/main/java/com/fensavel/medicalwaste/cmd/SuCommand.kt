package com.fensavel.medicalwaste.cmd

import java.io.DataOutputStream

class SuCommand {

    /**
     * Runs cmd in a root shell. Answers 1 when the shell exited with status 0 (the command
     * succeeded), and 0 when it failed or could not be run, as LoginActivity.installApp reads it.
     */
    fun execRootCmdSilent(cmd: String, pkgCodePath: String): Int {
        return try {
            val process = Runtime.getRuntime().exec("su")
            DataOutputStream(process.outputStream).use {
                it.writeBytes(cmd + "\n")
                it.writeBytes("exit\n")
                it.flush()
            }
            if (process.waitFor() == 0) 1 else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }
}
