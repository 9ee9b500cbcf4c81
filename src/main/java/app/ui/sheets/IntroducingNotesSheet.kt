/*
 * Bottom sheet that shows an introduction layout and closes when its continue button is tapped.
 * onCreateView checks that both the button and the tl text view exist before building the binding,
 * and throws if either is missing. onViewCreated needs that binding, so it relies on onCreateView
 * having returned normally.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import ui.base.BaseBottomSheet
import app.ui.binding.IntroducingNotesBinding
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

class IntroducingNotesSheet : BaseBottomSheet() {

    private lateinit var binding: IntroducingNotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.bs_introducing_notes, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.continueBtn
        val btn = view.findViewById<MaterialButton?>(R.id.continueBtn)
        if (btn != null) {
            // Once the button is found, missingId moves on to tl, so the exception always names
            // the view that was actually absent.
            missingId = R.id.tl
            if (view.findViewById<TextView?>(R.id.tl) != null) {
                binding = IntroducingNotesBinding(
                    root = view as LinearLayout,
                    continueBtn = btn
                )

                // Only the root and the button are kept; tl is checked but not stored.
                return binding.root
            }
        }
        // getResourceName gives the full package:type/name form of the missing id, which makes the
        // message easy to trace.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // the branch of the lambda group app.ui.common.SheetClickListener (kind 2): close the sheet
        binding.continueBtn.setOnClickListener { dismiss() }

    }


}
