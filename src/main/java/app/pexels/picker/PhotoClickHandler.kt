/*
 * Reacts to events from the photo adapter. A selection change refreshes the picker's done button.
 * Reaching the limit shows a snackbar that includes maxPhotos and gives a haptic pulse. A tap
 * opens the full-screen viewer on the tapped photo. The photos list is fixed at construction, so
 * the viewer gets the list as it was when this handler was created.
 */
package app.pexels.picker

import android.content.Intent
import android.view.HapticFeedbackConstants
import app.ui.adapter.PexelPhotoAdapter
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker

class PhotoClickHandler(
    private val picker: PexelPhotoPicker,
    private val photos: List<PexelsPhoto>
) {
    fun onItemClicked(clicked: PexelPhotoAdapter.PhotoClickEvent) {
        when (clicked) {
            is PexelPhotoAdapter.PhotoClickEvent.SelectionChanged -> {
                picker.updateDoneButton()
            }
            is PexelPhotoAdapter.PhotoClickEvent.SelectionLimitReached -> {
                picker.showSimpleSnackbar(picker.getString(R.string.image_select_limit, picker.maxPhotos))
                // FLAG_IGNORE_GLOBAL_SETTING makes the feedback play even when the system haptic
                // setting is off.
                picker.window.decorView.performHapticFeedback(
                    HapticFeedbackConstants.LONG_PRESS,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
                )
            }
            is PexelPhotoAdapter.PhotoClickEvent.IntId -> {
                // The full-screen viewer (ui/activities/background/FullscreenImageViewer)
                Intent().setClassName(picker, "com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer").apply {
                    // The viewer is addressed by a class-name string, so these extra keys must
                    // match what that activity reads. start_position indexes the images list built
                    // from photos.
                    putExtra("CAT_NAME", picker.categoryName)
                    putExtra(
                        "images",
                        ArrayList(photos.map { it.imageForCategory })
                    )
                    putExtra("start_position", clicked.position)
                    putExtra("should_center_crop", true)
                }.also(picker::startActivity)
            }
        }
    }
}
