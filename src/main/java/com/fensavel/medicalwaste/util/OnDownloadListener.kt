/*
 * Receives downLoadFTP's reports: start, bytes copied against the listed size, success and
 * failure.
 */
package com.fensavel.medicalwaste.util

interface OnDownloadListener {
    fun onStartDownload()
    fun onDownloading(progress: Long, totalProgress: Long)
    fun onDownloadSuccess()
    fun onDownloadFail(msg: String)
}
