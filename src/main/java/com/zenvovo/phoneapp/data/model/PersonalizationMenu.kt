/*
 * Holds one menu entry as a string id, a display title and an Int icon.
 */
package com.zenvovo.phoneapp.data.model

data class PersonalizationMenu(val id: String, val title: String, val icon:Int)
