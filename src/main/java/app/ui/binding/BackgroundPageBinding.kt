package app.ui.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBinding

// View binding of R.layout.activity_background_page (BackgroundPage), in the order BackgroundPageBinder hands the views.
class BackgroundPageBinding(
    private val root: RelativeLayout,
    val answerStyleFrame: FrameLayout,
    val colorBackground: ImageView,
    val categoryOption: RelativeLayout,
    val categorySelected: ImageView,
    val previewOption: RelativeLayout,
    val imagePreview: ImageView,
    val imageVideoOption: RelativeLayout,
    val imageVideoSelected: ImageView,
    val answerStyleContainer: LinearLayout,
    val toolbarLayout: ToolbarBinding3,
    val videoPreviewContainer: RelativeLayout,
    val playerView: PlayerView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = root
}
