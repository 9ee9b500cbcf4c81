/*
 * Holds one quick fix: title and message resources, action, fix key and expansion state.
 */
package app.ui.listeners

import androidx.annotation.StringRes

data class QuickFix(
    @StringRes val title: Int,
    @StringRes val message: Int,
    val actionType: QuickFixActionType,
    val fixType: String,
    var isExpanded: Boolean = false
)
