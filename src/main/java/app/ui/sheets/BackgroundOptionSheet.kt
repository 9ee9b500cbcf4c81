/*
 * Bottom sheet offering two referral targets, all or a single contact, plus a cancel row.
 * onCreateView checks each required child in turn and builds the binding only when all of them are
 * found. Otherwise it throws instead of showing a broken sheet. onViewCreated then wires the
 * clicks, each of which dismisses the sheet before passing the chosen ReferralTarget to listener,
 * and logs a screen event. ui is assigned only in onCreateView, so onViewCreated depends on that
 * having returned normally.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.callbacks.BackgroundPageClickHandler
import ui.base.BaseBottomSheet
import app.ui.binding.BackgroundOptionBinding
import app.helpers.ContactSourcesSaver
import utils.screenName
import utils.ViewUtils
import com.zenvovo.phoneapp.R

class BackgroundOptionSheet : BaseBottomSheet() {

    private lateinit var ui: BackgroundOptionBinding
    var listener: BackgroundPageClickHandler? = null

    /**
     * Both cases are objects of a sealed class, so a when on the value can be exhaustive without
     * an else branch.
     */
    sealed class ReferralTarget {
        data object ForAll : ReferralTarget()
        data object ForContact : ReferralTarget()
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
        // Inflated without a parent; the cast to LinearLayout below relies on the layout's root
        // being one.
        val binding = layoutInflater.inflate(R.layout.bs_intent_background_option, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.cancel
        val cancel = binding.findViewById<LinearLayout?>(R.id.cancel)
        if (cancel != null) {
            // Each successful lookup moves missingId to the next id, so the error names the first
            // absent view; for example, if for_all is missing, the message names for_all.
            missingId = R.id.for_all
            val forAll = binding.findViewById<LinearLayout?>(R.id.for_all)
            if (forAll != null) {
                missingId = R.id.for_contact
                val forContact = binding.findViewById<LinearLayout?>(R.id.for_contact)
                if (forContact != null) {
                    missingId = R.id.tl
                    // tl is checked for presence but not kept in the binding.
                    if (binding.findViewById<TextView?>(R.id.tl) != null) {
                        ui = BackgroundOptionBinding(
                            root = binding as LinearLayout,
                            cancel = cancel,
                            forAll = forAll,
                            forContact = forContact
                        )
                        return ui.root
                    }
                }
            }
        }
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ui.forAll.setOnClickListener {
            // When listener is null, the choice is dropped after the sheet closes.
            dismiss()
            listener?.onClicked(ReferralTarget.ForAll)
        }

        ui.cancel.setOnClickListener { dismiss() }

        ui.forContact.setOnClickListener {
            dismiss()
            listener?.onClicked(ReferralTarget.ForContact)
        }

        // The same screenName() value is passed as both arguments.
        ViewUtils.logEvent(
            ContactSourcesSaver(
                screenName(),
                screenName()
            )
        )
    }
}
