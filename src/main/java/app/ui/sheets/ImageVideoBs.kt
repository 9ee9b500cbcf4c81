/*
 * Bottom sheet letting the user choose between image and video. onCreateView inflates the layout,
 * finds the image and video rows and stores them in a binding. onViewCreated attaches taps that
 * pass an ImageVideoChoice to the listener and dismiss the sheet. A screen event is logged when
 * the view is created.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.binding.ImageVideoBinding
import ui.base.BaseBottomSheet
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import utils.screenName

class ImageVideoBs : BaseBottomSheet() {

    private lateinit var bsImageVideoBinding: ImageVideoBinding

    /**
     * The result goes to a BackgroundPage.PermissionResultHandler through onPermissionResult; if
     * the listener is null, a tap only dismisses the sheet.
     */
    var listener: BackgroundPage.PermissionResultHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.bs_image_video, null, false)
        val image = R.id.image
        val imageView = view.findViewById<LinearLayout>(image) ?: missing(view, image)

        val tl = R.id.tl
        val tlView = view.findViewById<TextView>(tl) ?: missing(view, tl)

        val video = R.id.video
        val videoView = view.findViewById<LinearLayout>(video) ?: missing(view, video)

        // The root must be a LinearLayout or this cast throws.
        bsImageVideoBinding = ImageVideoBinding(
            view as LinearLayout,
            image = imageView,
            video = videoView
        )

        return view
    }

    /**
     * Never returns, so every elvis lookup above produces a non-null view or fails with the
     * missing resource's name.
     */
    private fun missing(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only these two rows dismiss the sheet from here; there is no cancel row in this binding.
        bsImageVideoBinding.video.setOnClickListener {
            listener?.onPermissionResult(ImageVideoChoice.Video())
            dismiss()
        }
        bsImageVideoBinding.image.setOnClickListener {
            listener?.onPermissionResult(ImageVideoChoice.Image())
            dismiss()
        }
        ViewUtils.logEvent(ContactSourcesSaver(screenName(), screenName()))
    }

    /**
     * Fresh instances are made per tap, so callers should distinguish the choices by type.
     */
    sealed class ImageVideoChoice {
        class Image : ImageVideoChoice()
        class Video : ImageVideoChoice()
    }
}
