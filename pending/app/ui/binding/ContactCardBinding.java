/*
 * Bundles references to the views of a contact card layout so callers reach each child through a
 * named field instead of repeated lookups. The constructor only stores what it is given and does
 * no lookup or null check, so whoever creates it must pass the views of the matching layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

public final class ContactCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView backIcon;

    public final ImageView closeIcon;

    public final ImageView menuIcon;

    public final TextView titleText;

    public final LinearLayout footer;

    public final TextView subtitleText;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final ImageView avatar;

    public final TextView nameText;

    public final TextView statusText;

    /**
     * Takes the root first and eleven children after it in declaration order; four ImageView and
     * four TextView parameters share a type, so swapping two of them still compiles and binds the
     * wrong view.
     */
    public ContactCardBinding(LinearLayout rootView, ImageView backIcon,
                              ImageView closeIcon, ImageView menuIcon,
                              TextView titleText, LinearLayout footer,
                              TextView subtitleText,
                              FrameLayout leftContainer,
                              FrameLayout rightContainer, ImageView avatar,
                              TextView nameText, TextView statusText) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.menuIcon = menuIcon;
        this.titleText = titleText;
        this.footer = footer;
        this.subtitleText = subtitleText;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.avatar = avatar;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
