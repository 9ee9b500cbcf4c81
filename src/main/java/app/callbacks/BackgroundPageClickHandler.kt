/*
 * Handles the choice made in a BackgroundOptionSheet for one category and image. ForAll applies
 * the call configuration at once with the stored name and path. Any other target logs
 * ASSIGNED_CONTACT_PICKER and launches the page's mediaPickerLauncher with no input.
 */
package app.callbacks

import app.ui.fragment.AnalyticsEvent
import utils.logEvent
import app.ui.sheets.BackgroundOptionSheet
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage

class BackgroundPageClickHandler(
    private val page: BackgroundPage,
    private val categoryName: String,
    private val imagePath: String,
) {
    fun onClicked(clicked: BackgroundOptionSheet.ReferralTarget) {
        if (clicked is BackgroundOptionSheet.ReferralTarget.ForAll) {
            this.page.applyCallConfig(this.categoryName, this.imagePath)
        } else {
            logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKER", 1))
            this.page.mediaPickerLauncher.launch(null)
        }
    }
}
