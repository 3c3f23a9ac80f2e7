/*
 * Keeps one shared, replaceable JSON object for version data, initially empty.
 */
package com.fensavel.medicalwaste.common

import org.json.JSONObject

object VersionControl {
    var versionInfo = JSONObject()
}
