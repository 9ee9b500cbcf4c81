/*
 * Bottom sheet offering change, delete and cancel rows for an assignment. onCreateView inflates
 * the layout, looks up the three rows and wraps them in a binding. onViewCreated, which needs that
 * binding, wires the taps. Change and Delete report to the listener and then dismiss, while cancel
 * only dismisses. A screen event is logged each time the view is created.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.AssignedOptionBinding
import ui.base.BaseBottomSheet
import com.zenvovo.phoneapp.R
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import utils.screenName

class AssignedOptionBs : BaseBottomSheet() {
    private lateinit var ui: AssignedOptionBinding

    /**
     * Change and Delete are plain classes carrying no data, and each tap creates a new instance,
     * so receivers should test them with is rather than equality.
     */
    sealed class AssignedOption {
        class Change : AssignedOption()
        class Delete : AssignedOption()
    }

    interface OptionListener {
        fun onOptionSelected(option: AssignedOption)
    }

    /**
     * May stay null; taps then still dismiss the sheet but report nothing.
     */
    var listener: OptionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Uses the fragment's own layoutInflater with no parent, ignoring the inflater and
        // container passed in.
        val view = layoutInflater.inflate(R.layout.bs_assigned_option, null, false)

        val cancel = R.id.cancel
        val cancelView = view.findViewById<LinearLayout>(cancel) ?: missing(view, cancel)

        val change = R.id.change
        val changeView = view.findViewById<LinearLayout>(change) ?: missing(view, change)

        val delete = R.id.delete
        val deleteView = view.findViewById<LinearLayout>(delete) ?: missing(view, delete)

        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        ui = AssignedOptionBinding(
            view as LinearLayout,
            cancel = cancelView,
            change = changeView,
            delete = deleteView,
        )

        return view
    }

    /**
     * Returning Nothing lets each elvis lookup above yield a non-null view; the thrown message
     * carries the resource name of the absent id.
     */
    private fun missing(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.change.setOnClickListener {
            // The listener is called before dismiss, so it runs while the sheet is still attached.
            listener?.onOptionSelected(AssignedOption.Change())
            dismiss()
        }
        ui.cancel.setOnClickListener {
            dismiss()
        }
        ui.delete.setOnClickListener {
            listener?.onOptionSelected(AssignedOption.Delete())
            dismiss()
        }
        ViewUtils.logEvent(ContactSourcesSaver(screenName(), screenName()))
    }
}
