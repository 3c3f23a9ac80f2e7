package com.fensavel.medicalwaste.base.net

/**

Ftp方便ui使用的工具类

 */
object UtilFtp {
}
