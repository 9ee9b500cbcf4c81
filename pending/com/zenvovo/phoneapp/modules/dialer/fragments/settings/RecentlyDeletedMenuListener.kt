package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.preference.Preference

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity

import actions.RestoreCallsDialog
import app.dialer.groupactions.MultiActionDialog

class RecentlyDeletedMenuListener(val owner: Any) : Preference.OnPreferenceChangeListener, Toolbar.OnMenuItemClickListener {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean { val configurationFragment = owner as ConfigurationFragment; return ConfigurationFragment.handlePreferenceChange(configurationFragment, preference, newValue) }
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val recentlyDeletedActivity = owner as RecentlyDeletedActivity
        val itemId = item.itemId
        if (itemId != R.id.delete_deleted_permanently) {
            if (itemId != R.id.restore_deleted) {
                return false
            }
            val list = recentlyDeletedActivity.recentAdapter.getSelectedItems()
            if (!list.isEmpty()) {
                val dialogContent = RestoreCallsDialog(recentlyDeletedActivity, list)
                val builder = lf.b_2(recentlyDeletedActivity, R.style.MaterialAlertDialog_rounded)
                builder.a.m = false
                dialogContent.invoke(builder)
                builder.create().show()
                return true
            }
        } else {
            val list = recentlyDeletedActivity.recentAdapter.getSelectedItems()
            if (!list.isEmpty()) {
                val dialogContent = MultiActionDialog(2, recentlyDeletedActivity, list)
                val builder = lf.b_2(recentlyDeletedActivity, R.style.MaterialAlertDialog_rounded)
                builder.a.m = false
                dialogContent.invoke(builder)
                builder.create().show()
                return true
            }
        }
        return true
    }
}
