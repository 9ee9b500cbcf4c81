package app.callbacks

import androidx.datastore.preferences.protobuf.e_2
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
            e_2.c("ASSIGNED_CONTACT_PICKER")
            this.page.mediaPickerLauncher.launch(null)
        }
    }
}
