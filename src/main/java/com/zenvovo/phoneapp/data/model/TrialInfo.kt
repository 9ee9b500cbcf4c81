/*
 * Records a period: startedOn defaults to creation time in epoch milliseconds, and endsOn to zero.
 */
package com.zenvovo.phoneapp.data.model

data class TrialInfo(
    var startedOn: Long = System.currentTimeMillis(),
    var endsOn: Long = 0,
    var type: String = "TYPE_TRIAL"
)
