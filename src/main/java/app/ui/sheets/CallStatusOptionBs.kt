/*
 * Bottom sheet offering three call-status options. onCreateView inflates the layout and builds the
 * binding, then onViewCreated wires each row to report a CallStatusOption to listener and close
 * the sheet. Because binding is lateinit, it must be assigned in onCreateView before onViewCreated
 * reads it.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import ui.base.BaseBottomSheet
import app.ui.binding.CallStatusOptionBinding
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import utils.screenName
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.callstatus.OptionClickHandler

class CallStatusOptionBs : BaseBottomSheet() {

    lateinit var binding: CallStatusOptionBinding
    /**
     * Optional; when null, taps still dismiss the sheet, but no one learns which option was
     * picked.
     */
    var listener: OptionClickHandler? = null

    /**
     * Singleton objects, so a receiver can match them with is or ==.
     */
    sealed class CallStatusOption {
        object LogoutOption : CallStatusOption()
        object ClearOption : CallStatusOption()
        object ShareOption : CallStatusOption()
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
        val inflateView = layoutInflater.inflate(R.layout.bs_call_status_option,null,false)

        // Throws with the resource name of the absent child, so a layout without clear, logout or
        // share fails during inflation rather than on a later click.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + inflateView.resources.getResourceName(id))

        val clear = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.clear) ?: missingView(R.id.clear)
        val logout = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.logout) ?: missingView(R.id.logout)
        val share = ViewBindings.findChildViewById<LinearLayout>(inflateView, R.id.share) ?: missingView(R.id.share)

        // Throws ClassCastException if the layout root is not a LinearLayout.
        val root = inflateView as LinearLayout
        binding = CallStatusOptionBinding(root, clear, logout, share)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.logout.setOnClickListener {
            listener?.onOptionClicked(CallStatusOption.LogoutOption)
            dismiss()
        }

        binding.share.setOnClickListener {
            listener?.onOptionClicked(CallStatusOption.ShareOption)
            dismiss()
        }

        binding.clear.setOnClickListener {
            listener?.onOptionClicked(CallStatusOption.ClearOption)
            dismiss()
        }

        // Logs one analytics event per view creation, named by joining two screenName() results
        // with a colon.
        val screenName = screenName()
        val eventName = screenName()
        ViewUtils.logEvent(AnalyticsEvent("$screenName:$eventName", 1))
    }

}
