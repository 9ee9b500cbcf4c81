/*
 * Turns an asynchronous result into UI or data updates, choosing the work by kind. Both target and
 * input are cast without checks, so callers must pair each kind with the matching types, or the
 * cast throws ClassCastException. Kind 0 hands a group's assigned ringtone, or the global
 * call-screen config, to a GroupDetailFragment. Kind 1 adds one cursor row to a SparseArray. Any
 * other kind rebuilds the call history list of a ContactCallHistory.
 */
package app.dialer.groupactions

import android.content.DialogInterface
import android.database.Cursor
import android.util.SparseArray
import androidx.datastore.preferences.protobuf.e_2
import app.cache.CallScreenHelper
import settings.SettingsUtils
import preferences.putPreference
import app.adapters.RecentCallsAdapter
import app.calls.ui.ContactRemoveClickListener
import biz.obretia.callingtunes.modules.dialer.activities.ContactCallHistory
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import models.ContactInfo
import collections.CollectionUtils2
import utils.ViewUtils
import extensions.getIntValue
import extensions.getStringValue
import listeners.HeaderObserver
import decorations.HeaderItemDecoration

class ResultCallback(
    val target: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                // The fragment keeps the raw result, which may be null, even when the values
                // passed on come from the global config.
                val fragment = target as GroupDetailFragment
                val assigned = input as AssignedContacts?
                fragment.assignedContacts = assigned
                // A missing assignment or an empty type falls back to CallScreenHelper's config.
                if (assigned == null || assigned.type.isEmpty()) {
                    val ringtone = CallScreenHelper.callConfig.getConfig()
                    fragment.handleAction(
                        ringtone.type,
                        ringtone.categoryName,
                        ringtone.mediaType,
                        ringtone.mediaPath,
                    )
                } else {
                    fragment.handleAction(
                        assigned.type,
                        assigned.categoryName,
                        assigned.mediaType,
                        assigned.mediaPath,
                    )
                }
            }
            1 -> {
                val contactSources = target as SparseArray<ContactInfo>
                val cursor = input as Cursor
                val id = cursor.getIntValue("raw_contact_id")
                val name = cursor.getStringValue("data1")
                val photoUri = cursor.getStringValue("data4")
                // A row with both name and photo empty is skipped. A repeated raw_contact_id
                // replaces the earlier entry, since SparseArray.put overwrites by key.
                if (name.isNotEmpty() || photoUri.isNotEmpty())
                    contactSources.put(id, ContactInfo(name, photoUri))
            }
            // kind 2 (turning voicemail and auto redial off) is inline in VoicemailToggleListener
            else -> {
                // This branch runs for every kind other than 0 and 1.
                val activity = target as ContactCallHistory
                val list = input as ArrayList<*>?
                val clickListener = ContactRemoveClickListener(activity)
                // Each call builds a new adapter, stored on the activity, rather than reusing the
                // old one.
                val recentsAdapter = RecentCallsAdapter(activity, false, clickListener)
                    .also { activity.adapter = it }
                activity.binding.recyclerView.adapter = recentsAdapter
                // A null input list is submitted as null.
                recentsAdapter.submitList(
                    if (list != null) CollectionUtils2.toList(list) else null,
                )
                while (activity.binding.recyclerView.itemDecorationCount > 0)
                    activity.binding.recyclerView.e0()
                val decoration = HeaderItemDecoration(recentsAdapter)
                activity.binding.recyclerView.addItemDecoration(decoration)
                // The observer holds the same decoration that was just added to the view.
                recentsAdapter.registerAdapterDataObserver(HeaderObserver(decoration))
            }
        }
    }

}
