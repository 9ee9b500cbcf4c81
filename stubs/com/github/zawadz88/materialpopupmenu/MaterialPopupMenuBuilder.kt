// Stand-in for material-popup-menu (com.github.zawadz88.materialpopupmenu, not served here): the builder DSL the
// app calls, shown through the platform's PopupMenu (labels and click callbacks; colours and style are ignored).
package com.github.zawadz88.materialpopupmenu

import android.content.Context
import android.view.View
import android.widget.PopupMenu

fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    var style: Int = 0
    val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(sections.flatMap { it.items })

    class SectionHolder {
        var title: String? = null
        val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: String? = null
        var labelColor: Int = 0
        var iconColor: Int = 0
        var callback: () -> Unit = {}
    }
}

class MaterialPopupMenu(private val items: List<MaterialPopupMenuBuilder.ItemHolder>) {
    fun show(context: Context, anchor: View) {
        val popup = PopupMenu(context, anchor)
        items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.label) }
        popup.setOnMenuItemClickListener { menuItem ->
            items[menuItem.itemId].callback()
            true
        }
        popup.show()
    }
}
