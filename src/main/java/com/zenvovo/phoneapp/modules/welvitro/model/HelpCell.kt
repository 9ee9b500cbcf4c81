/*
 * Holds one help entry's title, description and the drawable resource id for its icon.
 */
package com.zenvovo.phoneapp.modules.welvitro.model

import com.zenvovo.phoneapp.R

data class HelpCell(
    var title: String = "",
    var description: String = "",
    var icon: Int = R.drawable.format_list_bulleted_fill
)
