/*
 * Binds a list screen's header, side panels, action button, icons, footer and text sections to
 * named fields under a RelativeLayout root. bind looks up every child by ID through the generic
 * find helper and passes the results to the constructor, which stores them unchanged. Lookups fail
 * fast: the first missing view stops binding with an exception naming its resource ID, so a
 * binding returned by bind has no null view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

public final class MainListBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final LinearLayout header;

    public final TextView title;

    public final LinearLayout leftPanel;

    public final LinearLayout rightPanel;

    public final MaterialButton actionButton;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final LinearLayout listContainer;

    public final LinearLayout footer;

    public final TextView label;

    public final LinearLayout sectionOne;

    public final ImageView sectionIcon;

    public final RelativeLayout sectionRoot;

    public final LinearLayout sectionTwo;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public MainListBinding(RelativeLayout rootView, LinearLayout header,
                           TextView title, LinearLayout leftPanel,
                           LinearLayout rightPanel,
                           MaterialButton actionButton, ImageView iconOne,
                           ImageView iconTwo, LinearLayout listContainer,
                           LinearLayout footer, TextView label,
                           LinearLayout sectionOne, ImageView sectionIcon,
                           RelativeLayout sectionRoot,
                           LinearLayout sectionTwo, TextView textOne,
                           TextView textTwo, TextView textThree) {
        this.rootView = rootView;
        this.header = header;
        this.title = title;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.actionButton = actionButton;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.listContainer = listContainer;
        this.footer = footer;
        this.label = label;
        this.sectionOne = sectionOne;
        this.sectionIcon = sectionIcon;
        this.sectionRoot = sectionRoot;
        this.sectionTwo = sectionTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The unanswered-call screen's views (fragment_voicemail.xml). */
    public static MainListBinding bind(View root) {
        // Java evaluates arguments left to right, so root is cast to RelativeLayout before any
        // lookup and, when several views are missing, the one listed first (header before title,
        // and so on) is the one reported.
        return new MainListBinding((RelativeLayout) root, find(root, R.id.header), find(root, R.id.title),
                find(root, R.id.leftPanel), find(root, R.id.rightPanel), find(root, R.id.actionButton),
                find(root, R.id.iconOne), find(root, R.id.iconTwo), find(root, R.id.listContainer), find(root, R.id.footer),
                find(root, R.id.label), find(root, R.id.sectionOne), find(root, R.id.sectionIcon), find(root, R.id.sectionRoot),
                find(root, R.id.sectionTwo), find(root, R.id.textOne), find(root, R.id.textTwo), find(root, R.id.textThree));
    }

    /**
     * The return type is inferred from the constructor parameter each call fills, so a view found
     * under an ID but of another class fails with ClassCastException at the call in bind, not
     * inside this method.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        // Example: if R.id.footer is absent the message is the fixed prefix followed by the
        // resource name, of the form package:id/footer.
        if (view == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        return (T) view;
    }
}
