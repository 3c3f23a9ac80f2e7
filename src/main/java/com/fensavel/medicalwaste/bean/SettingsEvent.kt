/*
 * Event that carries one boolean settings flag; equality compares only that flag.
 */
package com.fensavel.medicalwaste.bean

data class SettingsEvent(val settings:Boolean)
