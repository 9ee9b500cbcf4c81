package app.dialer.groupactions

import app.fragments.actions.DialogActionHandler
import app.adapters.BlockedNumbersAdapter
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import bindings.DefaultLayoutBinding
import biz.obretia.callingtunes.modules.dialer.activities.BlockedActivity
import com.google.android.material.button.MaterialButtonToggleGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import app.ui.binding.EmptyLayoutBinding
import app.ui.binding.ToggleGroupBinding
import unnamed.ContactsDialogFunction
import dialogs.DialogActionClickListener
import unnamed.MainThreadClickListener
import app.dialer.listeners.RecentStyleSaveAction
import app.dialer.listeners.RecentStyleToggleListener
import utils.ViewUtils
import java.util.concurrent.atomic.AtomicReference

class DialogConfigAction(
  private val kind: Int,
  private val target: Any,
  private val payload: Any
) : Function1<lf.b_2, Unit> {
  override fun invoke(builder: lf.b_2) {
    when (kind) {
      0 -> {
        val detail = target as GroupDetailFragment
        val member = payload as ArrayList<*>
        builder.a.f = detail.getString(R.string.sure_delete_members, detail.getAdapter().getSelectedCount())
        builder.n(
          detail.getString(R.string.menu_remove),
          DialogActionClickListener(DialogActionHandler(1, detail, member))
        )
        builder.l(
          detail.getString(R.string.lbl_cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
      1 -> {
        val activity = target as BlockedActivity
        val un = payload as BlockedNumbersAdapter.BlockedNumberEvent.UnblockRequested
        builder.q(activity.getString(R.string.unblock_hint, un.number.value))
        builder.n(
          activity.getString(R.string.unblock),
          DialogActionClickListener(DialogActionHandler(2, activity, un))
        )
        builder.l(
          activity.getString(R.string.cancel),
          MainThreadClickListener(ContactsDialogFunction(0))
        )
      }
      else -> {
        val activity = target as DialerActivityv2
        val style = payload as AtomicReference<String?>
        val inflate: View = activity.layoutInflater.inflate(R.layout.dialog_list_style, null, false)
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
              val defaultLayoutBinding = DefaultLayoutBinding(defaultRoot)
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
                  ViewUtils.setVisible(defaultRoot, style.get() == "RECENT_STYLE_DEFAULT")
                  ViewUtils.setVisible(
                    compactRoot,
                    style.get() == "RECENT_STYLE_COMPACT"
                  )
                  var value: Int
                  if (style.get() == "RECENT_STYLE_DEFAULT") {
                    value = R.id.default_style
                  } else {
                    value = R.id.compact_style
                  }
                  viewById4.f(value, true)
                  viewById4.H.add(
                    RecentStyleToggleListener(style, toggleGroupBinding)
                  )
                  builder.r(root)
                  builder.l(
                    activity.getString(R.string.cancel),
                    MainThreadClickListener(ContactsDialogFunction(0))
                  )
                  val string = activity.getString(R.string.save)
                  builder.n(string, DialogActionClickListener(RecentStyleSaveAction(style, activity)))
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
        throw NullPointerException(
          "Missing required view with ID: " + inflate.getResources().getResourceName(missingId)
        )
      }
    }
  }
}
