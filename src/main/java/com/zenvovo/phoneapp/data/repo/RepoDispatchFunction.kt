/*
 * Handles a click on a setting row of the tabs screen; only kind 3 is handled and every other kind
 * throws. Item id 0 opens the default-tab dialog over the enabled tabs, and id 1 opens the
 * tab-style dialog over all styles. Each dialog is given the index of the saved choice. Both paths
 * build a rounded, non-cancelable MaterialAlertDialogBuilder, let the dialog object fill it, then
 * create and show it. Any other item id does nothing.
 */
package com.zenvovo.phoneapp.data.repo

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.settings.DefaultTabDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.settings.TabStyleDialog
import tabs.SettingItem
import tabs.TabItem
import tabs.TabStyle
import tabs.TabStyleProvider

class RepoDispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // kinds 0 (a category's remote images) and 1 (a contact's e-mails) are read where they are used now
        3 -> {
            val activity = target as TabsActivity
            val item = p1 as SettingItem
            // Stays -1 when the saved id matches no listed entry, and is passed to the dialog
            // unchanged.
            var selectedIndex = -1
            if (item.id == 0) {
                // The index counts enabled tabs only, so it is a position in the list handed to
                // the dialog. With tabs A (off), B and C and saved default C, the index is 1.
                val enabledTabs = ArrayList<TabItem>()
                for (tab in activity.settings.getTabs()) {
                    if (tab.enabled) {
                        enabledTabs.add(tab)
                    }
                }
                var index = 0
                for (tab in enabledTabs) {
                    val preference: JoltPreference = activity.settings
                    // The preference is read again on each pass. When DEFAULT_TAB is unset, the
                    // JoltPreference fallback default is compared instead.
                    if (tab.id == preference.prefs.getInt("DEFAULT_TAB", preference.fallbackDefaultTab)) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
                val dialog = DefaultTabDialog(activity, enabledTabs, selectedIndex)
                val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                // Back press and touches outside the dialog do not dismiss it.
                builder.setCancelable(false)
                // The dialog object gets the builder before create(), so whatever it sets is in
                // place when the dialog is built.
                dialog.invoke(builder)
                builder.create().show()
            } else if (item.id == 1) {
                val styles: ArrayList<TabStyle> = TabStyleProvider.getStyles(activity)
                var index = 0
                for (style in styles) {
                    val preference: JoltPreference = activity.settings
                    // Same lookup as above, but against TAB_STYLE and its fallback, and over every
                    // style rather than only enabled ones.
                    if (style.id == preference.prefs.getInt("TAB_STYLE", preference.fallbackTabStyle)) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
                val dialog = TabStyleDialog(activity, styles, selectedIndex)
                val builder = MaterialAlertDialogBuilder(activity, R.style.MaterialAlertDialog_rounded)
                builder.setCancelable(false)
                dialog.invoke(builder)
                builder.create().show()
            }
            Unit
        }

        // kind 4 (a number's call history arriving) is CallHistory's observer lambda now
        else -> throw IllegalArgumentException("RepoDispatchFunction kind " + kind)
    }
}
