/*
 * Describes a place through optional text fields and an optional nested coordinate pair.
 */
package com.zenvovo.phoneapp.modules.unsplash.data.model

data class Location(
    var title: String? = null,
    var name: String? = null,
    var city: String? = null,
    var country: String? = null,
    var position: Position? = null
) {
    /**
     * Both coordinates are non-null and default to 0.0.
     */
    data class Position(
        var latitude: Double = 0.0,
        var longitude: Double = 0.0
    )
}
