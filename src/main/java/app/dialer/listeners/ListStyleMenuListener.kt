/*
 * Shows a non-cancelable dialog for choosing between the default and compact recent-call list
 * styles. onMenuItemClick logs an analytics event, puts the stored style into an AtomicReference
 * and hands it to configure. configure inflates the layout, binds its views and sets the initial
 * preview and toggle state from that value. The same reference then goes to the toggle's listener
 * and to the save action on the positive button. Cancel dismisses the dialog and passes nothing
 * on.
 */
package app.dialer.listeners

import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.ToggleGroupBinding
import app.ui.fragment.AnalyticsEvent
import unnamed.MainThreadAltClickListener
import utils.ViewUtils
import java.util.concurrent.atomic.AtomicReference
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ListStyleMenuListener(private val activity: DialerActivityv2) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        ViewUtils.logEvent(AnalyticsEvent("LIST_STYLE_DIALOG", 1))
        // holds the list style that the dialog starts from and updates
        val selectedStyle = AtomicReference<String?>()
        selectedStyle.set(activity.joltPreference.getListStyle())
        MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded).apply {
            // With cancelable set to false, back or an outside touch does not dismiss the dialog,
            // so only its buttons close it.
            setCancelable(false)
            configure(this, selectedStyle)
        }.create().show()
        return true
    }

    // The dialog's content: a preview of each style and the toggle between them; save stores the chosen one
    private fun configure(builder: MaterialAlertDialogBuilder, style: AtomicReference<String?>) {
    // The view is inflated without a parent because builder.setView attaches it later as the
    // dialog's content.
    val inflate: View = activity.layoutInflater.inflate(R.layout.dialog_list_style, null, false)
    // missingId records which required view was not found. A failed lookup in the nested chain
    // overwrites it, and a null compact_layout keeps this first value, before control falls
    // through to the throw.
    var missingId = R.id.compact_layout
    val compactLayout = ViewBindings.findChildViewById<View>(inflate, R.id.compact_layout)
    if (compactLayout != null) {
      val compactRoot = compactLayout as LinearLayout
      val emptyLayoutBinding = EmptyLayoutBinding(compactRoot)
      val viewById: Button? = ViewBindings.findChildViewById(inflate, R.id.compact_style)
      if (viewById != null) {
        val viewById2 = ViewBindings.findChildViewById<View>(inflate, R.id.default_layout)
        if (viewById2 != null) {
          val defaultRoot = viewById2 as LinearLayout
          val defaultLayoutBinding = EmptyLayoutBinding(defaultRoot)
          val viewById3: Button? = ViewBindings.findChildViewById(inflate, R.id.default_style)
          if (viewById3 != null) {
            val viewById4: MaterialButtonToggleGroup? = ViewBindings.findChildViewById(inflate, R.id.toggleButton)
            if (viewById4 != null) {
              val root = inflate as LinearLayout
              val toggleGroupBinding = ToggleGroupBinding(
                root,
                emptyLayoutBinding,
                defaultLayoutBinding,
                viewById4
              )
              // Only the preview that matches the stored style is made visible. For null or any
              // other string, both calls get false.
              ViewUtils.setVisible(defaultRoot, style.get() == "RECENT_STYLE_DEFAULT")
              ViewUtils.setVisible(
                compactRoot,
                style.get() == "RECENT_STYLE_COMPACT"
              )
              var value: Int
              // Any value other than RECENT_STYLE_DEFAULT selects the compact button. For example,
              // a null stored style checks compact_style while both previews get false.
              if (style.get() == "RECENT_STYLE_DEFAULT") {
                value = R.id.default_style
              } else {
                value = R.id.compact_style
              }
              // The initial check runs before the listener is added, so setting the starting
              // selection does not trigger that listener.
              viewById4.check(value)
              viewById4.addOnButtonCheckedListener(
                RecentStyleToggleListener(style, toggleGroupBinding)
              )
              builder.setView(root)
              // A null listener means cancel only dismisses the dialog.
              builder.setNegativeButton(activity.getString(R.string.cancel), null)
              val string = activity.getString(R.string.save)
              builder.setPositiveButton(string, MainThreadAltClickListener(RecentStyleSaveAction(style, activity)))
              // Returning here skips the throw. Reaching the code below means one of the lookups
              // failed.
              return
            }
            missingId = R.id.toggleButton
          } else {
            missingId = R.id.default_style
          }
        } else {
          missingId = R.id.default_layout
        }
      } else {
        missingId = R.id.compact_style
      }
    }
    // Reports the missing view by its resource name. For example, a layout without toggleButton
    // ends with missingId set to R.id.toggleButton.
    throw NullPointerException(
      "Missing required view with ID: " + inflate.getResources().getResourceName(missingId)
    )
    }
}
