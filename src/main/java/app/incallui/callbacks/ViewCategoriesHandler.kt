/*
 * Receives a photo-picking result for a ViewCategories host; the host cast throws for any other
 * activity. On RESULT_OK, it wraps the import in beginPhotoImport and finishPhotoImport. It reads
 * PexelsPhoto items from the "PHOTOS_LIST" extra, maps each non-blank imageForCategory to its
 * photo and appends it to the category list. It then sets that list and refreshes. Other result
 * codes do nothing.
 */
package app.incallui.callbacks

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories

class ViewCategoriesHandler(private val host: AppCompatActivity) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val activity = host as ViewCategories
        if (result.resultCode == Activity.RESULT_OK) {
            activity.beginPhotoImport()
            val absoluteStrings = activity.categoryImages
            val resultIntent: Intent? = result.data
            val listParcelExtra: ArrayList<PexelsPhoto>? =
                resultIntent?.getParcelableArrayListExtra("PHOTOS_LIST")
            // A missing intent or extra skips the loop, but the import is still finished and the
            // category refreshed.
            listParcelExtra?.forEach { pexelsPhoto ->
                val absoluteString: String =
                    pexelsPhoto.imageForCategory
                if (!absoluteString.isBlank()) {
                    // A repeated key replaces the map entry but is appended to the list again.
                    activity.imageDetails.pexelsPhotos[absoluteString] =
                        pexelsPhoto
                    absoluteStrings.add(absoluteString)
                }
            }
            activity.finishPhotoImport()
            activity.setCategoryImages(absoluteStrings)
            activity.refreshCategory()
        }
    }

    // onApplyWindowInsets (AudioRouteActivity's bottom padding) now lives in AudioRouteActivity (an inline listener).
}
