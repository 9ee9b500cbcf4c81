/*
 * Handles video adapter events. A selection change refreshes the done button. Reaching the limit
 * shows a snackbar with maxVideos plus haptic feedback. A position tap opens the full-screen
 * viewer on the tapped item.
 */
package app.pexels.picker

import android.content.Intent
import android.view.HapticFeedbackConstants
import app.ui.adapter.VideoCategoryAdapter
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker

class VideoClickHandler(
    private val picker: PexelVideoPicker
) {
    fun onItemClicked(clicked: VideoCategoryAdapter.VideoAction) {
        when (clicked) {
            is VideoCategoryAdapter.VideoAction.SelectionChanged -> {
                picker.updateDoneButton()
            }
            is VideoCategoryAdapter.VideoAction.SelectionLimitReached -> {
                picker.showSimpleSnackbar(picker.getString(R.string.video_select_limit, picker.maxVideos))
                picker.window.decorView.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
            is VideoCategoryAdapter.VideoAction.PositionAction -> {
                // Links are read from selectedVideos at tap time. A null link becomes an empty
                // string, so each index still matches the tapped position.
                val links = ArrayList<String>()
                links.addAll(picker.selectedVideos.map { it.videoForCategory.link ?: "" })

                Intent().setClassName(picker, "com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer").apply {
                    putExtra("CAT_NAME", picker.categoryName)
                    // Video links are sent under the same images key that the viewer uses for
                    // photos.
                    putExtra("images", links)
                    putExtra("start_position", clicked.position)
                    putExtra("should_center_crop", true)
                }.also(picker::startActivity)
            }
        }
    }
}
