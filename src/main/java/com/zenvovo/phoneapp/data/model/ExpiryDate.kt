/*
 * Maps a JSON timestamp split into _seconds and _nanoseconds keys, both nullable integers.
 */
package com.zenvovo.phoneapp.data.model

import com.google.gson.annotations.SerializedName

data class ExpiryDate (

    @SerializedName("_seconds"     ) var Seconds     : Int? = null,
    @SerializedName("_nanoseconds" ) var Nanoseconds : Int? = null

)
