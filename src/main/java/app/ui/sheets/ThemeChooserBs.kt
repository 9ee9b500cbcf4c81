/*
 * Shows three theme options plus cancel. Tapping an option applies it app-wide and stores it, and
 * the sheet stays open. The values 1, 2 and -1 are AppCompatDelegate's light, dark and
 * follow-system night modes. They are used both for the click handlers and for the tick marks,
 * which refreshThemeSelection derives from DhunUtil.getSavedThemeMode. Screen views are logged on
 * every resume, and each theme change logs a general event plus one for the chosen mode.
 */
package app.ui.sheets

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ThemeChooserBinding
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.utilities.DhunUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.appcompat.app.AppCompatDelegate
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import utils.getPrefs
import utils.setVisible

/**
 * Theme picker rendered as a bottom sheet. Tapping an option applies and stores the theme mode.
 *
 * "Follow system" is only offered on Android 10 and above.
 */
@AndroidEntryPoint
class ThemeChooserBs : InjectedFragmentFive() {

    @Inject lateinit var dhunUtil: DhunUtil

    private lateinit var binding: ThemeChooserBinding

    /**
     * Each tick is visible only when the saved mode equals its value; any other saved value leaves
     * all three ticks hidden.
     */
    private fun refreshThemeSelection() {
        val isAtLeastQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        binding.followSystem.setVisible(isAtLeastQ)
        val saved = DhunUtil.getSavedThemeMode()
        binding.lightSelected.setVisible(saved == 1)
        binding.darkSelected.setVisible(saved == 2)
        binding.systemSelected.setVisible(saved == -1)
    }

    /**
     * setDefaultNightMode takes effect across the app immediately, before the choice is stored.
     */
    private fun applyTheme(mode: Int) {
        AppCompatDelegate.setDefaultNightMode(mode)
        // Persist the chosen mode.
        AppClass.instance?.getPrefs()?.edit()?.putInt("theme_applied", mode)?.apply()
        ViewUtils.logEvent(AnalyticsEvent("THEME_UPDATED", 1))
        val eventName = when (mode) {
            1 -> "THEME_LIGHT"
            2 -> "THEME_DARK"
            -1 -> "THEME_SYSTEM"
            else -> ""
        }
        // The second event names the specific mode chosen, after the general update event.
        ViewUtils.logEvent(AnalyticsEvent(eventName, 1))
        // Refreshes the ticks in place; the sheet is not dismissed, so the user sees the new
        // selection.
        refreshThemeSelection()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.bs_theme_chooser, null, false)

        val cancel = R.id.cancel
        val cancelView = view.findViewById<LinearLayout>(cancel) ?: missing(view, cancel)

        val darkSelected = R.id.darkSelected
        val darkSelectedView = view.findViewById<ImageView>(darkSelected) ?: missing(view, darkSelected)

        val darkTheme = R.id.darkTheme
        val darkThemeView = view.findViewById<LinearLayout>(darkTheme) ?: missing(view, darkTheme)

        val followSystem = R.id.followSystem
        val followSystemView = view.findViewById<LinearLayout>(followSystem) ?: missing(view, followSystem)

        val lightSelected = R.id.lightSelected
        val lightSelectedView = view.findViewById<ImageView>(lightSelected) ?: missing(view, lightSelected)

        val lightTheme = R.id.lightTheme
        val lightThemeView = view.findViewById<LinearLayout>(lightTheme) ?: missing(view, lightTheme)

        val systemSelected = R.id.systemSelected
        val systemSelectedView = view.findViewById<ImageView>(systemSelected) ?: missing(view, systemSelected)

        val tl = R.id.tl
        val tlView = view.findViewById<TextView>(tl) ?: missing(view, tl)

        // The root must be a LinearLayout for this cast to succeed.
        binding = ThemeChooserBinding(
            view as LinearLayout,
            cancel = cancelView,
            darkSelected = darkSelectedView,
            darkTheme = darkThemeView,
            followSystem = followSystemView,
            lightSelected = lightSelectedView,
            lightTheme = lightThemeView,
            systemSelected = systemSelectedView,
        )

        return view
    }

    /**
     * Never returns, so every elvis lookup above yields a non-null view or fails with the missing
     * resource's name.
     */
    private fun missing(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Logs on every resume, not only the first display.
     */
    override fun onResume() {
        super.onResume()
        ViewUtils.logEvent(ContactSourcesSaver(javaClass.simpleName, javaClass.simpleName))
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ticks are set before the listeners are attached, so the current mode shows as soon as
        // the view appears.
        refreshThemeSelection()
        binding.cancel.setOnClickListener { dismiss() }
        binding.lightTheme.setOnClickListener { applyTheme(1) }
        binding.darkTheme.setOnClickListener { applyTheme(2) }
        // This row is hidden below Android 10, so this handler only fires on devices where
        // follow-system is offered.
        binding.followSystem.setOnClickListener { applyTheme(-1) }
    }
}
