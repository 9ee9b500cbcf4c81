/*
 * Sets up or refreshes the fullscreen image pager when window insets arrive, then consumes the
 * insets. The activity must be a FullscreenImageViewer. Its imagePaths are copied into
 * selectedImages, and a further copy becomes the adapter list. The first call builds a horizontal
 * snapping RecyclerView with a FullscreenImageAdapter wired to the link openers and the avatar
 * handler. Later calls diff the new list into the existing adapter. Each call then scrolls to the
 * start image and adds a visible-item scroll listener.
 */
package app.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import app.ui.adapter.FullscreenImageAdapter
import app.ui.adapter.ResultsDiffCallback
import ui.base.BaseActivity
import java.util.ArrayList

class FullscreenInsetsListener(private val activity: BaseActivity) : OnApplyWindowInsetsListener {

    // The main screen's notification-permission result (DialerActivityv2) is not this class's in the build: nothing registers it

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        activity as FullscreenImageViewer
        val defaultFlag = FullscreenImageViewer.DEFAULT_FLAG
        // Stored before the adapter is built, because the adapter takes activity.insets as an
        // argument.
        activity.insets = windowInsets.getInsets(7)

        val selections = ArrayList<String>().apply { addAll(activity.imagePaths) }
        activity.selectedImages.apply {
            clear()
            addAll(selections)
        }
        val imagePaths: ArrayList<Any> = ArrayList<Any>().apply { addAll(activity.selectedImages) }
        if (activity.imageAdapter == null) {
            activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            activity.imageAdapter = FullscreenImageAdapter(
                activity.cacheProxy,
                activity.categoryName,
                activity.insets,
                activity,
                imagePaths,
                activity.centerCrop,
                ProfileLinkOpener(activity),
                PexelsLinkOpener(activity),
                VideosLinkOpener(activity),
                AvatarSelectionHandler(activity, 0),
                activity.unsplashDetails,
                activity.pexelsPhotoDetails,
                activity.pexelsDetails
            )
            activity.binding.recyclerView.adapter = activity.imageAdapter
            snapHelper.attachToRecyclerView(activity.binding.recyclerView)
        } else {
            // Calculated while the adapter still holds its previous items, before the next line
            // replaces them.
            val diff = DiffUtil.calculateDiff(ResultsDiffCallback(activity.imageAdapter!!, imagePaths))
            activity.imageAdapter!!.items = imagePaths
            diff.dispatchUpdatesTo(activity.imageAdapter!!)
        }
        try {
            // The position is recomputed by value: with paths [a, c, c] and startPosition 2, get
            // is c and the first match gives 1. If startPosition is out of range or the item is
            // not a String, the catch swallows the exception and the scroll is left unchanged.
            val get = activity.imagePaths[activity.startPosition] as String
            // Falls back to the first item when the image is no longer in the list
            var previous = activity.selectedImages.indexOfFirst { it is String && it == get }
            if (previous < 0) previous = 0
            activity.startPosition = previous
            activity.binding.recyclerView.scrollToPosition(previous)
        } catch (e: Exception) { }

        activity.binding.recyclerView.addOnScrollListener(FullscreenVisibleItemListener(activity))
        // CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED
    }
}
