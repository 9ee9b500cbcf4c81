package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

// The token the Jolt server hands out after the phone number is verified by OTP.
class CallStatusToken(
    @SerializedName("call_status_token")
    var callStatusToken: String? = null
)
