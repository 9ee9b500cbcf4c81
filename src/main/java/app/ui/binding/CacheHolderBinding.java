package app.ui.binding;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout with an icon and a title; the class also serves as a
 * holder of two array maps, a sparse array and a long sparse array.
 */
public final class CacheHolderBinding implements ViewBinding {

    @NonNull
    public final Object rootLayout;

    @NonNull
    public final Object contentLayout;

    @NonNull
    public final Object iconImage;

    @NonNull
    public final Object titleText;

    public CacheHolderBinding() {
        rootLayout = new ArrayMap<>();
        contentLayout = new SparseArray<>();
        iconImage = new LongSparseArray<>();
        titleText = new ArrayMap<>();
    }

    public CacheHolderBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (RelativeLayout) rootLayout;
    }

}
