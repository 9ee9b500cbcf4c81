/*
 * On a result code of -1 (Activity.RESULT_OK), reads the Categories extra and saves its name and
 * video flag under CB_CATEGORY. A missing extra, or one of another type, is ignored.
 */
package app.ui.sheets

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.zenvovo.phoneapp.data.model.Categories

class CategoryResultCallback(private val owner: AssignPickerFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == -1) {
            (result.data?.extras?.getSerializable("CATEGORY") as? Categories)?.let {
                val categoryName = it.category_name
                val doesContainsVideo = it.doesContainsVideo()
                owner.saveSelection("CB_CATEGORY", categoryName, containsVideo = doesContainsVideo)
            }
        }
    }
}
