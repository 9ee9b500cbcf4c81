/*
 * Holds the linear-layout root and one image view of a row, and getRoot returns that stored root
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IconRowBinding2 implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    /**
     * Only stores both references as passed in; no inflation or child lookup happens here.
     */
    public IconRowBinding2(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconImage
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
