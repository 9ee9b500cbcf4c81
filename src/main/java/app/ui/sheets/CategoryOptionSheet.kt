/*
 * Shows a bottom sheet with two rows and reports each tap to listener as a SelectionResult before
 * closing. onCreateView inflates the layout and builds the binding that onViewCreated then needs,
 * so that order must hold. The image row sends Dismiss and the video row sends Retry.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ui.base.BaseBottomSheet
import app.ui.binding.BsCategoryOptionBinding
import com.zenvovo.phoneapp.R

class CategoryOptionSheet : BaseBottomSheet() {

    lateinit var bsCategorieOptionBinding: BsCategoryOptionBinding
    var listener: CategorySelectListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Uses the fragment's own layoutInflater with no parent, ignoring the inflater and
        // container it is given. i tracks the last looked-up id so the error can name it.
        val inflate = layoutInflater.inflate(R.layout.bs_add_categorie, null, false)
        var i = R.id.addImageCategory
        inflate.findViewById<LinearLayout>(R.id.addImageCategory)?.let { imageCategory ->
            i = R.id.addVideoCategory
            inflate.findViewById<LinearLayout>(R.id.addVideoCategory)?.let { videoCategory ->
                val layout = inflate as LinearLayout
                bsCategorieOptionBinding = BsCategoryOptionBinding(layout, imageCategory, videoCategory)
                return layout
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources
            .getResourceName(i)))
    }

    interface CategorySelectListener {
        fun onSelected(result: SelectionResult)
    }

    sealed class SelectionResult {
        object Dismiss : SelectionResult()
        object Retry : SelectionResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener is called before dismiss; a null listener only skips the report, and the
        // sheet still closes.
        bsCategorieOptionBinding.addImageCategory.setOnClickListener { listener?.onSelected(SelectionResult.Dismiss); dismiss() }
        bsCategorieOptionBinding.addVideoCategory.setOnClickListener { listener?.onSelected(SelectionResult.Retry); dismiss() }
    }
}
