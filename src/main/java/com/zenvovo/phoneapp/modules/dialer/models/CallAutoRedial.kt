/*
 * Mutable holder pairing a number to redial with its retry count.
 */
package com.zenvovo.phoneapp.modules.dialer.models

data class CallAutoRedial(
    var number: String = "",
    var retryCount: Int = 0
)
