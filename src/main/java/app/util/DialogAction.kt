package app.util

import com.zenvovo.phoneapp.data.model.SpeedDial

// What a tap on a speed-dial row does (SpeedDialAdapter.onItemClick)
fun interface DialogAction {
    operator fun invoke(item: SpeedDial)
}
