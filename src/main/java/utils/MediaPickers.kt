package utils

import android.app.Activity
import android.content.Intent
import com.zenvovo.phoneapp.R

// The gallery's own pickers, where the system photo picker is missing: the pick comes back to the activity's
// onActivityResult under 0 (image) or 1 (video).
fun openLegacyImagePicker(activity: Activity) = pickFromGallery(activity, "image/*", 0)

fun openLegacyVideoPicker(activity: Activity) = pickFromGallery(activity, "video/*", 1)

private fun pickFromGallery(activity: Activity, type: String, requestCode: Int) = try {
    activity.startActivityForResult(Intent(Intent.ACTION_PICK).setType(type).putExtra(Intent.EXTRA_LOCAL_ONLY, true), requestCode)
} catch (e: Exception) {
    activity.showToast(activity.getString(R.string.no_app_cound))
}
