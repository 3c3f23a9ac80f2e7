/*
 * Opens a logged-in FTP client, downloads one named file from a remote directory into a local
 * directory while reporting progress to an OnDownloadListener, and closes the session. The
 * expected order is getFTPClient, then downLoadFTP, then closeFTP. The volatile isDownloading flag
 * links the last two: closeFTP clears it, which stops a copy loop running on another thread, and
 * downLoadFTP sets it again for each matching file. Every failure path either returns null or
 * calls onDownloadFail.
 */
package com.fensavel.medicalwaste.util

import android.util.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketException
import java.nio.charset.StandardCharsets

import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply

object FTPUtils {

    @Volatile
    private var isDownloading = true
    const val TAG = "TAG"
    /**
     * Returns null after a failed login or a socket or I/O error; a returned client is connected
     * and logged in, and the caller should release it through closeFTP.
     */
    fun getFTPClient(
        ftpHost: String,
        ftpPort: Int,
        ftpUserName: String,
        ftpPassword: String,
    ): FTPClient? {
        var ftpClient: FTPClient? = null
        try {
            ftpClient = FTPClient()
            // 设置文件传输为编码为UTF-8 (before connect: the control channel takes it then)
            ftpClient.setControlEncoding("UTF-8")
            // 连接ftp服务器
            ftpClient.connect(ftpHost, ftpPort)
            // 登陆ftp服务器
            ftpClient.login(ftpUserName, ftpPassword)
            // 判断FTP服务是否相应: the reply to login, or to the step where it stopped.
            val replyCode = ftpClient.replyCode
            // replyCode is captured before these commands, so the check below tests the login
            // reply and not the reply to MODE.
            ftpClient.setFileTransferMode(FTP.STREAM_TRANSFER_MODE)
            ftpClient.enterLocalPassiveMode()
            // A login reply of 230 is a 2xx positive completion, while 530 is not and leads to
            // null.
            if (!FTPReply.isPositiveCompletion(replyCode)) {
                Log.e(TAG, "getFTPClient: 未连接到FTP，用户名或密码错误")
                // Only a logged-in client is returned.
                ftpClient.disconnect()
                return null
            } else {
                Log.e(TAG, "getFTPClient: FTP连接成功")
            }
        } catch (e: SocketException) {
            e.printStackTrace()
            Log.e(TAG, "getFTPClient: FTP的IP地址可能错误，请正确配置")
            ftpClient?.disconnect()
            return null
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "getFTPClient: FTP的端口错误,请正确配置")
            ftpClient?.disconnect()
            return null
        }
        return ftpClient
    }

    /**
     * Returns false when logout throws, but the finally block still disconnects; clearing the flag
     * first stops an active copy loop after its current read.
     */
    fun closeFTP(ftp: FTPClient): Boolean {
        try {
            isDownloading = false
            ftp.logout()
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        } finally {
            // Logout ends the session only; the control connection is closed here.
            if (ftp.isConnected) ftp.disconnect()
        }
        return true
    }


    /**
     * Blocks the calling thread and calls every listener method on it, with onStartDownload always
     * called first.
     */
    fun downLoadFTP(
        ftp: FTPClient,
        filePath: String,
        fileName: String,
        downPath: String,
        onDownloadListener: OnDownloadListener,
    ) {
        try {
            onDownloadListener.onStartDownload()
            ftp.changeWorkingDirectory(filePath)
            ftp.enterLocalPassiveMode()
            ftp.setFileType(FTP.BINARY_FILE_TYPE)
            // Lists the working directory that was set just above.
            val files = ftp.listFiles()

            // When nothing matches, failure is reported once and the loop below does nothing.
            if (files.none { fileName == it.name }) onDownloadListener.onDownloadFail("下载失败")
            for (file in files) {
                if (fileName == file.name) {
                    // Offset 0 makes each retrieval start at the first byte, so the file is
                    // fetched whole.
                    ftp.restartOffset =0
                    val fileSize = file.size
                    isDownloading = true
                    val localFile = File(downPath + "/" + file.name)
                    val ftpStream = ftp.retrieveFileStream(
                        String(
                            (filePath + "/" + file.name).toByteArray(charset("utf-8")),
                            StandardCharsets.ISO_8859_1
                        )
                    )
                    // Only a regular file is deleted; a directory with that name remains, so
                    // FileOutputStream throws and the outer catch reports failure.
                    if (localFile.exists()) {
                        if (localFile.isFile) {
                            localFile.delete()
                        }
                    }
                    val inStream = BufferedInputStream(ftpStream)
                    val fos = BufferedOutputStream(FileOutputStream(localFile))
                    // Copies 1 KB chunks; a 2500-byte file reports 1024, 2048 and 2500 against
                    // 2500.
                    val buffer = ByteArray(1024)
                    var len: Int
                    var totalLen: Long = 0
                    // The finally block closes both streams even when read or write throws, before
                    // the exception reaches the outer catch.
                    try {
                        // closeFTP clears isDownloading to abort the transfer
                        while (inStream.read(buffer).also { len = it } != -1 && isDownloading) {
                            // read runs before the flag test, so after an abort the chunk just
                            // read is dropped without being written.
                            totalLen += len.toLong()
                            fos.write(buffer, 0, len)
                            // 将下载进度回调
                            onDownloadListener.onDownloading(totalLen, fileSize)
                        }
                        fos.flush()
                    } finally {
                        fos.close()
                        inStream.close()
                    }
                    // Ends the transfer (reads its closing reply), so the next command on this
                    // client reads its own reply.
                    val completed = ftp.completePendingCommand()

                    // Success only when the loop reached end of stream with the flag still set and
                    // the server reported the transfer complete. An abort reports failure and
                    // leaves a partial file.
                    if (isDownloading && completed) {
                        onDownloadListener.onDownloadSuccess()
                    } else {
                        onDownloadListener.onDownloadFail("下载失败")
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception, whether from listing, retrieval or local file I/O, is reported as a
            // failure.
            e.printStackTrace()
            onDownloadListener.onDownloadFail("下载失败")
        }
    }

}
