package com.zenvovo.phoneapp.customize

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.MySettingsActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.ContactAvatarActivity
import com.zenvovo.phoneapp.ui.activities.AppIconActivity
import android.content.ComponentName
import android.content.pm.PackageManager
import android.widget.RadioButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppearanceTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Settings → Appearance → the preference [key]: the activity it starts
    private fun <T : android.app.Activity> openFromAppearance(key: String, type: Class<T>): T {
        val settings = Robolectric.buildActivity(MySettingsActivity::class.java).setup().get().also { idle() }
        fun page() = settings.supportFragmentManager.findFragmentById(R.id.settings_container) as PreferenceFragmentCompat
        page().findPreference<Preference>("appearance")!!.performClick()
        idle()
        page().findPreference<Preference>(key)!!.performClick()
        idle()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    // Whether the first preview avatar fills its corner (the square "Pattern") rather than drawing a round tile
    private fun ContactAvatarActivity.previewAvatarFillsCorner(): Boolean {
        val picture = binding.previewContainer.getChildAt(0).findViewById<ImageView>(R.id.picture1)
            ?: binding.previewContainer.getChildAt(0).findViewById(R.id.picture)
        return Color.alpha((picture.drawable as BitmapDrawable).bitmap.getPixel(0, 0)) == 255
    }

    // Settings → Appearance → Contact avatar → Pattern: saved, the avatars are drawn in it, and leaving asks to restart
    @Test
    fun theChosenAvatarStyleIsSavedAndAvatarsAreDrawnInIt() {
        val chooser = openFromAppearance("contact_avatar", ContactAvatarActivity::class.java)
        assertFalse(chooser.previewAvatarFillsCorner())
        val list = chooser.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.desc).text == "Pattern" }.performClick()
        idle()
        assertEquals("Pattern", prefs.getString("contact_avatar", null))
        assertTrue(chooser.previewAvatarFillsCorner())

        chooser.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(app.getString(R.string.app_restart_required),
            (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        assertFalse(chooser.isFinishing)
    }

    // Leaving the chooser without choosing keeps the saved style and closes it without asking
    @Test
    fun leavingTheAvatarChooserWithoutChoosingKeepsTheOldStyle() {
        prefs.edit().putString("contact_avatar", "Expressive").commit()
        val chooser = openFromAppearance("contact_avatar", ContactAvatarActivity::class.java)
        chooser.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(chooser.isFinishing)
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Expressive", prefs.getString("contact_avatar", null))
    }

    // Settings → Appearance → App icon → the second icon: its launcher alias is enabled, the others disabled
    @Test
    fun theChosenAppIconIsTheLauncherAliasEnabled() {
        val chooser = openFromAppearance("app_icon", AppIconActivity::class.java)
        val list = chooser.findViewById<RecyclerView>(R.id.list).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertTrue(list.getChildAt(0).findViewById<RadioButton>(R.id.radioButton).isChecked)
        list.getChildAt(1).performClick()
        idle()
        fun state(alias: String) = app.packageManager.getComponentEnabledSetting(ComponentName(app, "com.zenvovo.phoneapp.$alias"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("AppIconDark"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("AppIconDefault"))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("AppIconClassic"))
        val reopened = Robolectric.buildActivity(AppIconActivity::class.java).setup().get().findViewById<RecyclerView>(R.id.list)
        reopened.measure(0, 0); reopened.layout(0, 0, 1080, 2000)
        assertTrue(reopened.getChildAt(1).findViewById<RadioButton>(R.id.radioButton).isChecked)
        assertFalse(reopened.getChildAt(0).findViewById<RadioButton>(R.id.radioButton).isChecked)
    }
}
