/*
 * Immutable event that carries one QR code's text as its only field.
 */
package com.fensavel.medicalwaste.bean

data class QrCodeEvent(val data:String)
