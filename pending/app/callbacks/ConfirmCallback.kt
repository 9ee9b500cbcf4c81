/*
 * Runs one of two actions chosen by kind: 0 clears the cached old call configuration on a
 * Backgrounds activity, and any other kind switches the notes list in or out of selection mode
 * using the Boolean it receives.
 */
package app.callbacks

import android.content.DialogInterface
import com.zenvovo.phoneapp.modules.dialer.fragments.NotesFragment
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import utils.ViewUtils

class ConfirmCallback(
  val target: Any,
  val kind: Int,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (kind) {
      0 -> {
        p1 as DialogInterface
        val activity = target as Backgrounds
        activity.callConfigViewModel.value.clearOldCallConfigInCache()
      }

      else -> {
        p1 as Boolean
        val fragment = target as NotesFragment
        fragment.binding.apply {
          ViewUtils.beVisibleIf(homeFabs, !p1)
          ViewUtils.beVisibleIf(deleteFab.fab, p1)
          fragment.adapter.apply {
            // Leaving selection mode empties the selection first, so the next entry starts with
            // nothing picked, and the full rebind redraws every row in its new mode.
            if (!p1) selectedItems.clear()
            isSelectionMode = p1
            notifyDataSetChanged()
          }
        }
      }
    }
    return Unit
  }
}
