/*
 * Holds an icon value with an optional id, name and a selected flag.
 */
package com.zenvovo.phoneapp.data.model

data class AppIcon(
    var icon: Int,
    var id: String = "",
    var name: String = "",
    var selected: Boolean = false
)
