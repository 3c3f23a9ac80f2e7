/*
 * Holds process-wide mutable session state in a singleton: JSON arrays of loaded records,
 * currently selected entries, a token, optional signature strings and a department code starting
 * at 1.
 */
package com.fensavel.medicalwaste.common

import org.json.JSONArray
import org.json.JSONObject

object UserInfo {
    var baseInfo = JSONArray()

    var userInfo = JSONArray()

    var hospitalInfo = JSONArray()

    var peopleInfo = JSONArray()

    var temp = JSONArray()

    var selectedHospital = JSONObject()

    var selectedPeople = JSONObject()

    var selectedTemp = JSONObject()

    var token = ""
    var driverSign: String? = null
    var hospitalSign: String? = null
    var departCode = 1
    var inSign: String? = null
    var outSign: String? = null

    var tempGarbageBean = JSONObject()
    var tempRelationId = ""
}
