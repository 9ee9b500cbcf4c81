/*
 * Carries six required string fields, including id, mobile and status, with no defaults.
 */
package com.zenvovo.phoneapp.data.model

data class Data(
    val customid: String,
    val customid1: String,
    val customid2: String,
    val id: String,
    val mobile: String,
    val status: String
)
