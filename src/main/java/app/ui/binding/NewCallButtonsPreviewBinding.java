/*
 * Inflates the call buttons preview layout with no parent and checks fourteen child IDs in a fixed
 * order. It throws a NullPointerException that names the first ID it cannot find. Only the notes
 * chip, the more options layout and the show more option layout are kept, along with the root. The
 * other eleven views are verified but are reached, if at all, through the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.zenvovo.phoneapp.R;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for {@code fragment_new_call_buttons_preview.xml}.
 *
 * <p>{@link #inflate(LayoutInflater)} inflates the layout and checks that
 * every required view is present; only some of them are kept.</p>
 */
public final class NewCallButtonsPreviewBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final Chip addNotesChip;

    @NonNull
    public final LinearLayout moreOptionsLayout;
    @NonNull
    public final LinearLayout showMoreLayout;

    public NewCallButtonsPreviewBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull Chip addNotesChip,
            @NonNull LinearLayout moreOptionsLayout,
            @NonNull LinearLayout showMoreLayout
    ) {
        this.rootLayout = rootLayout;
        this.addNotesChip = addNotesChip;
        this.moreOptionsLayout = moreOptionsLayout;
        this.showMoreLayout = showMoreLayout;
    }

    /**
     * Inflates the layout from XML and creates the binding instance.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new {@code NewCallButtonsPreviewBinding} containing all resolved view references.
     */
    @NonNull
    public static NewCallButtonsPreviewBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        // A null parent means the root's layout_* attributes are not turned into layout parameters
        // at inflation.
        View root = inflater.inflate(R.layout.fragment_new_call_buttons_preview, null, false);
        int id;

        id = R.id.addButton;
        // The result is cast, compared with null and then dropped. The cast also makes a view of
        // another class fail with ClassCastException, so these checks test type as well as
        // presence.
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.addNotes;
        // Unlike the presence-only checks around it, this result is stored and passed to the
        // constructor as addNotesChip.
        Chip addNotesChip = (Chip) ViewBindings.findChildViewById(root, id);
        if (addNotesChip == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.audioBtnText;
        // audioBtnText is the only check cast to TextView, and realMoreOption the only one cast to
        // ImageButton. Every other presence check expects a LinearLayout.
        if ((TextView) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.audioButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.dialpadButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.endButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.holdButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.manageCalls;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.mergeButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.moreOptions;
        // moreOptions is kept as moreOptionsLayout. Reordering these checks changes only which
        // missing ID is reported first, not the result when all are present.
        LinearLayout moreOptionsLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (moreOptionsLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.muteButton;
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.realMoreOption;
        if ((ImageButton) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.showMoreOption;
        // The two similar IDs are distinct. showMoreOption is only checked, while
        // showMoreOptionLayout, found next, is the one stored as showMoreLayout.
        if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.showMoreOptionLayout;
        LinearLayout showMoreLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
        if (showMoreLayout == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // The root is cast to LinearLayout only after all fourteen checks pass, so a wrong root
        // type shows up here as ClassCastException.
        return new NewCallButtonsPreviewBinding(
                (LinearLayout) root, addNotesChip, moreOptionsLayout, showMoreLayout);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
