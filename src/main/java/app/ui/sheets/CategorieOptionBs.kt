/*
 * Bottom sheet of category actions: view, set as, delete and cancel. onCreateView builds the
 * binding from four required rows. onViewCreated wires view, set-as and delete to report a
 * CategorieAction to listener before dismissing, while cancel only dismisses. One event is logged
 * per view creation through a ContactSourcesSaver.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import ui.base.BaseBottomSheet
import app.ui.binding.CategorieOptionBinding
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import utils.screenName
import com.zenvovo.phoneapp.R

class CategorieOptionBs : BaseBottomSheet() {

    lateinit var bsCategorieOptionBinding: CategorieOptionBinding
    /**
     * May be null; a tap then just closes the sheet without reporting an action.
     */
    var listener: CategorieActionListener? = null

    /**
     * Plain classes, not objects, so each tap delivers a fresh instance. Receivers must match with
     * is, because == compares identity for these classes.
     */
    sealed class CategorieAction {
        class DeleteAction : CategorieAction()
        class SetAsAction : CategorieAction()
        class ViewCategoryAction : CategorieAction()
    }

    interface CategorieActionListener {
        fun onActionSelected(action: CategorieAction)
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
        val inflateView = layoutInflater.inflate(R.layout.bs_categorie_option,null,false)

        // If any of the four rows is absent from bs_categorie_option, inflation fails here, and
        // the message carries that row's resource name.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(id))

        val cancel = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.cancel) ?: missingView(R.id.cancel)
        val delete = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.delete) ?: missingView(R.id.delete)
        val setAs = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.setAs) ?: missingView(R.id.setAs)
        val viewCategory = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.viewCategory) ?: missingView(R.id.viewCategory)

        val root = inflateView as LinearLayout
        bsCategorieOptionBinding = CategorieOptionBinding(root, cancel, delete, setAs, viewCategory)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bsCategorieOptionBinding.viewCategory.setOnClickListener {
            listener?.onActionSelected(CategorieAction.ViewCategoryAction())
            dismiss()
        }
        bsCategorieOptionBinding.setAs.setOnClickListener {
            listener?.onActionSelected(CategorieAction.SetAsAction())
            dismiss()
        }
        // Cancel is the only row that closes the sheet without calling listener.
        bsCategorieOptionBinding.cancel.setOnClickListener {
            dismiss()
        }
        bsCategorieOptionBinding.delete.setOnClickListener {
            listener?.onActionSelected(CategorieAction.DeleteAction())
            dismiss()
        }
        val screenName = screenName()
        val eventName = screenName()
        // Unlike the other sheets, the event passed to logEvent is a ContactSourcesSaver built
        // from the screen and event names.
        ViewUtils.logEvent(ContactSourcesSaver(screenName, eventName))
    }
}
