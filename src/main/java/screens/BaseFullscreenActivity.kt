package screens

import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import app.helpers.CacheProxy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import javax.inject.Inject
import ui.base.BaseActivity

// The role of Hilt's generated Hilt_FullscreenImageViewer: the viewer's @Inject fields from its component, and the
// state its pager's adapter and helpers share (the window's insets, the media caches, the progress while assigning).
abstract class BaseFullscreenActivity : BaseActivity() {
    private var fullscreenInjected = false

    @Inject
    lateinit var unsplashDetails: CategoryPhotoCache
    @Inject
    lateinit var pexelsPhotoDetails: PexelsPhotoCache
    @Inject
    lateinit var pexelsDetails: PexelsVideoCache

    val cacheProxy = CacheProxy()
    var insets: Insets = Insets.NONE

    override fun inject() {
        if (!fullscreenInjected) {
            fullscreenInjected = true
            (generatedComponent() as FullscreenImageViewerInjector).injectFullscreenImageViewer(this as FullscreenImageViewer)
        }
    }

    // A dialog with [message] until hideProgress
    fun showProgress(message: String) {
        alertDialog?.dismiss()
        alertDialog = MaterialAlertDialogBuilder(this).setMessage(message).setCancelable(false).show()
    }

    fun hideProgress() {
        alertDialog?.dismiss()
        alertDialog = null
    }
}

interface FullscreenImageViewerInjector {
    fun injectFullscreenImageViewer(activity: FullscreenImageViewer)
}
