/*
 * Keeps a LinearLayout root and one ImageView, and getRoot returns the layout. The constructor
 * takes the icon first and the root second, the reverse of the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    // The two text views are passed in but not kept.
    public IconTextBinding(
            @NonNull ImageView iconImage,
            @NonNull LinearLayout rootLayout,
            @NonNull TextView subtitleText,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
