package app.ui.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.pexels.model.Videos
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import app.util.ActivityUtils
import ui.base.BaseActivity

class ActivityResultHandler(
    val target: BaseActivity,
    val mode: Int
) : d.b_2<Any?> {
    override fun a(value: Any?) {
        when (mode) {
            0 -> {
                (target as TroubleshootActivity).apply {
                    value as Boolean
                    populateList()
                }
            }

            else -> {
                (target as ViewCategories).apply {
                    val result = value as d.a_2

                    if (result.a == android.app.Activity.RESULT_OK) {
                        // Get selected videos from result
                        val selectedVideos = result.b
                            ?.getParcelableArrayListExtra<Videos>("VIDEOS_LIST")

                        if (!selectedVideos.isNullOrEmpty()) {
                            // Add video URLs to the grid
                            utils.ViewUtils.log("Total videos received : ${selectedVideos.size}")
                            val videoList = videoList

                            // Get current image list of the category
                            val currentList = category?.imageList ?: emptyList()

                            // Extract links from selected videos
                            val newVideoLinks = selectedVideos.map { video ->
                                video.videoForCategory?.link ?: ""
                            }

                            val currentSize = currentList.size

                            // Try adding all new videos
                            val combinedSize = videoList.size + newVideoLinks.size

                            if (combinedSize <= 10) {
                                // No limit breach, add all videos directly
                                videoList.addAll(newVideoLinks)

                            } else {
                                // Limit breached, add only as many as can fit
                                val allowedToAdd = 10 - currentSize
                                videoList.addAll(newVideoLinks.take(allowedToAdd))
                                ActivityUtils.showMessage(this, getString(R.string.adding_just_videos, allowedToAdd, 10))
                            }

                            updateVideos(videoList)
                            refreshGrid()
                        }
                    }
                }
            }
        }
    }
}
