package app.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import app.dialer.groupactions.GroupDialogActions

class PexelsResultCallback(
    private val activity: Any,
) : ActivityResultCallback<ActivityResult>, OnSuccessListener<Any?> {
    override fun onActivityResult(res: ActivityResult) {
        val activity = this.activity as AddCategories
        if (res.resultCode == -1) {
            val pexelsPhotos = res.data?.getParcelableArrayListExtra<PexelsPhoto>("PHOTOS_LIST")
            if (pexelsPhotos != null) {
                for (pexelsPhoto in pexelsPhotos) {
                    val imageForCategory = pexelsPhoto.getImageForCategory()
                    if (!imageForCategory.isBlank()) {
                        activity.imageDetails.pexelsPhotos[imageForCategory] = pexelsPhoto
                        activity.imagePaths.add(imageForCategory)
                    }
                }
            }
            activity.updateImages()
        }
    }

    override fun onSuccess(obj: Any?) {
        (this.activity as GroupDialogActions).invoke(obj)
    }
}
