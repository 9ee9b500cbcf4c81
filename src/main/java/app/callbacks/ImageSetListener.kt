package app.callbacks

import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer

// The assign sheet opened from the viewer has saved the contact's background: the viewer's chosen media is used up.
class ImageSetListener(private val viewer: FullscreenImageViewer) : () -> Unit {
    override fun invoke() {
        viewer.pendingPath = ""
    }
}
