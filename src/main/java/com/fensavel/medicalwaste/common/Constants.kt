/*
 * Gathers fixed configuration values: server hosts and ports, request paths that all begin with
 * /medical, a Bluetooth device name with service and characteristic UUIDs, broadcast-style action
 * names, and file-server login values.
 */
package com.fensavel.medicalwaste.common

object Constants {
    const val SERVER_IP = "203.0.113.1"
    /**
     * This port is stored as a String, while FILE_SERVER_PORT below is an Int.
     */
    const val SERVER_PORT = "8081"
    const val DEFAULT_DOMAIN = "https://www.app-domain.example"
    const val DEVICE_NAME = "BT04-A"
    const val APP_VERSION_CONTROL = "/medical/appCollection/versionControl"
    const val APP_LOGIN = "/medical/appCollection/getAllInformationBydepartCode"
    const val APP_SEARCH = "/medical/appCollection/pdaAllProccess"
    const val APP_WASTE_DATA_UPLOAD = "/medical/appCollection/createOrUpdateGarbageRecord"
    const val APP_UPLOAD_WARNING = "/medical/appCollection/submitWarningRecord"
    const val APP_UPLOAD_IMG = "/medical/sys/common/upload"
    /**
     * Both UUIDs use the Bluetooth base UUID form and differ only in the 16-bit part, FFE0 against
     * FFE1.
     */
    const val SERVICE_UUID = "0000FFE0-0000-1000-8000-00805F9B34FB"
    const val RECEIVE_UUID = "0000FFE1-0000-1000-8000-00805F9B34FB"
    const val BLE_SEND_WEIGHT = "com.fensavel.ble.send_weight"
    const val DEVICE_SCAN_CODE = "com.zkc.scancode"
    const val CITY_NAME = "锦江区"
    const val SERVICE_PROVIDER = "ZZ"
    /**
     * These names are matched as exact strings, so changing one means changing every sender and
     * receiver together.
     */
    const val SEND_REFRESH_UI_COMMAND = "com.fensavel.send.refresh.ui.command"
    const val SERVICE_CONNECTED = "com.fensavel.service.connected"
    const val SERVICE_DISCONNECTED = "com.fensavel.service.disconnected"
    const val SIGNAL_INFO = "com.fensavel.medicalwaste.signal"
    const val FILE_SERVER_IP = "203.0.113.2"
    const val FILE_SERVER_PORT = 21
    const val FILE_SERVER_USERNAME = "ftpClient"
    const val FILE_SERVER_PASSWORD = "FILE_SERVER_PASSWORD_PLACEHOLDER"
    const val COMMON_PASSWORD = "COMMON_PASSWORD_PLACEHOLDER"
}
