package app.callbacks

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import app.ui.adapter.FullscreenImageAdapter
import app.ui.adapter.ResultsDiffCallback
import ui.base.BaseActivity
import java.util.ArrayList

class FullscreenInsetsListener(private val activity: BaseActivity) : OnApplyWindowInsetsListener, ActivityResultCallback<Boolean> {

    override fun onActivityResult(result: Boolean) {
        activity as DialerActivityv2
        val isActive = DialerActivityv2.isActive
        if (result) activity.isNotificationPermissionRequested = false
        activity.refreshDialerIssues()
    }

    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        activity as FullscreenImageViewer
        val defaultFlag = FullscreenImageViewer.DEFAULT_FLAG
        activity.insets = windowInsets.getInsets(7)

        val selections = ArrayList<Any>().apply { addAll(activity.imagePaths) }
        activity.selectedImages.apply {
            clear()
            addAll(selections)
        }
        val imagePaths: MutableList<Any> = ArrayList<Any>().apply { addAll(activity.selectedImages) }
        if (activity.viewModel == null) {
            activity.binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = androidx.recyclerview.widget.a0_2()
            activity.viewModel = FullscreenImageAdapter(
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
            activity.binding.recyclerView.adapter = activity.viewModel
            snapHelper.a(activity.binding.recyclerView)
        } else {
            val diff = DiffUtil.calculateDiff(ResultsDiffCallback(activity.viewModel!!, imagePaths))
            activity.viewModel!!.images = imagePaths
            diff.dispatchUpdatesTo(activity.viewModel!!)
        }
        try {
            val get = activity.imagePaths[activity.startPosition] as String
            // Falls back to the first item when the image is no longer in the list
            var previous = activity.selectedImages.indexOfFirst { it is String && it == get }
            if (previous < 0) previous = 0
            activity.startPosition = previous
            activity.binding.recyclerView.j0(previous)
        } catch (e: Exception) { }

        activity.binding.recyclerView.h(FullscreenVisibleItemListener(activity))
        return WindowInsetsCompat.CONSUMED
    }
}
