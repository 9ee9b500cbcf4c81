/*
 * Full-height sheet for editing a call status made of an emoji and a text. Callers set callStatus
 * and onStatusChanged before the view is created. onViewCreated pre-fills the fields from
 * callStatus and wires the emoji popup, save-button visibility and keyboard actions. Saving sends
 * the status through the view model's repository, caches it through callStatusHelper, notifies
 * onStatusChanged and dismisses. A failed save shows a toast instead, and setSaving toggles
 * between the progress bar and the save button around the request.
 */
package app.ui.sheets

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.SetStatusBinding
import app.ui.fragment.AnalyticsEvent
import app.viewmodel.CallConfigViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallStatus
import com.zenvovo.phoneapp.utils.jolthelpers.CallStatusHelper
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import com.vanniktech.emoji.EmojiEditText
import javax.inject.Inject
import kotlinx.coroutines.launch
import picker.EmojiPickerCallback
import popup.EmojiPopupController
import utils.setVisible
import utils.showToast
import utils.ViewUtils.trackEvent

class SetStatusBs : InjectedFragmentFour() {
    private lateinit var ui: SetStatusBinding

    private val viewModel: CallConfigViewModel by activityViewModels()

    @Inject
    lateinit var settings: JoltPreference

    @Inject lateinit var callStatusHelper: CallStatusHelper
    /**
     * Read once in onViewCreated to pre-fill the fields; when null, the emoji field gets a default
     * lightning emoji and the text field is left empty.
     */
    var callStatus: CallStatus? = null

    /**
     * Defaults to a no-op and is invoked only after the server accepts the new status, before the
     * sheet dismisses.
     */
    var onStatusChanged: (CallStatus) -> Unit = {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.bs_set_status, null, false)
        val emoji = R.id.emoji
        val emojiView = view.findViewById<EmojiEditText>(emoji) ?: missing(view, emoji)

        val emojiFrame = R.id.emojiFrame
        val emojiFrameView = view.findViewById<FrameLayout>(emojiFrame) ?: missing(view, emojiFrame)

        val progress = R.id.progress
        val progressView = view.findViewById<LinearProgressIndicator>(progress) ?: missing(view, progress)

        val saveStatus = R.id.saveStatus
        val saveStatusView = view.findViewById<FloatingActionButton>(saveStatus) ?: missing(view, saveStatus)

        val status = R.id.status
        val statusView = view.findViewById<TextInputEditText>(status) ?: missing(view, status)

        val tl = R.id.tl
        val tlView = view.findViewById<TextView>(tl) ?: missing(view, tl)

        // The layout's root must be a FrameLayout for this cast to succeed.
        ui = SetStatusBinding(
            view as FrameLayout,
            emoji = emojiView,
            emojiFrame = emojiFrameView,
            progress = progressView,
            saveStatus = saveStatusView,
            status = statusView,
        )

        return view
    }

    private fun missing(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Forces the sheet to full screen height and the expanded state. If the dialog or its
     * design_bottom_sheet view is absent, the !! throws, the catch prints it, and the sheet keeps
     * its default size.
     */
    override fun onStart() {
        super.onStart()
        try {
            val dialog = dialog
            val bottomSheet = dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
            bottomSheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            val behavior = BottomSheetBehavior.from<FrameLayout>(bottomSheet)
            // Peek height equal to the screen height means even the collapsed state shows the
            // whole sheet.
            behavior.peekHeight = resources.displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, state: Int) {}
                override fun onSlide(view: View, slideOffset: Float) {}
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * While saving, the progress bar replaces the save button, so the button cannot be tapped
     * again mid-request.
     */
    fun setSaving(saving: Boolean) {
        ui.progress.setVisible(saving)
        ui.saveStatus.setVisible(!saving)
    }

    private fun updateCallStatus(status: CallStatus) {
        // The coroutine is tied to the fragment's lifecycle, so if the fragment is destroyed
        // first, neither the result handling nor setSaving(false) runs.
        lifecycleScope.launch {
            // A missing user id or token is sent as an empty string rather than aborting the
            // request.
            val e = settings.getUserId() ?: ""
            val callStatusToken = settings.inner.getString("CALL_STATUS_TOKEN", null) ?: ""
            val response = viewModel.callStatusRepo.setCallStatus(e, status, callStatusToken)
            if (response.isSuccessful) {
                val settings = this@SetStatusBs.settings
                val userID = settings.getUserId().orEmpty()
                // Caches the accepted status locally under the user id, which is read again here.
                callStatusHelper.saveCallStatus(userID, status)
                onStatusChanged(status)
                dismiss()
                trackEvent(AnalyticsEvent("CS_UPDATE_STATUS", 1))
            } else {
                // A null response message produces an empty toast.
                activity?.showToast(response.message ?: "")
            }
            // Runs on both the success and failure paths, restoring the save button.
            setSaving(false)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emojiEditText = ui.emoji
        val emojiEditText2 = ui.status

        ui.saveStatus.setOnClickListener {
            setSaving(true)
            // The request is built from whatever the two fields hold at tap time.
            updateCallStatus(CallStatus(emojiEditText.text.toString(), emojiEditText2.text.toString()))
        }

        val emojiPickerCallback = EmojiPickerCallback(ui)
        val emojiPopupController = EmojiPopupController(ui.root, emojiEditText, emojiPickerCallback)

        // Focus changes on the status field drive the emoji popup controller.
        emojiEditText2.onFocusChangeListener = DropdownFocusListener(emojiPopupController)

        emojiEditText2.addTextChangedListener(SaveStatusWatcher(ui))
        // Tapping the emoji frame goes through the same popup controller.
        ui.emojiFrame.setOnClickListener(ShowKeyboardClickListener(emojiPopupController))

        val status = callStatus
        val initialEmoji = status?.emoji ?: CallStatus("\u26a1", "Click 'Update Status'").emoji
        emojiEditText.setText(initialEmoji)
        // setText here fires SaveStatusWatcher, so the save button's initial visibility matches
        // the pre-filled text.
        emojiEditText2.setText(status?.status)

        emojiEditText2.setOnEditorActionListener(SearchEditorActionListener(ui))

        // Requested last, after the focus listener is attached, so that listener sees the focus
        // change.
        emojiEditText2.requestFocus()
    }


    /**
     * Shows the save button only when the text has non-blank content; for example, "  " hides it
     * and " hi " shows it.
     */
    class SaveStatusWatcher(private val ui: SetStatusBinding) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            ui.saveStatus.setVisible(s.toString().trim().isNotEmpty())
        }
    }
}
