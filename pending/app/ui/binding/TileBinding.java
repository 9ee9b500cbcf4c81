package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import core.Delegate;

/**
 * Binding of a layout and a label; the class also serves as a holder of a
 * {@link Delegate}, in which case {@link #rootLayout} starts out null.
 */
public final class TileBinding implements ViewBinding {

    public Object rootLayout;

    @NonNull
    public final Object labelText;

    public TileBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull TextView labelText
    ) {
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }

    public TileBinding(Delegate delegate) {
        this.labelText = delegate;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (RelativeLayout) rootLayout;
    }

}
