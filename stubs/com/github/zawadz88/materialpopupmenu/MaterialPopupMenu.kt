// Stand-in for com.github.zawadz88.materialpopupmenu.MaterialPopupMenu: the built menu, shown at an anchor view
// through the platform PopupMenu (one menu group per section); a tapped item runs its callback.
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import android.widget.PopupMenu

class MaterialPopupMenu internal constructor(
    private val sections: List<List<MaterialPopupMenuBuilder.ItemHolder>>
) {
    private var popup: PopupMenu? = null

    fun show(context: Context, anchor: View) {
        dismiss()
        val menu = PopupMenu(context, anchor)
        val callbacks = HashMap<Int, MaterialPopupMenuBuilder.ItemHolder>()
        var id = 1
        sections.forEachIndexed { group, items ->
            for (item in items) {
                val label = item.label ?: if (item.labelRes != 0) context.getString(item.labelRes) else ""
                val menuItem = menu.menu.add(group, id, id, label)
                item.iconDrawable?.let { menuItem.icon = it }
                    ?: run { if (item.icon != 0) menuItem.setIcon(item.icon) }
                callbacks[id] = item
                id++
            }
        }
        menu.setOnMenuItemClickListener { menuItem ->
            val item = callbacks[menuItem.itemId] ?: return@setOnMenuItemClickListener false
            item.callback()
            if (!item.dismissOnSelect) menu.show()
            true
        }
        menu.setOnDismissListener { if (popup === menu) popup = null }
        popup = menu
        menu.show()
    }

    fun dismiss() {
        popup?.dismiss()
        popup = null
    }
}
