/*
 * Holds one collection's details as a mutable data class. Every property has a default, so an
 * instance can be built with no arguments and filled in later.
 */
package com.zenvovo.phoneapp.modules.unsplash.data.model

import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto

/**
 * Only cover_photo uses the picker library's UnsplashPhoto type. The id defaults to 0 but can
 * still be set to null.
 */
data class Collection(
    var id: Int? = 0,
    var title: String? = null,
    var description: String? = null,
    var published_at: String? = null,
    var updated_at: String? = null,
    var curated: Boolean = false,
    var total_photos: Int = 0,
    var `private`: Boolean = false,
    var share_key: String? = null,
    var cover_photo: UnsplashPhoto? = null,
    var user : User? = null,
    var links : CollectionLinks ?= null,
    var tags: List<Tag>? = null,
)
