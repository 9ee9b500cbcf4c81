package com.zenvovo.phoneapp.data.repo

import android.database.Cursor
import android.util.SparseArray
import androidx.sqlite.SQLiteConnection
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import contacts.ContactEmail
import extensions.CursorValues
import app.settings.DefaultTabDialog
import app.settings.TabStyleDialog
import tabs.SettingItem
import tabs.TabItem
import tabs.TabStyle
import tabs.TabStyleProvider

class RepoDispatchFunction(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CategoriesRepo.remoteImagesOf(target as CategoriesRepo, p1 as Categories)
        1 -> {
            val array = target as SparseArray<ArrayList<ContactEmail>>
            val cursor = p1 as Cursor
            val rawContactId = CursorValues.getIntValue(cursor, "raw_contact_id")
            val email = CursorValues.getStringValue(cursor, "data1")
            val type = CursorValues.getIntValue(cursor, "data2")
            val label = CursorValues.getStringValue(cursor, "data3")
            if (array.get(rawContactId) == null) {
                array.put(rawContactId, ArrayList())
            }
            array.get(rawContactId)!!.add(ContactEmail(email, type, label))
            Unit
        }

        3 -> {
            val activity = target as TabsActivity
            val item = p1 as SettingItem
            var selectedIndex = -1
            if (item.id == 0) {
                val enabledTabs = ArrayList<TabItem>()
                for (tab in activity.joltPreference().getTabs()) {
                    if (tab.enabled) {
                        enabledTabs.add(tab)
                    }
                }
                var index = 0
                for (tab in enabledTabs) {
                    val preference: JoltPreference = activity.joltPreference()
                    if (tab.id == preference.prefs.getInt("DEFAULT_TAB", preference.defaultTabValue)) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
                val dialog = DefaultTabDialog(activity, enabledTabs, selectedIndex)
                val builder = lf.b_2(activity, R.style.MaterialAlertDialog_rounded)
                builder.a.m = false
                dialog.invoke(builder)
                builder.create().show()
            } else if (item.id == 1) {
                val styles: ArrayList<TabStyle> = TabStyleProvider.getStyles(activity)
                var index = 0
                for (style in styles) {
                    val preference: JoltPreference = activity.joltPreference()
                    if (style.id == preference.prefs.getInt("TAB_STYLE", preference.tabStyleValue)) {
                        selectedIndex = index
                        break
                    }
                    index++
                }
                val dialog = TabStyleDialog(activity, styles, selectedIndex)
                val builder = lf.b_2(activity, R.style.MaterialAlertDialog_rounded)
                builder.a.m = false
                dialog.invoke(builder)
                builder.create().show()
            }
            Unit
        }

        // kind 4 (a number's call history arriving) is CallHistory's observer lambda now
        else -> throw IllegalArgumentException("RepoDispatchFunction kind " + kind)
    }
}
