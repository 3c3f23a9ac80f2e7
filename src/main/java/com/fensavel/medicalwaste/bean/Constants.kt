/*
 * Holds the app's shared settings: server and file-server addresses, API paths, Bluetooth UUIDs,
 * serial port paths and baud rate, scanner package names and string keys for broadcast-style
 * messages. Every member except USB_NAME is a const val, so Kotlin inlines the value at each use
 * site, and callers must be recompiled after a change.
 */
package com.fensavel.medicalwaste.bean

object Constants {
    const val DEFAULT_DOMAIN = "https://www.server.example"
    /**
     * Both UUIDs use the Bluetooth base UUID form and differ only in their 16-bit field.
     */
    const val RECEIVE_UUID = "0000FFE1-0000-1000-8000-00805F9B34FB"
    const val SERVICE_UUID = "0000FFE0-0000-1000-8000-00805F9B34FB"
    const val DEVICE_SCAN_CODE_5501 = "com.qs.scancode"
    const val DEVICE_SCAN_CODE_5502 = "com.zkc.scancode"
    const val DEVICE_PRINT_CODE_5501 = "com.qs.getmassage"
    /**
     * The vendor and product IDs are kept together as one text string, not as numeric values.
     */
    const val USB_PORT = "VID:0x4B43,PID:0x3538"
    /**
     * Fixed serial device nodes ttyS0 to ttyS3; none of them is discovered at runtime.
     */
    const val PORT_S0 = "/dev/ttyS0"
    const val PORT_S1 = "/dev/ttyS1"
    const val PORT_S2 = "/dev/ttyS2"
    const val PORT_S3 = "/dev/ttyS3"
    const val BAUD_RATE = 9600
    const val GET_WEIGHT = "11423F120D"
    const val BLE_SEND_WEIGHT = "com.fensavel.ble.send_weight"
    const val SERVICE_CONNECTED = "com.fensavel.service.connected"
    const val SERVICE_DISCONNECTED = "com.fensavel.service.disconnected"

    const val DEVICE_NAME = "BT04-A"
    /**
     * These GATT action strings and EXTRA_DATA share the com.example.bluetooth.le prefix, unlike
     * the com.fensavel keys above.
     */
    const val ACTION_GATT_CONNECTED = "com.example.bluetooth.le.ACTION_GATT_CONNECTED"
    const val ACTION_GATT_DISCONNECTED = "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED"
    const val ACTION_GATT_SERVICES_DISCOVERED =
        "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED"
    const val ACTION_GATT_SERVICES_DISCOVERED_ERR =
        "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED_ERR"
    const val ACTION_DATA_AVAILABLE = "com.example.bluetooth.le.ACTION_DATA_AVAILABLE"
    const val EXTRA_DATA = "com.example.bluetooth.le.EXTRA_DATA"

    const val SEND_REFRESH_UI_COMMAND = "com.fensavel.send.refresh.ui.command"
    const val SIGNAL_INFO = "com.fensavel.medicalwaste.hd.send.signal"
    /*********************************服务器IP地址和端口*****************************************/
    const val SERVER_IP = "203.0.113.10"
    /**
     * The port is a String, not an Int like BAUD_RATE.
     */
    const val SERVER_PORT = "8081"
    /**
     * These API paths have no leading slash, so the base they are appended to needs its own
     * trailing slash.
     */
    const val ADD_COMPANY_INFO = "medical/appCollection/generationData"
    const val GET_ALL_COLLECT = "medical/appCollection/getAllPeople"
    const val GET_ALL_INFO = "medical/appCollection/getAllInformationBydepartCode"
    /*********************************文件服务器IP地址和端口*****************************************/
    const val FILE_SERVER_IP = "203.0.113.10"
    const val FILE_SERVER_PORT = "21"
    const val FILE_SERVER_USERNAME = "ftpClient"
    const val FILE_SERVER_PASSWORD = "FILE_SERVER_PASSWORD_PLACEHOLDER"
    //同步服务接口
    const val SYNC_IN_DATA = "medical/appCollection/submitInRecrod"
    const val SYNC_OUT_DATA = "medical/appCollection/submitOutRecrod"

    /******************************** 通用密码 ***************************************/
    const val COMMON_PASSWORD = "COMMON_PASSWORD_PLACEHOLDER"
    /**
     * This is a plain val because const val allows only primitives and String, so the array is
     * built when the object initialises instead of being inlined.
     */
    val USB_NAME: Array<String> = arrayOf("USBKey Chip USBKey Module","wch.cn USB Keyboard")
}
