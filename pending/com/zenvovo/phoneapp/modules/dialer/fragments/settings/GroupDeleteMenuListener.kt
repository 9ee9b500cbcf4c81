/*
 * Sends a preference click to the appearance screen's theme chooser, and on a toolbar menu click
 * gathers the selected group contacts and opens a rounded confirmation dialog filled in by
 * DialogConfigAction. Both paths cast the held fragment, so each listener has to be attached with
 * the matching fragment type.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import app.dialer.groupactions.DialogConfigAction
import com.zenvovo.phoneapp.modules.dialer.models.Contact

class GroupDeleteMenuListener(val fragment: Fragment) : Preference.OnPreferenceClickListener, Toolbar.OnMenuItemClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean =
        AppearanceFragment.openThemeChooser((fragment as AppearanceFragment), preference)

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val groupFragment = fragment as GroupDetailFragment
        // The dialog opens only for the deleteSelected item when at least one row is selected; in
        // every other case nothing happens, but the click is still reported as handled.
        if (item.itemId == R.id.deleteSelected && groupFragment.adapter.selectedCount() > 0) {
            val positionArray: ArrayList<Contact> = arrayListOf()
            val sparseArray = groupFragment.adapter.selectedItems
            val sparseArraySize = sparseArray.size()
            // Walks the selection map by index, where keys are contact ids and values are flags,
            // so an entry set to false is skipped and an id with no matching contact in the list
            // is dropped instead of failing.
            for (pos in 0 until sparseArraySize) {
                val id = sparseArray.keyAt(pos)
                val isItemSelected = sparseArray.valueAt(pos)
                if (isItemSelected) {
                    val contact = groupFragment.contacts.firstOrNull { it.id == id }
                    contact?.let {
                        positionArray.add(it)
                    }
                }
            }
            val context = groupFragment.requireContext()
            // DialogConfigAction with code 0 gets the collected contacts and fills in the builder
            // before the dialog is created and shown.
            val dialogConfig = DialogConfigAction(0, groupFragment, positionArray)
            val builder = lf.b_2(context, R.style.MaterialAlertDialog_rounded)
            builder.a.m = false
            dialogConfig.invoke(builder)
            builder.create().show()
        }
        return true
    }
}
