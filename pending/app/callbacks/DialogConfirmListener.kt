/*
 * Acts as the confirm callback of a dialog, choosing the work by kind. Kind 0 casts the target to
 * Backgrounds and the payload to a list of video strings. It deletes the selected category's
 * images and the category itself, plus those videos when the list is not empty. Any other kind
 * casts the target to ManageProfileActivity and the payload to Profile, then runs DeleteProfileJob
 * on the IO dispatcher.
 */
package app.callbacks

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import ui.base.BaseActivity
import com.zenvovo.phoneapp.modules.welvitro.activities.ManageProfileActivity
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.welvitro.ui.DeleteProfileJob

class DialogConfirmListener(
    private val target: BaseActivity,
    private val payload: Any,
    private val kind: Int
) : Function1<DialogInterface, Unit>{

    override fun invoke(dialog: DialogInterface) {
        when (kind) {
            0 -> {
                (target as Backgrounds).let { activity ->
                    (payload as List<String>).let { videoList ->

                        // Perform deletion clean up
                        activity.selectedCategory?.let {
                            it.deleteCategoryImages()
                            activity.backgroundsViewModel.deleteCategory(it)

                            if (videoList.isNotEmpty()) {
                                activity.backgroundsViewModel.deleteVideos(videoList)
                            }
                        }
                    }
                }
            }
            else -> {
                (target as ManageProfileActivity).let { activity ->
                    (payload as Profile).let {
                        activity.lifecycleScope.launch(Dispatchers.IO) {
                            DeleteProfileJob(it, activity)()
                        }
                    }
                }
            }
        }
    }


}
