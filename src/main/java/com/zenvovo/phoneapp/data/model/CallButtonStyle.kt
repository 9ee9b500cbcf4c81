/*
 * Pairs a call button style's name with an info string.
 */
package com.zenvovo.phoneapp.data.model

data class CallButtonStyle(
    var name: String,
    var info: String
)
