/*
 * Applies the filter dialog when it is confirmed: every unchecked source joins the ignored set,
 * and the numbers-only choice is saved. Each preference is written only when it differs from what
 * is stored. The controller's callback runs after each write, so it can run twice. The dialog is
 * dismissed last.
 */
package app.filter

import android.content.DialogInterface
import app.adapters.ContactSourceAdapter
import models.ContactSource

class FilterConfirmListener(private val owner: ContactFilterController) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val callback = owner.callback
        val sharedPrefs = owner.prefs.inner
        val adapter = owner.sourcesProvider.value.filterContactSourcesList.adapter
        val sourcesAdapter = adapter as ContactSourceAdapter
        val selectedSources = ArrayList<ContactSource>()
        for (source in sourcesAdapter.sources) {
            // A source counts as checked when its hashCode is among the adapter's selectedIds; for
            // example, with sources A, B and C and only A checked, B and C become ignored.
            if (sourcesAdapter.selectedIds.contains(source.hashCode())) {
                selectedSources.add(source)
            }
        }
        // Every source left unchecked is stored as ignored
        val ignoredSources = ArrayList<ContactSource>()
        for (source in owner.contacts) {
            if (!selectedSources.contains(source)) {
                ignoredSources.add(source)
            }
        }
        val ignoredKeys = ArrayList<String>()
        for (source in ignoredSources) {
            // Every smt_private source is stored under its type rather than its key, so several of
            // them collapse into one entry of the set.
            val key = if (source.type == "smt_private") {
                "smt_private"
            } else {
                source.key
            }
            ignoredKeys.add(key)
        }
        val set = ignoredKeys.toHashSet()
        // Comparing whole sets means neither the order of the keys nor duplicate keys causes a
        // rewrite.
        if (owner.contactHelper.getIgnoredContactSources() != set) {
            sharedPrefs.edit().remove("ignored_contact_sources_2").putStringSet("ignored_contact_sources_2", set).apply()
            callback.invoke()
        }
        if (owner.onlyWithNumbers != sharedPrefs.getBoolean("ONLY_CONTACTS_WITH_NUMBERS", true)) {
            val onlyNumbers = owner.onlyWithNumbers
            val editor = sharedPrefs.edit()
            editor.putBoolean("ONLY_CONTACTS_WITH_NUMBERS", onlyNumbers)
            editor.commit()
            editor.apply()
            callback.invoke()
        }
        owner.alertDialog?.dismiss()
    }


}
