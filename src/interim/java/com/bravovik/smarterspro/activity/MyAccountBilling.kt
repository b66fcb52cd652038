package com.bravovik.smarterspro.activity

import android.content.Context
import android.content.SharedPreferences
import com.bravovik.smarterspro.utils.Common
import java.text.SimpleDateFormat

/** Interim: named by MyAccountActivity; Common's billing members (issue 10) replace these when they come into the build. No billing account is stored before then. */
internal fun Common.getBillingEmail(preferences: SharedPreferences?): String = ""
internal fun Common.getBillingPass(preferences: SharedPreferences?): String = ""
internal fun Common.getBillingId(preferences: SharedPreferences?): Int? = null
internal fun Common.getBillingDate(preferences: SharedPreferences?): String? = null
internal fun Common.getBillingP(preferences: SharedPreferences?): Boolean? = false
internal fun Common.setBillingPrefDate(preferences: SharedPreferences?) {}
internal fun Common.ClearBillingPref(preferences: SharedPreferences?) {}
internal fun Common.getDateDiff(format: SimpleDateFormat, oldDate: String, newDate: String): Long = 0
internal fun Common.currentDateValue(): String = ""
internal fun Common.getMacAddr(context: Context): String = ""
internal fun Common.getDeviceName(): String = ""
internal fun Common.GetRandomNumber() {}
internal fun Common.getRandomNumber(): String = ""
internal fun Common.md5(text: String): String = ""
