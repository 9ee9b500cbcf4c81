/*
 * Holds a speed dial slot; hasANumber returns false while number keeps its empty default.
 */
package com.zenvovo.phoneapp.data.model

data class SpeedDial(var series: Int = 0,
                     var name: String = "",
                     var number: String = ""){
    fun hasANumber(): Boolean{
        return number.isNotEmpty()
    }
}
