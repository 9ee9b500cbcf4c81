/*
 * Handles clicks on ViewCategories; only kind 0 has a branch, so any other kind does nothing. A
 * category that contains video is capped at 10 items. Below the cap, a video picker is launched,
 * limited to the remaining count. At or above the cap, a snackbar is shown. A category without
 * video, or no selected category, opens the Unsplash gallery sheet.
 */
package app.callbacks

import android.content.Intent
import android.view.View
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import app.ui.sheets.UnsplashGalleryBs
import app.util.showSimpleSnackbar

class ViewCategoriesClickListener(
   private val target: Any,
   private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as ViewCategories).let {
                    // A null selectedCategory makes doesContainsVideo() null, which is not true,
                    // so neither video branch runs and the else branch is taken.
                    if (it.selectedCategory?.doesContainsVideo() == true && (it.selectedCategory?.imageList?.size ?: 0) < 10) {

                        it.videoPickerLauncher.launch(Intent(it, PexelVideoPicker::class.java).apply {
                            putExtra("CAT_NAME", it.selectedCategory?.category_name)
                            // Only the remaining room is passed on. For example, 7 items gives
                            // MAX_VIDEOS 3.
                            putExtra("MAX_VIDEOS",  10 - (it.selectedCategory?.imageList?.size ?: 0))
                        })
                    } else if (it.selectedCategory?.doesContainsVideo() == true && (it.selectedCategory?.imageList?.size ?: 0) >= 10) {
                        // This branch is reached when a video category already holds 10 or more
                        // items, so no picker is launched.
                        showSimpleSnackbar(it,it.getString(R.string.video_add_limit, 10))
                    } else {
                        UnsplashGalleryBs(it).show(it.supportFragmentManager, "choose_where")
                    }
                }
            }
            // 1: AnswerFragment's reject-with-message branch now lives in AnswerFragment (an inline listener).
            // else: AssignPickerFragment's default-background row now lives in AssignPickerFragment (an inline listener).
        }

    }
}
