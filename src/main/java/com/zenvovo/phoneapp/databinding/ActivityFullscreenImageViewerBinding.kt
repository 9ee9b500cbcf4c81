package com.zenvovo.phoneapp.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_fullscreen_image_viewer (the viewer's pager of images and videos)
class ActivityFullscreenImageViewerBinding(private val root: FrameLayout, val recyclerView: RecyclerView) : ViewBinding {
    override fun getRoot(): FrameLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityFullscreenImageViewerBinding {
            val root = inflater.inflate(R.layout.activity_fullscreen_image_viewer, null, false) as FrameLayout
            return ActivityFullscreenImageViewerBinding(root, root.findViewById(R.id.recyclerView))
        }
    }
}
