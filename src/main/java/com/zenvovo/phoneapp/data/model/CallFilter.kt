package com.zenvovo.phoneapp.data.model

import android.provider.CallLog
import com.zenvovo.phoneapp.R

// One choice of the recents' call filter: its label and the call-log type it keeps (-1: every call).
data class CallFilter(val title: Int, val type: Int)

// The recents' call filters, in the order the filter dialog lists them
fun getCallFilters(): List<CallFilter> = listOf(
    CallFilter(R.string.all_calls, -1),
    CallFilter(R.string.incoming_calls, CallLog.Calls.INCOMING_TYPE),
    CallFilter(R.string.outgoing_calls, CallLog.Calls.OUTGOING_TYPE),
    CallFilter(R.string.missed_calls, CallLog.Calls.MISSED_TYPE),
    CallFilter(R.string.rejected_calls, CallLog.Calls.REJECTED_TYPE),
    CallFilter(R.string.blocked_calls, CallLog.Calls.BLOCKED_TYPE),
)
