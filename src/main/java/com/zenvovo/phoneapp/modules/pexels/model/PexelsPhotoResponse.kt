package com.zenvovo.phoneapp.modules.pexels.model

import com.google.gson.annotations.SerializedName

// One page of a Pexels photo search.
data class PexelsPhotoResponse(
    @SerializedName("total_results")
    var totalResults: Int? = null,
    @SerializedName("photos")
    var photos: List<PexelsPhoto>? = null,
)
