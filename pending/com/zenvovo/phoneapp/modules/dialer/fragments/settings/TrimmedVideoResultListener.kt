/*
 * Acts either as a preference change listener that passes flash alert changes to the settings
 * fragment or as an activity-result callback that receives a trimmed video path for a background
 * page. Which role works depends on the target's type, since each method casts it.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import android.net.Uri
import androidx.preference.Preference
import app.callbacks.BackgroundPageClickHandler
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import app.ui.sheets.BackgroundOptionSheet

class TrimmedVideoResultListener(val target: Any) : Preference.OnPreferenceChangeListener, d.b_2<d.a_2> {
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean =
        SettingsFragment.onFlashAlertsChanged(
            target as SettingsFragment,
            preference,
            newValue
        )

    override fun a(result: d.a_2) {
        val page = target as BackgroundPage
        // -1 is RESULT_OK, so any other result or a null intent is ignored; the trimmed_video_path
        // extra goes through Uri.parse and back to a string.
        if (result.a == -1) {
            val data = result.b
            if (data != null) {
                val videoPath = Uri.parse(data.getStringExtra("trimmed_video_path")).toString()
                // When the page asked for options, the video is kept as the pending media, the
                // flag is cleared so this happens once, and an options sheet decides what to do
                // next; otherwise the video becomes the background right away.
                if (page.askForOptions) {
                    page.selectedMedia = videoPath
                    page.selectedMediaType = "MEDIA_VIDEO"
                    page.askForOptions = false
                    val clickHandler = BackgroundPageClickHandler(page, "MEDIA_VIDEO", videoPath)
                    val optionSheet = BackgroundOptionSheet()
                    optionSheet.listener = clickHandler
                    optionSheet.show(page.supportFragmentManager, "intent_options")
                    return
                }
                page.setBackground("MEDIA_VIDEO", videoPath)
            }
        }
    }

}
