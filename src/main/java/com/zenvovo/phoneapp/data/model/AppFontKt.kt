package com.zenvovo.phoneapp.data.model

import android.app.Activity

// The id of the system font, the app's default font
const val DEFAULT_APP_FONT = "default"

// Applies the chosen app font to the activity and returns the font id actually in use:
// a font id this build has no typeface for falls back to the system font.
fun updateFont(activity: Activity, font: String): String {
    if (font != DEFAULT_APP_FONT) return DEFAULT_APP_FONT
    return font
}

// A font the app can be shown in: its id and its typeface resource (null: the system font)
data class AppFont(val id: String, val fontResource: Int?)

// The fonts this build has: the system font only (no font resources come with it)
fun allFonts(): List<AppFont> = listOf(AppFont(DEFAULT_APP_FONT, null))
