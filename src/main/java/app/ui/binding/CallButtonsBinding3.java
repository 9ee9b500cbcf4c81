/*
 * Stores twenty-one view references supplied by the caller and exposes them as fields, with
 * rootLayout returned by getRoot. No method here finds or checks views, so whoever constructs the
 * object must locate each one in the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;

/**
 * View binding for the in-call action buttons: layouts, toggle buttons,
 * image buttons, a notes chip and a label.
 */
public final class CallButtonsBinding3 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Each ToggleButton field carries its own checked state, which can be read with isChecked()
     * and flips on each click.
     */
    @NonNull public final ToggleButton muteToggle;
    /**
     * ImageButtons have no checked state, so dialpadButton, endButton, moreButton and addButton
     * act as plain click targets.
     */
    @NonNull public final ImageButton dialpadButton;
    @NonNull public final ImageButton endButton;
    @NonNull public final ToggleButton holdToggle;
    @NonNull public final ToggleButton speakerToggle;
    @NonNull public final ToggleButton bluetoothToggle;
    @NonNull public final ImageButton moreButton;

    @NonNull public final Chip notesChip;
    @NonNull public final TextView labelText;

    @NonNull public final ImageButton addButton;

    @NonNull
    public final LinearLayout moreOptionsLayout;

    /**
     * These eight LinearLayouts are containers, and setting one of them to GONE also hides every
     * view it contains.
     */
    @NonNull public final LinearLayout secondaryLayout;
    @NonNull public final LinearLayout mergeLayout;
    @NonNull public final LinearLayout showMoreLayout;
    @NonNull public final LinearLayout manageLayout;
    @NonNull public final LinearLayout dialpadLayout;
    @NonNull public final LinearLayout endLayout;
    @NonNull public final LinearLayout moreLayout;
    @NonNull public final LinearLayout holdLayout;

    @NonNull public final ToggleButton conferenceToggle;

    /**
     * The parameter order differs from the field order, and many arguments share a type: ten
     * LinearLayouts, five ToggleButtons and four ImageButtons. Swapping two same-typed arguments
     * compiles yet binds the wrong view.
     */
    public CallButtonsBinding3(
            @NonNull LinearLayout rootLayout,
            @NonNull LinearLayout mergeLayout,
            @NonNull Chip notesChip,
            @NonNull TextView labelText,
            @NonNull LinearLayout dialpadLayout,
            @NonNull LinearLayout endLayout,
            @NonNull LinearLayout holdLayout,
            @NonNull LinearLayout manageLayout,
            @NonNull LinearLayout moreLayout,
            @NonNull LinearLayout secondaryLayout,
            @NonNull LinearLayout showMoreLayout,
            @NonNull ImageButton moreButton,
            @NonNull ToggleButton muteToggle,
            @NonNull ToggleButton holdToggle,
            @NonNull ImageButton dialpadButton,
            @NonNull ToggleButton speakerToggle,
            @NonNull ToggleButton conferenceToggle,
            @NonNull ImageButton endButton,
            @NonNull ImageButton addButton,
            @NonNull ToggleButton bluetoothToggle,
            @NonNull LinearLayout moreOptionsLayout
    ) {
        this.rootLayout = rootLayout;
        this.mergeLayout = mergeLayout;
        this.notesChip = notesChip;
        this.labelText = labelText;
        this.dialpadLayout = dialpadLayout;
        this.endLayout = endLayout;
        this.holdLayout = holdLayout;
        this.manageLayout = manageLayout;
        this.moreLayout = moreLayout;
        this.secondaryLayout = secondaryLayout;
        this.showMoreLayout = showMoreLayout;
        this.moreButton = moreButton;
        this.muteToggle = muteToggle;
        this.holdToggle = holdToggle;
        this.dialpadButton = dialpadButton;
        this.speakerToggle = speakerToggle;
        this.conferenceToggle = conferenceToggle;
        this.endButton = endButton;
        this.addButton = addButton;
        this.bluetoothToggle = bluetoothToggle;
        this.moreOptionsLayout = moreOptionsLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }


}
