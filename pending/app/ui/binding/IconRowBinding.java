/*
 * Holds named references to a row of three icons, two frames, an image and a text under one
 * LinearLayout root; the constructor only stores what it receives, so building it with the right
 * views is left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import viewbinding.ViewBinding;

public final class IconRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout row;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final ImageView image;

    public final TextView text;

    /**
     * Arguments follow declaration order; the three icons and the image are all ImageView, so a
     * misordered call still compiles.
     */
    public IconRowBinding(LinearLayout rootView, ImageView iconOne,
                          ImageView iconTwo, ImageView iconThree,
                          LinearLayout row, FrameLayout frameOne,
                          FrameLayout frameTwo, ImageView image,
                          TextView text) {
        this.rootView = rootView;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.row = row;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.image = image;
        this.text = text;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
