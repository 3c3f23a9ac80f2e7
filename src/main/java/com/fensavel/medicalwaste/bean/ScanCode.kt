/*
 * Holds the text of a scanned code; content is a var, so holders can change it in place.
 */
package com.fensavel.medicalwaste.bean

data class ScanCode(var content:String)
