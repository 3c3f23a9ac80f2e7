package com.fensavel.medicalwaste.bean

/**

用在Adapter里的参数

 */
data class AdapterData(
    var type: Int?,

    // 必须明确的
    var boxOrBagId: String,
    var departName: String,
    var typeName: String,
    var inputCarTime: String,
    var weight: String,
    var err: Boolean?,
    var carNo: String?,
    var companyId: String?,
    var companyName: String?,
    var createTime: String?,
    var departId: String?,
    var driverId: Int?,
    var driverName: String?,
    var realId: Int?,
    var identity: String?,
    var relationId: String?,
    var status: Int?,
    var transformName: String?,
    var typeId: Int?,
    var uninstallCarTime: String?,


    var boxCode: String?,
    var inStatus: Boolean?,
    var outStatus: Boolean?,
    var inErrStatus: Boolean?,
    var outErrStatus: Boolean?


)
