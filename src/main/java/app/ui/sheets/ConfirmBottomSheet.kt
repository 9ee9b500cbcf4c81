/*
 * Configurable confirm sheet. The caller sets title, message, linkText, iconRes, button texts,
 * cancelable, listener and eventName, and onViewCreated copies them into the views. Views without
 * a value are hidden, the positive button always shows, and button taps go to ConfirmListener
 * without dismissing the sheet. Tapping the link text copies it through joltHelper.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewbinding.ViewBindings
import app.ui.binding.ConfirmBinding
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers

class ConfirmBottomSheet: InjectedFragmentTwo() {

    /**
     * Used only by the link-text click; when null, that click copies nothing.
     */
    var joltHelper: JoltHelpers? = null

    lateinit var binding: ConfirmBinding

    /**
     * These fields are read only in onViewCreated, so they must be set before the sheet's view is
     * created; later changes never reach the views.
     */
    var title: String? = null
    var message: String? = null
    var linkText: String? = null
    var iconRes: Int? = null
    /**
     * The accessors compile to getCancelableFlag and setCancelableFlag instead of getCancelable
     * and setCancelable.
     */
    @get:JvmName("getCancelableFlag") @set:JvmName("setCancelableFlag")
    var cancelable = false
    var negativeText: String? = null
    var listener: ConfirmListener? = null
    var eventName: String? = null

    /**
     * Defaults to an empty string, not null, because the positive button is never hidden; with no
     * text set, it shows blank.
     */
    var positiveText: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set on the dialog, if one exists yet, before the view is inflated.
        dialog?.setOnShowListener(ShowListener())
        val inflateView = layoutInflater.inflate(R.layout.bs_dialog,null,false)

        // Fails the same way generated view bindings do when a required child is absent
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(id))

        val icon = ViewBindings.findChildViewById<ImageView>(inflateView, R.id.icon) ?: missingView(R.id.icon)
        val message = ViewBindings.findChildViewById<TextView>(inflateView, R.id.message) ?: missingView(R.id.message)
        val negative = ViewBindings.findChildViewById<MaterialButton>(inflateView, R.id.negative) ?: missingView(R.id.negative)
        val positive = ViewBindings.findChildViewById<MaterialButton>(inflateView, R.id.positive) ?: missingView(R.id.positive)
        val smallMessage = ViewBindings.findChildViewById<TextView>(inflateView, R.id.smallMessage) ?: missingView(R.id.smallMessage)
        val title = ViewBindings.findChildViewById<TextView>(inflateView, R.id.title) ?: missingView(R.id.title)

        val root = inflateView as LinearLayout
        binding = ConfirmBinding(root, icon, message, negative, positive, smallMessage, title)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Copies the flag to the inherited isCancelable once, at view creation; changing
        // cancelable afterwards has no effect.
        isCancelable = cancelable

        binding.title.text = title
        binding.message.text = message

        val smallMessage = binding.smallMessage
        // Shown only for a non-empty linkText; null or "" hides it.
        ViewUtils.showIf(smallMessage, !linkText.isNullOrEmpty())
        smallMessage.text = linkText
        smallMessage.setOnClickListener {
            joltHelper?.copyToClipboard(smallMessage.text.toString())
            Toast.makeText(requireContext(), R.string.code_copied, Toast.LENGTH_SHORT).show()
        }

        val icon = iconRes
        if (icon != null) {
            binding.icon.setImageResource(icon)
            ViewUtils.show(binding.icon)
        } else {
            ViewUtils.hide(binding.icon)
        }

        binding.positive.text = positiveText
        // Neither button dismisses the sheet; it stays up after the callback unless something else
        // dismisses it.
        binding.positive.setOnClickListener {
            listener?.onPositiveClicked()
        }

        val negative = negativeText
        // A null negativeText hides the negative button and leaves it without a click listener.
        if (negative != null) {
            binding.negative.text = negative
            binding.negative.setOnClickListener {
                listener?.onNegativeClickedClicked()
            }
        } else {
            ViewUtils.hide(binding.negative)
        }

        val event = eventName
        // No event is logged when eventName is null.
        if (event != null) {
            ViewUtils.logEvent(AnalyticsEvent(event, 1))
        }
    }

    interface ConfirmListener{
        fun onNegativeClickedClicked()

        fun onPositiveClicked()
    }
}
