package com.zenvovo.phoneapp.data.model

import utils.ViewUtils
import utils.isPexelsVideoUrl
import java.util.UUID

// A call-screen background category (table `Categories`); category_images holds its image ids.
data class Categories(
    var auto_id: String = UUID.randomUUID().toString(),
    var category_images: String = "",
    var category_name: String = "",
    var category_owner: String = "",
    var category_type: String = "",
    var datetime: Long = System.currentTimeMillis(),
) : java.io.Serializable {
    // Whether the category holds videos: one of its links is a video file or a Pexels video.
    // The tile's picture: the category's first link
    val previewImage: String get() = category_images.split(",").first().trim()

    // The category's links (images or videos), in order
    val imageList: List<String> get() = category_images.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    fun doesContainsVideo(): Boolean = category_images.split(",").any {
        val link = it.trim()
        link.isPexelsVideoUrl() || ViewUtils.isVideoPath(link.substringBefore('?'))
    }
}
