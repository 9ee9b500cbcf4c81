/*
 * Describes one quiz game entry that Gson maps from the JSON keys name, title, message, image and
 * url.
 */
package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null.
 */
data class QuizGame(
    @SerializedName("name") var name: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("message") var message: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("url") var url: String? = null
)
