/*
 * Removes the stored tabs background, then refreshes the button label and preview so they show the
 * cleared state.
 */
package app.settings

import androidx.core.content.edit
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsBackgroundActivity

class ClearBackgroundAction(private val activity: TabsBackgroundActivity)


    : () -> Unit {
        override fun invoke() {
            activity.settings.inner.edit {
                // Passing null to putString removes the key instead of storing an empty value.
                putString("tabs_background", null)
                commit()
            }
            activity.updateButtonLabel()
            activity.updatePreview()
        }
    }
