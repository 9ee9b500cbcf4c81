/*
 * Toggles between a progress indicator and an enabled action icon, and exits silently if the
 * fragment is detached or its binding is null.
 */
package app.aftercall2

import android.view.View

class SetPanelVisibleRunnable(
    val fragment: AfterCallFragment,
    val visible: Boolean
) : Runnable {
    override fun run() {
        if (!fragment.isAdded) return
        val binding = fragment.binding ?: return
        fragment.isDismissing = visible

        binding.progress.visibility = if (visible) View.VISIBLE else View.GONE
        binding.actionIcon2.visibility = if (!visible) View.VISIBLE else View.GONE
        binding.actionIcon2.isEnabled = !visible
    }
}
