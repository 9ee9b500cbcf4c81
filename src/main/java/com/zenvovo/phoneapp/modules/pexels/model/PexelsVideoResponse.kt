package com.zenvovo.phoneapp.modules.pexels.model

import com.google.gson.annotations.SerializedName

// One page of a Pexels video search.
data class PexelsVideoResponse(
    @SerializedName("total_results")
    var totalResults: Int? = null,
    @SerializedName("videos")
    var videos: List<Videos>? = null,
)
