package com.zenvovo.phoneapp.modules.welvitro.model

data class ManagedCall(
    var id: Int = 0,
    var number: String = "",
    var name: String = "",
    var action: String = "",
    var message: String = "",
    var time: Long = System.currentTimeMillis(),
    var isSelected: Boolean = false
)
