/*
 * Builds the classic call-button binding. It inflates fragment_classic_call_buttons with the
 * fragment's own LayoutInflater, looks up eighteen required child views by id in a fixed order,
 * and wraps the root and seventeen of those views in a CallButtonsBinding. The lookups are nested,
 * so the first missing view stops the chain; the id variable then still names that view, and
 * invoke throws a NullPointerException carrying its resource name. Nothing is inflated until
 * invoke is called, and each call inflates a new view tree.
 */
package app.incall;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.material.chip.Chip;
import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.CallButtonsBinding;
import kotlin.jvm.functions.Function0;

final public class ClassicCallButtonsInflater implements Function0<Object> {
    final public CallControlsFragment fragment;

    public ClassicCallButtonsInflater(CallControlsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Updated before each lookup so that, on failure, it holds the id of the view that was not
        // found, which the error path reports.
        int id;
        // A null parent with attachToRoot false returns the inflated root unattached, so it is not
        // added to any container here.
        View view = this.fragment.getLayoutInflater().inflate(R.layout.fragment_classic_call_buttons, null, false);
        id = R.id.addButton;
        // findChildViewById returns null when no descendant has the id; the cast assumes the
        // layout declares this view as a LinearLayout, and a different widget type would throw
        // ClassCastException instead of the missing-view error.
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout2 != null) {
            // Every later lookup follows the same pattern: a null result skips all remaining steps
            // and falls through to the error path below.
            id = R.id.addNotes;
            Chip chip = (Chip) ViewBindings.findChildViewById(view, id);
            if (chip != null) {
                id = R.id.audioBtnText;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.audioButton;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout3 != null) {
                        id = R.id.dialpadButton;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linearLayout4 != null) {
                            id = R.id.endButton;
                            // endButton is only checked for presence: the layout must contain it,
                            // but its view is not kept or passed to the binding.
                            if ((LinearLayout) ViewBindings.findChildViewById(view, id) != null) {
                                id = R.id.holdButton;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout6 != null) {
                                    id = R.id.manageCalls;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout7 != null) {
                                        id = R.id.mergeButton;
                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout8 != null) {
                                            id = R.id.muteButton;
                                            LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout9 != null) {
                                                id = R.id.realAddButton;
                                                // From here the real* ids are fetched as ImageButton
                                                // or ToggleButton widgets, separate from the
                                                // similarly named LinearLayout entries looked up
                                                // earlier.
                                                ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                if (imageButton != null) {
                                                    id = R.id.realAudioButton;
                                                    ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(view, id);
                                                    if (toggleButton != null) {
                                                        id = R.id.realDialPad;
                                                        ToggleButton toggleButton2 = (ToggleButton) ViewBindings.findChildViewById(view, id);
                                                        if (toggleButton2 != null) {
                                                            id = R.id.realEndButton;
                                                            ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                            if (imageButton2 != null) {
                                                                id = R.id.realHoldButton;
                                                                ToggleButton toggleButton3 = (ToggleButton) ViewBindings.findChildViewById(view, id);
                                                                if (toggleButton3 != null) {
                                                                    id = R.id.realManageCalls;
                                                                    ToggleButton toggleButton4 = (ToggleButton) ViewBindings.findChildViewById(view, id);
                                                                    if (toggleButton4 != null) {
                                                                        id = R.id.realMergeButton;
                                                                        ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, id);
                                                                        if (imageButton3 != null) {
                                                                            id = R.id.realMuteButton;
                                                                            ToggleButton toggleButton5 = (ToggleButton) ViewBindings.findChildViewById(view, id);
                                                                            if (toggleButton5 != null) {
                                                                                // Argument order must match the CallButtonsBinding
                                                                                // constructor, since several arguments share a type
                                                                                // and a swap would still compile. The root is cast
                                                                                // to LinearLayout, so the layout's root element has
                                                                                // to be one. The order follows lookup order except
                                                                                // that endButton is left out.
                                                                                return new CallButtonsBinding((LinearLayout) view, linearLayout2, chip, textView, linearLayout3, linearLayout4, linearLayout6, linearLayout7, linearLayout8, linearLayout9, imageButton, toggleButton, toggleButton2, imageButton2, toggleButton3, toggleButton4, imageButton3, toggleButton5);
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
            }
        }
        // Reached only when a lookup returned null; for example, if realHoldButton is absent, id
        // still equals R.id.realHoldButton and the message names that entry.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName gives the full package:type/entry name, which is appended to the fixed
        // prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
