package app.layout

import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity

// Redraws the previously chosen and the newly chosen layout rows (their radio buttons)
class LayoutSelectionRunnable(private val activity: LayoutActivity, private val oldPosition: Int, private val newPosition: Int) : Runnable {
    override fun run() {
        if (oldPosition >= 0) activity.adapter.notifyItemChanged(oldPosition)
        activity.adapter.notifyItemChanged(newPosition)
    }
}
