package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

// The envelope of every answer of the Jolt server: a success flag, a message and the payload.
class ApiResponse<T> {
    @SerializedName("status")
    var status: Boolean = false

    @SerializedName("message")
    var message: String? = null

    @SerializedName("data")
    val data: T? = null

    val isSuccessful: Boolean
        get() = status
}
