/*
 * Event that pairs a UserInfo object with the isUser boolean flag.
 */
package com.fensavel.medicalwaste.bean

import com.fensavel.medicalwaste.common.UserInfo

data class UserInfoEvent(val info:UserInfo, val isUser:Boolean)
