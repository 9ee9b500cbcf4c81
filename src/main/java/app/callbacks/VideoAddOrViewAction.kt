/*
 * Handles clicks in AddCategoriesVideos, where p1 selects the action and p2 is the tapped
 * position. "CAT_ADD" opens PexelVideoPicker through the activity's pickerLauncher, but only after
 * a category name is entered and while fewer than 10 videos are selected; otherwise it shows a
 * snackbar. Any other p1 opens a full-screen viewer on the activity's image paths.
 */
package app.callbacks

import android.content.Intent
import app.util.hideSoftKeyboard
import app.util.showSimpleSnackbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos

class VideoAddOrViewAction(
    private val activity: AddCategoriesVideos
) : Function2<String, Int, Unit> {
    override fun invoke(p1: String, p2: Int) {
        if (p1 == "CAT_ADD") {
            if (activity.getCategoryName().length == 0) {
                // The keyboard is hidden before the snackbar appears.
                hideSoftKeyboard(activity)
                showSimpleSnackbar(
                    activity,
                    activity.getString(R.string.enter_category_name_first)
                )
            } else {
                if (activity.selectedVideos.size < 10) {
                    val launcher = activity.pickerLauncher
                    val intent = Intent(activity as android.content.Context, PexelVideoPicker::class.java)
                    intent.putExtra("CAT_NAME", activity.getCategoryName())
                    // The picker is told how many slots remain, so the total stays at most 10;
                    // with 7 selected it may return 3.
                    intent.putExtra("MAX_VIDEOS", 10 - activity.selectedVideos.size)
                    launcher.launch(intent)
                } else {
                    showSimpleSnackbar(
                        activity,
                        activity.getString(R.string.video_add_limit, 10)
                    )
                }
            }
        } else {
            // The viewer is named by a class-name string, so renaming that class is not caught at
            // compile time.
            val intent = Intent().setClassName(activity, "com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer")
            // Copying into an ArrayList lets putExtra store the paths as a Serializable list.
            intent.putExtra("images", ArrayList(activity.getImagePaths()))
            // The viewer's start index is one less than the tapped position, so p2 = 3 opens image
            // index 2.
            intent.putExtra("start_position", p2 - 1)
            intent.putExtra("should_center_crop", true)
            activity.startActivity(intent)
        }
    }
}
