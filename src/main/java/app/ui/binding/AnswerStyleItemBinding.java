/*
 * Inflates item_answer_style and binds its description text, title text and radio button. It
 * throws a NullPointerException that names the first ID it cannot find. The same LinearLayout root
 * fills two fields, so changing the padding or visibility of rootLayout changes contentLayout too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

/**
 * Binding for {@code item_answer_style}. The root layout is also exposed as
 * {@link #contentLayout}.
 */
public final class AnswerStyleItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RadioButton selectRadio;

    public AnswerStyleItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull TextView descriptionText,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText,
            @NonNull RadioButton selectRadio
    ) {
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.selectRadio = selectRadio;
    }

    /**
     * Inflates the layout and binds all views.
     */
    @NonNull
    public static AnswerStyleItemBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent) {
        // With attachToRoot false, parent, which may be null, only lends layout parameters, and
        // the returned item is not added to it.
        View root = inflater.inflate(R.layout.item_answer_style, parent, false);
        int id;

        id = R.id.desc;
        // findChildViewById searches the descendants of root and returns null when none of them
        // has the ID. The following check turns that null into an exception.
        TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
        if (descriptionText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // The root is cast between lookups. A root that is not a LinearLayout therefore throws
        // ClassCastException after desc was found but before name and radio are searched.
        LinearLayout rootLayout = (LinearLayout) root;

        id = R.id.name;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.radio;
        RadioButton selectRadio = (RadioButton) ViewBindings.findChildViewById(root, id);
        if (selectRadio == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        return new AnswerStyleItemBinding(
                rootLayout,
                descriptionText,
                rootLayout,
                titleText,
                selectRadio
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
