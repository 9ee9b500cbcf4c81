/*
 * Carries a single string id, which is empty by default.
 */
package com.zenvovo.phoneapp.data.model

data class Shimmer(
    var id: String = ""
)
