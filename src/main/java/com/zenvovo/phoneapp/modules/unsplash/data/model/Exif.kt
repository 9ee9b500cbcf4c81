/*
 * Camera settings kept as strings. Each one defaults to "-" instead of null, though null can still
 * be assigned.
 */
package com.zenvovo.phoneapp.modules.unsplash.data.model

data class Exif(
    var make: String? = "-",
    var model: String? = "-",
    var exposure_time: String? = "-",
    var aperture: String? = "-",
    var focal_length: String? = "-",
    var iso: String? = "-"
)
