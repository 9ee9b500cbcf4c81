/*
 * Receives the result of the Pexels photo picker for AddCategories. Each returned photo is
 * recorded under its imageForCategory key in the category's image details and added to the
 * selected images, and then the image list is rebuilt.
 */
package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker
import com.zenvovo.phoneapp.ui.activities.background.AddCategories

class PexelsResultCallback(
    private val activity: Any,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(res: ActivityResult) {
        val activity = this.activity as AddCategories
        // -1 is Activity.RESULT_OK; any other result code changes nothing and skips
        // populateImages.
        if (res.resultCode == -1) {
            val pexelsPhotos = res.data?.getParcelableArrayListExtra<PexelsPhoto>(PexelPhotoPicker.EXTRA_SELECTED_PHOTOS)
            if (pexelsPhotos != null) {
                for (pexelsPhoto in pexelsPhotos) {
                    val imageForCategory = pexelsPhoto.imageForCategory
                    // Photos with a blank key are skipped so no empty entry reaches the map or the
                    // selection.
                    if (!imageForCategory.isBlank()) {
                        activity.categoryImageDetails.pexelsPhotos[imageForCategory] = pexelsPhoto
                        activity.selectedImages.add(imageForCategory)
                    }
                }
            }
            activity.populateImages()
        }
    }
}
