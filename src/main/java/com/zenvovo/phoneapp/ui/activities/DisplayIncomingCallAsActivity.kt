package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioButton
import app.ui.fragment.AnalyticsEvent
import app.ui.listeners.BannerFullScreenCheckListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import ui.base.BaseActivity
import utils.ViewUtils

/**
 * Settings' "Display incoming call as" (opened from the settings' "pref_display_incoming_call_as"): full screen (the
 * call screen opens) or banner (while the phone is in use the call shows as the call notification's heads-up banner,
 * with answer and decline), and whether answering from the banner opens the call screen.
 */
class DisplayIncomingCallAsActivity : BaseActivity() {

    private lateinit var fullScreenCheck: RadioButton
    private lateinit var bannerCheck: RadioButton
    private lateinit var bannerFullScreenSwitch: CompoundButton

    fun prefs(): JoltPreference = settings

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_incoming_call_as)
        title = getString(R.string.display_incoming_call_as)
        fullScreenCheck = findViewById(R.id.fullScreenCheck)
        bannerCheck = findViewById(R.id.bannerCheck)
        bannerFullScreenSwitch = findViewById(R.id.bannerFullScreenSwitch)

        // The full-screen choice (ClickActionListener's branch 0) and the banner choice (MultiActionClickListener's
        // and ActionClickListener2's branch 0)
        val fullScreen = View.OnClickListener { setCallStyle("DISPLAY_FULL_SCREEN") }
        val banner = View.OnClickListener { setCallStyle("DISPLAY_BANNER") }
        findViewById<View>(R.id.fullScreenLayout).setOnClickListener(fullScreen)
        fullScreenCheck.setOnClickListener(fullScreen)
        findViewById<View>(R.id.bannerLayout).setOnClickListener(banner)
        bannerCheck.setOnClickListener(banner)

        bannerFullScreenSwitch.isChecked = settings.isFullScreenAfterBannerAnswer()
        bannerFullScreenSwitch.setOnCheckedChangeListener(BannerFullScreenCheckListener(this))
        showCallStyle(settings.getIncomingCallDisplay())
    }

    /** Saves how an incoming call is shown ("DISPLAY_FULL_SCREEN" or "DISPLAY_BANNER") and marks the choice. */
    fun setCallStyle(style: String) {
        ViewUtils.logEvent(AnalyticsEvent(style, 1))
        settings.setIncomingCallDisplay(style)
        showCallStyle(style)
    }

    private fun showCallStyle(style: String) {
        val banner = style == "DISPLAY_BANNER"
        bannerCheck.isChecked = banner
        fullScreenCheck.isChecked = !banner
        bannerFullScreenSwitch.isEnabled = banner
    }
}
