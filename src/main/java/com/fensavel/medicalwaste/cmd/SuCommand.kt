package com.fensavel.medicalwaste.cmd

import java.io.DataOutputStream

class SuCommand {

    /**
     * Runs cmd in a root shell and returns the shell's exit value, or -1 if it could not be run.
     */
    fun execRootCmdSilent(cmd: String, pkgCodePath: String): Int {
        return try {
            val process = Runtime.getRuntime().exec("su")
            DataOutputStream(process.outputStream).use {
                it.writeBytes(cmd + "\n")
                it.writeBytes("exit\n")
                it.flush()
            }
            process.waitFor()
            process.exitValue()
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }
}
