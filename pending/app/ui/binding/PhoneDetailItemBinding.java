/*
 * Inflates item_phone_detail and looks up its two icons and two texts. It fails fast with a
 * NullPointerException that names the first ID it cannot find. inflate is the entry point that
 * does the work, and the constructor just stores the references inflate finds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import util.ViewFinder;

import com.zenvovo.phoneapp.R;

/**
 * Binding for {@code item_phone_detail}: two icons, an info text and a message text.
 */
public final class PhoneDetailItemBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView messageText;

    public PhoneDetailItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull TextView infoText,
            @NonNull TextView messageText,
            @NonNull ImageView secondIcon
    ) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.infoText = infoText;
        this.messageText = messageText;
        this.secondIcon = secondIcon;
    }

    @NonNull
    public static PhoneDetailItemBinding inflate(
            @NonNull LayoutInflater inflater,
            LinearLayout parent
    ) {
        // attachToRoot is false, so parent only lends layout parameters and the returned root is
        // the item itself, not yet added to parent.
        View root = inflater.inflate(R.layout.item_phone_detail, parent, false);
        // id is reassigned before every lookup, so each exception message prints the resource name
        // of the view that was being searched for when it failed.
        int id;

        id = R.id.firstIcon;
        ImageView firstIcon = (ImageView) ViewFinder.find(root, id);
        if (firstIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // The info and message IDs come from the com.karumi.dexter R class, not the app's R, so
        // these two lookups use that class's values for those names.
        id = com.karumi.dexter.R.id.info;
        TextView infoText = (TextView) ViewFinder.find(root, id);
        if (infoText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = com.karumi.dexter.R.id.message;
        TextView messageText = (TextView) ViewFinder.find(root, id);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        id = R.id.secondIcon;
        ImageView secondIcon = (ImageView) ViewFinder.find(root, id);
        if (secondIcon == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));

        // The root cast runs only after all four children were found, so a root that is not a
        // LinearLayout fails with ClassCastException here rather than earlier.
        LinearLayout rootLayout = (LinearLayout) root;

        return new PhoneDetailItemBinding(
                rootLayout,
                firstIcon,
                infoText,
                messageText,
                secondIcon
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
