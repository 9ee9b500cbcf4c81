/*
 * Bottom sheet that invites the user to share the app: cancel closes it, while the share button
 * opens sharing through ViewUtils.shareApp and leaves the sheet open. The binding is built in
 * onCreateView and read in onViewCreated, and the screen event is logged from onResume.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import ui.base.BaseBottomSheet
import app.ui.binding.CallStatusShareBinding
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.screenName
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

class CallStatusShareBs : BaseBottomSheet() {

    lateinit var binding: CallStatusShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflateView = layoutInflater.inflate(R.layout.bs_call_status_share,null,false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(id))

        val cancel = ViewBindings.findChildViewById<TextView>(inflateView, R.id.cancel) ?: missingView(R.id.cancel)
        val shareJolt = ViewBindings.findChildViewById<MaterialButton>(inflateView, R.id.shareJolt) ?: missingView(R.id.shareJolt)
        // textDesc is looked up only to check that the layout contains it; it is not kept in the
        // binding.
        ViewBindings.findChildViewById<TextView>(inflateView, R.id.textDesc) ?: missingView(R.id.textDesc)

        val root = inflateView as FrameLayout
        binding = CallStatusShareBinding(root, cancel, shareJolt)
        return root
    }

    /**
     * Runs on every resume, so returning to the sheet logs the event again, unlike the sibling
     * sheets, which log once in onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        val screenName = screenName()
        val eventName = screenName()
        ViewUtils.logEvent(AnalyticsEvent("$screenName:$eventName", 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            cancel.setOnClickListener {
                dismiss()
            }
            // Does not dismiss, so the sheet is still showing after the share flow returns.
            shareJolt.setOnClickListener {
                ViewUtils.shareApp(requireContext())
            }
        }
    }
}
