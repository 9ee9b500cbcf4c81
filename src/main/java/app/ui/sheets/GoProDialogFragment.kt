/*
 * Shows a bottom sheet that offers an upgrade. It displays a description and an optional short
 * message, and has a get-pro button and a cancel button, each handled by a listener that receives
 * this fragment. An event is logged each time the sheet resumes. Set message and description
 * before the view is created, because onViewCreated reads them only once.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.base.BaseBottomSheet
import app.ui.binding.GoProDialogBinding
import com.zenvovo.phoneapp.R
import app.helpers.ContactSourcesSaver
import utils.ViewUtils
import utils.screenName
import utils.setVisible

class GoProDialogFragment : BaseBottomSheet() {

    lateinit var binding : GoProDialogBinding
    var message : String = ""
    var description = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.bs_go_pro_dialog, null, false)

        // The binding is assigned here, before onViewCreated runs, which reads the lateinit field.
        binding  = GoProDialogBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        ViewUtils.logEvent(ContactSourcesSaver(screenName(), screenName()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.getPro.setOnClickListener(ProPackagesClickListener(this))
        binding.cancel.setOnClickListener(CancelClickListener(this))

        binding.textDesc.text = description

        // The small message is hidden when message is empty, as with its default "", and shown
        // otherwise.
        binding.smallMsg.setVisible(message.isNotEmpty())
        binding.smallMsg.text = message

    }



}
