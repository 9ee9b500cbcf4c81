package com.zenvovo.phoneapp.data.model

import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto

// The details (author, links) of the photos chosen for a category, by image link: Unsplash and Pexels ones.
class CategoryImageDetails(
    unsplashPhotos: Map<String, UnsplashPhoto> = emptyMap(),
    pexelsPhotos: Map<String, PexelsPhoto> = emptyMap(),
) {
    val unsplashPhotos: MutableMap<String, UnsplashPhoto> = LinkedHashMap(unsplashPhotos)
    val pexelsPhotos: MutableMap<String, PexelsPhoto> = LinkedHashMap(pexelsPhotos)
}
