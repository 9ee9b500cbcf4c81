/*
 * Builds a value on demand, with kind selecting both the work and the type that target is cast to.
 * Kind 0 inflates the sleek call-buttons layout from the fragment's inflater and collects sixteen
 * required child views into a ChipFilterBinding. If any of them cannot be found, it throws a
 * NullPointerException that names the first missing view. Any other kind changes visibility on a
 * DetailedContactBinding and returns Unit, so callers that only want that side effect can ignore
 * the result. Lookups run strictly one after another, so the id that gets reported is always the
 * earliest missing one in the order written.
 */
package app.incall

import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.google.android.material.chip.Chip
import com.zenvovo.phoneapp.R
import utils.ViewUtils
import app.ui.binding.ChipFilterBinding
import app.ui.binding.DetailedContactBinding

class ViewBinder(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // target must be an InCallControlsFragment here; any other type throws
                // ClassCastException before anything is inflated.
                val fragment = target as InCallControlsFragment
                // Inflating with a null parent and attachToRoot false leaves the view unattached,
                // so the caller decides where the binding's root goes; the root element's layout
                // params are not applied without a parent.
                val view2 =
                    fragment.layoutInflater.inflate(R.layout.fragment_sleek_call_buttons, null, false)
                // Each lookup records its id so that a missing view can be reported
                var viewID = R.id.addButton
                // Each result is cast with a nullable but unchecked cast, so a view of the wrong
                // type throws ClassCastException rather than reaching the NullPointerException at
                // the end.
                val addButton = cc.d_2.c(view2, R.id.addButton) as LinearLayout?
                if (addButton != null) {
                    // viewID is updated before every lookup, so when a lookup returns null it
                    // still holds that lookup's id. For example, if holdButton is absent, the five
                    // earlier views are found, viewID is left at R.id.holdButton, and the nested
                    // ifs fall through to the throw.
                    viewID = R.id.addNotes
                    val addNotes = cc.d_2.c(view2, R.id.addNotes) as Chip?
                    if (addNotes != null) {
                        viewID = R.id.audioBtnText
                        val audioBtnText = cc.d_2.c(view2, R.id.audioBtnText) as TextView?
                        if (audioBtnText != null) {
                            viewID = R.id.audioButton
                            val audioButton = cc.d_2.c(view2, R.id.audioButton) as LinearLayout?
                            if (audioButton != null) {
                                viewID = R.id.dialpadButton
                                val dialpadButton = cc.d_2.c(view2, R.id.dialpadButton) as LinearLayout?
                                if (dialpadButton != null) {
                                    viewID = R.id.holdButton
                                    val holdButton = cc.d_2.c(view2, R.id.holdButton) as LinearLayout?
                                    if (holdButton != null) {
                                        viewID = R.id.manageCalls
                                        // manageCalls, like addNotes, must be a Chip in the
                                        // layout, while the other container buttons must be
                                        // LinearLayout; a mismatch fails at the cast.
                                        val manageCalls = cc.d_2.c(view2, R.id.manageCalls) as Chip?
                                        if (manageCalls != null) {
                                            viewID = R.id.mergeButton
                                            val mergeButton = cc.d_2.c(view2, R.id.mergeButton) as LinearLayout?
                                            if (mergeButton != null) {
                                                viewID = R.id.muteButton
                                                val muteButton = cc.d_2.c(view2, R.id.muteButton) as LinearLayout?
                                                if (muteButton != null) {
                                                    viewID = R.id.realAddButton
                                                    // The real* views are typed as ImageButton or
                                                    // ToggleButton, and their elements in the layout
                                                    // must match those types or the cast throws.
                                                    val realAddButton = cc.d_2.c(view2, R.id.realAddButton) as ImageButton?
                                                    if (realAddButton != null) {
                                                        viewID = R.id.realAudioButton
                                                        val realAudioButton = cc.d_2.c(view2, R.id.realAudioButton) as ToggleButton?
                                                        if (realAudioButton != null) {
                                                            viewID = R.id.realDialPad
                                                            val realDialPad = cc.d_2.c(view2, R.id.realDialPad) as ToggleButton?
                                                            if (realDialPad != null) {
                                                                viewID = R.id.realEndButton
                                                                val realEndButton = cc.d_2.c(view2, R.id.realEndButton) as ImageButton?
                                                                if (realEndButton != null) {
                                                                    viewID = R.id.realHoldButton
                                                                    val realHoldButton = cc.d_2.c(view2, R.id.realHoldButton) as ToggleButton?
                                                                    if (realHoldButton != null) {
                                                                        viewID = R.id.realMergeButton
                                                                        val realMergeButton = cc.d_2.c(view2, R.id.realMergeButton) as ImageButton?
                                                                        if (realMergeButton != null) {
                                                                            viewID = R.id.realMuteButton
                                                                            val realMuteButton = cc.d_2.c(view2, R.id.realMuteButton) as ToggleButton?
                                                                            if (realMuteButton != null) {
                                                                                // The binding is built only when all sixteen lookups
                                                                                // succeed. The root is cast to LinearLayout, so the
                                                                                // layout's root element must be one. The arguments
                                                                                // are passed in the same order as the lookups.
                                                                                return ChipFilterBinding(
                                                                                    view2 as LinearLayout,
                                                                                    addButton,
                                                                                    addNotes,
                                                                                    audioBtnText,
                                                                                    audioButton,
                                                                                    dialpadButton,
                                                                                    holdButton,
                                                                                    manageCalls,
                                                                                    mergeButton,
                                                                                    muteButton,
                                                                                    realAddButton,
                                                                                    realAudioButton,
                                                                                    realDialPad,
                                                                                    realEndButton,
                                                                                    realHoldButton,
                                                                                    realMergeButton,
                                                                                    realMuteButton
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null. getResourceName gives the fully
                // qualified name of that id, in package:type/entry form, so the message points at
                // the exact missing view.
                val resourceName = view2.resources.getResourceName(viewID)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // For any kind other than 0, target must be a DetailedContactBinding.
                val binding = target as DetailedContactBinding
                val options = binding.options
                // options is passed true and itemRecentsHolder false through ViewUtils.setVisible,
                // so the two calls switch the binding to showing options in place of the recents
                // holder.
                ViewUtils.setVisible(options, true)
                val itemRecentsHolder = binding.itemRecentsHolder
                ViewUtils.setVisible(itemRecentsHolder, false)
                // Unit is returned to satisfy Function0<Any?>; the value carries no data.
                return Unit
            }
        }
    }
}
