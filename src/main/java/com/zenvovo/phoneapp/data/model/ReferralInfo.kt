/*
 * Holds a referral code with its install and click times as Long values.
 */
package com.zenvovo.phoneapp.data.model

data class ReferralInfo(val code: String, val installTime: Long, val clickTime: Long)
