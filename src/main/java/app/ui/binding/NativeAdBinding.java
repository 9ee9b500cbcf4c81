/*
 * Binds an already inflated native ad view. bind looks up the ad container, action button, logo,
 * message and title under the given root, then stores them together with the root itself. Lookups
 * run in a fixed order, and the first missing ID stops with a NullPointerException that names it,
 * so a layout that matches only in part never yields a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.zenvovo.phoneapp.R;

/**
 * Native ad view binding with a scroll view as its root.
 */
public final class NativeAdBinding implements ViewBinding {

    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    public NativeAdBinding(
            @NonNull ScrollView rootLayout,
            @NonNull FrameLayout adContainer,
            @NonNull MaterialButton actionButton,
            @NonNull ImageView logoImage,
            @NonNull TextView messageText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.actionButton = actionButton;
        this.logoImage = logoImage;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    /** Binds the given {@code root} view into a new {@code NativeAdBinding}. */
    @NonNull
    public static NativeAdBinding bind(@NonNull View root) {
        // id is reassigned before each lookup so that the failure message can resolve the current
        // ID's name through the root's Resources.
        int id;
        id = R.id.native_ad_container;
        // findChildViewById searches only the descendants of root, not root itself, and returns
        // null if no descendant has the ID.
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(root, id);
        if (adContainer == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.pl_action_btn;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(root, id);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.pl_logo;
        ImageView logoImage = (ImageView) ViewBindings.findChildViewById(root, id);
        if (logoImage == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.pl_message;
        TextView messageText = (TextView) ViewBindings.findChildViewById(root, id);
        if (messageText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        id = R.id.pl_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        // root is cast to ScrollView last, after all five children were found, so a root of
        // another type throws ClassCastException only at this point.
        return new NativeAdBinding(
                (ScrollView) root,
                adContainer,
                actionButton,
                logoImage,
                messageText,
                titleText
        );
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the ScrollView given to bind, the same object the caller passed in.
        return rootLayout;
    }

}
