/*
 * Epoxy model for a row that shows a single acknowledgement message, with its view built in code
 * rather than from a layout resource. The controller adds it through c, which requires the text
 * property to be flagged as set. e binds the text on first bind, and f rebinds it only on change.
 * The hooks b and a run around binding, each passing a change message to r with the row index. g
 * inflates the row content into a NoMatchRowView and attaches the binding, while equals and
 * hashCode include the text so Epoxy's diffing notices a changed message.
 */
package app.nomatch

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.NoMatchRowBinding
import app.views.ViewFinder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GeneratedModel
import com.zenvovo.phoneapp.R
import java.util.BitSet

class NoMatchRowModel : EpoxyModel<Any>(), GeneratedModel<NoMatchRowView> {
    /**
     * Bit 0 records that noMatchAckText was provided, and c throws if it is clear.
     */
    @JvmField
    val setProperties = BitSet(1)

    @JvmField
    var noMatchAckText: String? = null

    // After binding: shows the view's acknowledgement text in its message row.
    override fun a(index: Int, view: Any) {
        view as NoMatchRowView
        r(index, "The model was changed during the bind call.")
        view.binding.tvMsg.text = view.noMatchAckText
    }

    // Before binding: the model must not have changed since it was added.
    override fun b(index: Int, view: Any) {
        r(index, "The model was changed between being added to the controller and being bound.")
    }

    // Adds this model to the controller; the text is a required property.
    override fun c(controller: EpoxyController) {
        controller.addInternal(this)
        d(controller)
        // The check runs after d, so the model has already been added when the exception is
        // thrown.
        if (!setProperties[0]) {
            throw IllegalStateException("A value is required for setNoMatchAckText")
        }
    }

    // Binds the text to the view.
    override fun e(view: Any) {
        view as NoMatchRowView
        view.setNoMatchAckText(noMatchAckText)
    }

    override fun j(): Int = 0

    override fun i(index: Int): Int = index

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is NoMatchRowModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        // The text is compared only after the base model state matches, mirroring hashCode.
        return noMatchAckText == other.noMatchAckText
    }

    // Rebinds the text only when it differs from the previously bound model.
    override fun f(view: Any, previous: EpoxyModel<*>) {
        view as NoMatchRowView
        // A previous model of another type has no text to compare, so the text is always set.
        if (previous !is NoMatchRowModel) {
            view.setNoMatchAckText(noMatchAckText)
        } else {
            val html = previous
            if (noMatchAckText != html.noMatchAckText) {
                view.setNoMatchAckText(noMatchAckText)
            }
        }
    }

    /**
     * g creates the view directly, so there is no layout id to return.
     */
    override fun h(): Int {
        throw UnsupportedOperationException(
            "Layout resources are unsupported for views created programmatically."
        )
    }

    override fun q(`object`: Any?) {}

    override fun hashCode(): Int {
        val result = super.hashCode()
        // A null text contributes 0.
        return 28629151 * result + (noMatchAckText?.hashCode() ?: 0)
    }

    override fun toString(): String = "NoMatchRowModel_{" +
            "noMatchAckText_String=" + noMatchAckText +
            "}" +
            super.toString()

    // Creates the row view and its binding.
    override fun g(parent: ViewGroup): View {
        val context = parent.context
        val view = NoMatchRowView(context, null, 0)
        View.inflate(context, R.layout.cp_no_match_row, view)
        val rowHolder = view.findViewById<View>(R.id.rowHolder)
        val layout = rowHolder as ConstraintLayout?
        val tvMsg = ViewFinder.findChildViewById(rowHolder, R.id.tvMsg) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + rowHolder.resources.getResourceName(R.id.tvMsg)
            )
        view.binding = NoMatchRowBinding(layout, tvMsg)
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }
}
