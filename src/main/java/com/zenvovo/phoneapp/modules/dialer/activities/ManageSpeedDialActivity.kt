/*
 * Lists speed-dial keys from preferences and lets the user assign a contact number to a key.
 * Tapping a row stores that key's series in selectedSeries and opens the system contact picker.
 * The picked URI goes through a Dexter READ_CONTACTS check to ContactPermissionListener, which
 * calls back into chooseNumber. chooseNumber either saves the only number directly or shows a
 * dialog of numbers. saveSpeedDial reads selectedSeries after this round trip, so it must be set
 * before the picker launches.
 */
package com.zenvovo.phoneapp.modules.dialer.activities

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.SpeedDial
import com.karumi.dexter.Dexter
import app.ui.adapter.SpeedDialAdapter
import bindings.ManageSpeedDialBinding
import app.util.DialogAction
import app.util.EdgeToEdge
import utils.showToast
import ui.BaseDialerActivity
import app.dialer.listeners.SpeedDialNumberClickListener

class ManageSpeedDialActivity : BaseDialerActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ManageSpeedDialBinding.inflate(layoutInflater) }
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) { SpeedDialAdapter(this, DialogAction { pickContactFor(it.series) }) }
    /**
     * Registered as a field initialiser because the Activity Result API requires registration
     * before the activity is started; onSameThread runs the listener on the thread that calls
     * check.
     */
    val contactPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
            Dexter.withContext(this).withPermission("android.permission.READ_CONTACTS")
                .withListener(ContactPermissionListener(uri, this)).onSameThread().check()
        }
    var speedDialList = listOf<SpeedDial>()
    /**
     * Stays -1 until a row is tapped.
     */
    var selectedSeries = -1

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.run {
            setContentView(root)
            setupToolbar(toolbarBinding.toolbar, getString(R.string.manage_speed_dial))
            EdgeToEdge.applyEdgeToEdge(root)
            recyclerView.layoutManager = LinearLayoutManager(this@ManageSpeedDialActivity)
            recyclerView.adapter = adapter
        }
        refreshList()
    }

    // A key's row tapped: the contact picker chooses the contact whose number the key calls
    private fun pickContactFor(series: Int) {
        selectedSeries = series
        contactPickerLauncher.launch(null)
    }

    fun chooseNumber(contacts: AssignedContacts) {
        if (contacts.contactNumbers().isEmpty()) {
            showToast(getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }
        // Example: a contact with exactly one number saves at once; one with two numbers gets a
        // dialog listing both.
        if (contacts.contactNumbers().size == 1) {
            saveSpeedDial(contacts.contact_name, contacts.contactNumbers().first())
            return
        }
        val numList: Array<String> = contacts.contactNumbers().map { it }.toTypedArray()
        // The dialog cannot be dismissed from outside, and SpeedDialNumberClickListener receives
        // the same array the dialog shows.
        this.showAlertDialogTwoButtons(R.style.MaterialAlertDialog_rounded,
            canCancelable = false,
            title = getString(R.string.call),
            items = numList,
            itemClickListener = SpeedDialNumberClickListener(this, contacts, numList),
            btn1Text = getString(R.string.lbl_cancel),
            btn1Listener = { },
            btn2Text = null,
            btn2Listener = {})
    }

    fun refreshList() {
        speedDialList = preferences.getSpeedDials()
        adapter.submitList(speedDialList)
    }

    fun saveSpeedDial(name: String, number: String) {
        // Reads a fresh list from preferences rather than the cached speedDialList, then replaces
        // in place the entry whose series equals selectedSeries, e.g. series 3 becomes
        // SpeedDial(3, name, number).
        preferences.getSpeedDials().let {
            val index = it.indexOfFirst { speedDial -> speedDial.series == selectedSeries }
            it[index] = SpeedDial(selectedSeries, name, number)
            val json = Gson().toJson(it)
            // The whole list is stored as JSON under "speed_dial"; apply updates the in-memory
            // preferences at once, so the refresh right after sees the new value.
            preferences.sharedPreferences.edit().putString("speed_dial", json).apply()
            refreshList()
        }
    }
}
