package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

// A user's call status (text and emoji) as kept by the Jolt server.
class CallStatus(
    @SerializedName("emoji")
    var emoji: String = "",
    @SerializedName("status")
    var status: String = ""
)
