/*
 * Scrolls the AddCategories horizontal scroll view to its right end, wrapped as a Runnable so it
 * can be posted.
 */
package app.callbacks

import android.view.View
import com.zenvovo.phoneapp.ui.activities.background.AddCategories

class ScrollToBottomRunnable(
    private val activity: AddCategories
) : Runnable {

    override fun run() {
        activity.binding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT)
    }
}
