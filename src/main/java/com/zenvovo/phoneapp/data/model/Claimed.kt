/*
 * Describes a claimed reward as read from JSON, with each property bound to its snake_case key
 * through Gson.
 */
package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only reward starts non-null, as an empty Rewards object, while the other fields default to null.
 */
data class Claimed(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("user_id")
    var userId: Int? = null,

    @SerializedName("reward")
    var reward: Rewards? = Rewards(),

    @SerializedName("downloads_count")
    var downloadsCount: Int? = null,

    @SerializedName("datetime")
    var datetime: Long? = null,

    @SerializedName("expiry_datetime")
    var expiryDatetime: Long? = null,

    @SerializedName("token")
    var token: String? = null
)
