package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import android.view.Menu
import ads3.FullScreenAdManager
import app.ui.listeners.CustomizeBackgroundToggle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import androidx.appcompat.widget.Toolbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreen
import ui.base.BaseActivity

// The drawer's "Customize call screen": the hub that hosts CustomizeCallScreen (the preview of the saved call screen
// and the tiles that open the answering-style, layout and background choosers).
class CustomizeCallScreenPage : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customize_call_screen_page)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.customize_call_screen))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.customize_fragment, CustomizeCallScreen(), "customize_call_screen")
                .commit()
        }
    }

    fun prefs(): JoltPreference = settings

    fun adManager(): FullScreenAdManager = googleAdManager

    // The toolbar's background switch: on confirmation CustomizeBackgroundToggle turns the call screen's custom
    // background (BACKGROUND_ENABLED) off or on
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(0, R.id.background_enabled, 0, R.string.custom_background).setCheckable(true)
            .setChecked(settings.isBackgroundEnabled()).setOnMenuItemClickListener {
                MaterialAlertDialogBuilder(this, R.style.MaterialAlertDialog_rounded)
                    .setMessage(if (settings.isBackgroundEnabled()) R.string.disable_background else R.string.enable_background)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok) { dialog, _ -> CustomizeBackgroundToggle(this).invoke(dialog); invalidateOptionsMenu() }
                    .show()
                true
            }
        return true
    }
}
