// Stand-in for com.github.zawadz88.materialpopupmenu (material-popup-menu, not served by any registry here):
// the popupMenu {} builder with sections and items, shown through the platform PopupMenu. Only the members the
// app calls.
package com.github.zawadz88.materialpopupmenu

import android.graphics.drawable.Drawable

// Builds a popup menu: popupMenu { section { item { label = ...; callback = { ... } } } }
fun popupMenu(init: MaterialPopupMenuBuilder.() -> Unit): MaterialPopupMenu =
    MaterialPopupMenuBuilder().apply(init).build()

class MaterialPopupMenuBuilder {
    // The menu's style resource (the platform menu keeps the theme's look)
    var style: Int = 0
    private val sections = ArrayList<SectionHolder>()

    fun section(init: SectionHolder.() -> Unit) {
        sections.add(SectionHolder().apply(init))
    }

    fun build(): MaterialPopupMenu = MaterialPopupMenu(sections.map { it.items.toList() })

    class SectionHolder {
        var title: CharSequence? = null
        internal val items = ArrayList<ItemHolder>()

        fun item(init: ItemHolder.() -> Unit) {
            items.add(ItemHolder().apply(init))
        }
    }

    class ItemHolder {
        var label: CharSequence? = null
        var labelRes: Int = 0
        var labelColor: Int = 0
        var icon: Int = 0
        var iconDrawable: Drawable? = null
        var iconColor: Int = 0
        var dismissOnSelect: Boolean = true
        var callback: () -> Unit = {}
    }
}
