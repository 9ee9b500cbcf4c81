/*
 * Base activity that injects shared helpers, applies the saved night mode, theme and font on
 * creation, and offers helpers for toolbars, a pro upsell dialog and full-screen ads. onCreate
 * runs the app initializer, creates the Glide request manager, logs a screen event and then
 * applies the theme, so subclasses must call super.onCreate before using glideApp. Ad loading is
 * signalled through an optional progress bar with id progressBar: the ad callback shows it when
 * loading starts and hides it when the ad is shown or fails, and onDestroy hides it too. Font
 * changes are saved, broadcast locally and logged.
 */
package ui.base

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.updateFont
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import dagger.hilt.android.AndroidEntryPoint
import app.ui.fragment.AnalyticsEvent
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import ads3.FullScreenAdManager
import app.dialer.accounts.blackThemes
import app.dialer.accounts.lightThemes
import javax.inject.Inject
import utils.isActivityGone
import utils.isBlackThemeEnabled
import utils.isDarkMode
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.backup2.AppInitializer
import app.ui.sheets.GoProDialogFragment

@AndroidEntryPoint
open class BaseActivity : HiltBaseActivity() {
    @Inject
    lateinit var dhunUtil: DhunUtil
    @Inject
    lateinit var settings: JoltPreference
    /**
     * Not injected; it is assigned in onCreate, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glideApp: RequestManager
    @Inject
    lateinit var joltConfig: JoltHelpers
    @Inject
    lateinit var googleAdManager: FullScreenAdManager

    var alertDialog: AlertDialog? = null

    /**
     * Uses the runtime subclass's simple name, so each screen logs under its own class name.
     */
    private val logTag = javaClass.simpleName

    fun setupToolbar(
        toolbar: Toolbar,
        title: String = "",
        icon: Int = R.drawable.arrow_back_fill,
        enableNavigation: Boolean = true,
    ) {
        // The title is always set, but the toolbar only becomes the support action bar with an up
        // icon when enableNavigation is true.
        toolbar.title = title
        if (enableNavigation) {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeAsUpIndicator(icon)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    fun exitWithMessage(message: String) {
        // When the activity is already gone, there is no toast and no finish call.
        if (isActivityGone(this)) return
        ViewUtils.showToast(this, message)
        finish()
    }

    fun hideProgressBar() {
        // Layouts without a progressBar view make this a no-op.
        ViewUtils.hide(findViewById<ProgressBar>(R.id.progressBar) ?: return)
    }

    /**
     * Makes the progress bar visible; the ad callback's onLoadStarted uses it as the loading
     * indicator.
     */
    fun showFullScreenAdFailure() {
        try {
            // Runs on the UI thread so it can be called from ad callbacks on any thread.
            this.runOnUiThread {
                ViewUtils.show(findViewById<ProgressBar>(R.id.progressBar) ?: return@runOnUiThread)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.INSTANCE.ensureInitialized()
        glideApp = Glide.with(this)
        // Logging various screen events
        ViewUtils.logEvent(ContactSourcesSaver(logTag, logTag))
        // Runs last, after the injected settings are available, because it reads the account id
        // and the saved font.
        applyAppTheme()
    }

    override fun onDestroy() {
        // Hides the spinner before the base class tears the activity down.
        hideAdLoading()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Finishing on the home button still falls through to super, whose result is returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showProDialog(title: Int, message: Int?) {
        val stringId = this.getString(title)
        // A null message id becomes an empty string rather than a lookup.
        val messageId = message?.let { this.getString(it) } ?: ""
        GoProDialogFragment().apply {
            this.description = stringId
            this.message = messageId
            show(supportFragmentManager, "getProDialog")
        }
    }

    fun hideAdLoading() {
        try {
            runOnUiThread {
                ViewUtils.hide(findViewById<ProgressBar>(R.id.progressBar) ?: return@runOnUiThread)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the ad lifecycle onto the progress bar: loading start shows it, shown or failed hides
     * it, and dismissal does nothing.
     */
    fun showFullScreenAd(adUnitId: String, fullScreenType: String) {
        // Callback implementation
        val callback = object : FullScreenAdManager.FullScreenAdCallback {
            override fun onLoadStarted() {
                showFullScreenAdFailure()
            }
            override fun onDismissed() {}

            override fun onFailed(error: String) {
                hideAdLoading()
                ViewUtils.logDebug("loadAndShowAd : $error")
            }

            override fun onShown() {
                hideAdLoading()
            }
        }

        googleAdManager.showOrLoadFullScreenAd(adUnitId, fullScreenType, this, callback, this)
    }

    fun loadFullScreenAdWithDelay(adUnit: String) {
        // Runs in lifecycleScope, so destroying the activity during the one-second wait cancels
        // it; the resulting CancellationException is an Exception and is caught and printed here.
        lifecycleScope.launch {
            try {
                delay(1000)
                showFullScreenAd(adUnit, "FS_AD_CUSTOMIZATION_SCREEN")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sets both bar colours from colour resources. A null view skips only the insets step, which
     * selects light status-bar icons.
     */
    fun applySystemBarStyle(
        v: View?,
        statusBarColor: Int = R.color.Translucent_black_20,
        navBarColor: Int = R.color.black,
    ) {
        try {
            window.statusBarColor = getColor(statusBarColor)
            window.navigationBarColor = getColor(navBarColor)
            v ?: return
            val insetsController = WindowCompat.getInsetsController(window, v)
            insetsController.isAppearanceLightStatusBars = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun applyAppTheme() {
        // The night mode is process-wide and is set before choosing the dark or light theme
        // variant.
        AppCompatDelegate.setDefaultNightMode(DhunUtil.getSavedThemeMode())
        if (isDarkMode && isBlackThemeEnabled(this)) {
            // The theme is looked up by settings.accountId.value, so each account id maps to its
            // own style.
            setTheme(blackThemes[settings.accountId.value])
        } else {
            setTheme(lightThemes[settings.accountId.value])
        }
        // force is false here, so preferences are written only when updateFont returns a font
        // different from the saved one.
        setAppFont(settings.appFont, false)
    }

    fun setAppFont(font: String, force: Boolean) {
        val newFont = updateFont(this, font)
        // With saved font "A", a result of "A" returns here unless force is set; a result of "B"
        // continues and stores "B".
        if (!(force || newFont != font)) return
        val preference = settings
        val editor = preference.inner.edit()
        editor.putString("APP_FONT", newFont)
        // commit writes synchronously, so receivers of the broadcast below read the new value.
        editor.commit()
        ViewUtils.getLocalBroadcastManager(preference.context).sendBroadcast(
            Intent("CONFIGURATION_UPDATED").putExtra("CU_TYPE", "CU_FONT")
        )
        ViewUtils.logEvent(AnalyticsEvent("font_updated", 1))
        // The event name embeds the font, so a font "B" logs "font_updated_B".
        ViewUtils.logEvent(AnalyticsEvent("font_updated_$newFont", 1))
        editor.apply()
    }
}
