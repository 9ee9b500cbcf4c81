/*
 * Bottom sheet offering a gallery choice and an Unsplash choice, plus cancel. The listener can be
 * passed through the secondary constructor or assigned later. onCreateView builds the binding, and
 * onViewCreated wires the rows so that each choice reports an UnsplashAction before dismissing.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import ui.base.BaseBottomSheet
import app.ui.binding.UnsplashGalleryBinding
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.screenName
import com.zenvovo.phoneapp.R

/**
 * The empty primary constructor keeps a no-argument constructor available, which the fragment
 * framework needs when it recreates the sheet.
 */
class UnsplashGalleryBs() : BaseBottomSheet() {

    lateinit var bsCategorieOptionBinding: UnsplashGalleryBinding
    var listener: UnsplashActionListener? = null

    constructor(listener: UnsplashActionListener) : this() {
        this.listener = listener
    }

    /**
     * Classes, so each tap sends a new instance and receivers must match with is.
     */
    sealed class UnsplashAction {
        class GalleryAction : UnsplashAction()
        class UnsplashPickAction : UnsplashAction()
    }

    interface UnsplashActionListener {
        fun onActionSelected(action: UnsplashAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflateView = layoutInflater.inflate(R.layout.bs_unsplash_gallery,null,false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(id))

        // All three rows must exist in bs_unsplash_gallery; otherwise missingView throws with the
        // absent row's resource name.
        val cancel = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.cancel) ?: missingView(R.id.cancel)
        val gallery = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.gallery) ?: missingView(R.id.gallery)
        val unsplash = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.unsplash) ?: missingView(R.id.unsplash)

        val root = inflateView as LinearLayout
        bsCategorieOptionBinding = UnsplashGalleryBinding(root, cancel, gallery, unsplash)

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bsCategorieOptionBinding.gallery.setOnClickListener {
            listener?.onActionSelected(UnsplashAction.GalleryAction())
            dismiss()
        }

        bsCategorieOptionBinding.unsplash.setOnClickListener {
            listener?.onActionSelected(UnsplashAction.UnsplashPickAction())
            dismiss()
        }

        // Closes without notifying listener.
        bsCategorieOptionBinding.cancel.setOnClickListener {
            dismiss()
        }

        // Logs the screen event once per view creation, named by joining two screenName() results
        // with a colon.
        val screenName = screenName()
        val eventName = screenName()
        ViewUtils.logEvent(AnalyticsEvent("$screenName:$eventName", 1))
    }
}
