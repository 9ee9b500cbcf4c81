package com.zenvovo.phoneapp.ui.activities

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.helpers.requestDefaultDialerRole
import app.ui.fragment.AnalyticsEvent
import app.ui.listeners.CategoryTimerTask
import app.ui.sheets.ConfirmBottomSheet
import calls.ContactCallHelper
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import ui.base.BaseActivity
import utils.ViewUtils
import java.util.Timer

// The launcher screen: on the first start it explains the app and asks to become the default phone app (the
// dialer role); a build that was not installed from the store is sent to DownloadFromPlayStoreActivity. Once set
// up, continueSetup() opens the main screen.
class FirstLaunchActivity : BaseActivity(), ConfirmBottomSheet.ConfirmListener {

    private var firstLaunchInjected = false
    private var categoryTimer: Timer? = null
    private var featureIndex = 0

    override fun inject() {
        if (!firstLaunchInjected) {
            firstLaunchInjected = true
            (generatedComponent() as FirstLaunchActivityInjector).injectFirstLaunch(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set up before (default phone app and the intro seen): straight to the main screen
        if (settings.sharedPreferences.getBoolean(PREF_SETUP_DONE, false) && ContactCallHelper.isDefaultDialer(this)) {
            continueSetup()
            return
        }
        setContentView(R.layout.activity_first_launch)
        findViewById<MaterialButton>(R.id.getStarted).setOnClickListener { onGetStarted() }
        onCategoryTimer()
    }

    override fun onStart() {
        super.onStart()
        startCategoryTimer()
    }

    override fun onStop() {
        categoryTimer?.cancel()
        categoryTimer = null
        super.onStop()
    }

    // "Get started": a missing bundled drawable means the app was not installed from the store
    private fun onGetStarted() {
        try {
            AppCompatResources.getDrawable(this, R.drawable.ic_test_icon) ?: throw Resources.NotFoundException()
        } catch (e: Resources.NotFoundException) {
            e.printStackTrace()
            ViewUtils.logEvent(AnalyticsEvent("SIDE_LOADED_APP", 1))
            startActivity(Intent(this, DownloadFromPlayStoreActivity::class.java))
            return
        }
        if (!ContactCallHelper.isDefaultDialer(this)) {
            val sheet = ConfirmBottomSheet()
            sheet.title = getString(R.string.phone_permssion)
            sheet.cancelable = true
            sheet.message = getString(R.string.phone_per_info)
            sheet.linkText = getString(R.string.avatar_disclouser)
            sheet.negativeText = getString(R.string.enable)
            sheet.eventName = "DefaultDialerPermissionDialog"
            sheet.listener = this
            sheet.show(supportFragmentManager, "perm_dialog")
        } else {
            continueSetup()
        }
    }

    // Rotates the app's features shown on the intro every few seconds
    private fun startCategoryTimer() {
        categoryTimer?.cancel()
        categoryTimer = Timer().apply { schedule(CategoryTimerTask(this@FirstLaunchActivity), CATEGORY_PERIOD_MS, CATEGORY_PERIOD_MS) }
    }

    fun onCategoryTimer() {
        val features = resources.getStringArray(R.array.first_launch_features)
        val text = findViewById<TextView>(R.id.featureText) ?: return
        text.text = features[featureIndex % features.size]
        featureIndex++
    }

    // "Enable" in the permission sheet: ask to become the default phone app
    override fun onNegativeClickedClicked() {
        (supportFragmentManager.findFragmentByTag("perm_dialog") as? ConfirmBottomSheet)?.dismiss()
        requestDefaultDialerRole()
    }

    override fun onPositiveClicked() {
        (supportFragmentManager.findFragmentByTag("perm_dialog") as? ConfirmBottomSheet)?.dismiss()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_DEFAULT_DIALER) {
            if (ContactCallHelper.isDefaultDialer(this)) {
                ViewUtils.logEvent(AnalyticsEvent("DEFAULT_DIALER_SET", 1))
                continueSetup()
            } else {
                ViewUtils.showToast(this, getString(R.string.default_dialer_required))
            }
        }
    }

    // Setup done: remember it and open the main screen
    fun continueSetup() {
        settings.sharedPreferences.edit().putBoolean(PREF_SETUP_DONE, true).apply()
        startActivity(Intent(this, DialerActivityv2::class.java))
        finish()
    }

    companion object {
        @JvmField
        val CLASS_INIT = 0
        const val REQUEST_DEFAULT_DIALER = 101
        const val PREF_SETUP_DONE = "FIRST_LAUNCH_DONE"
        private const val CATEGORY_PERIOD_MS = 3000L
    }
}
