/*
 * Holds a reward record that Gson fills from JSON using the annotated keys.
 */
package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so any missing JSON key stays null.
 */
data class Rewards(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("downloads_required")
    var downloadsRequired: Int? = null,
    @SerializedName("days")
    var days: Int? = null
)
