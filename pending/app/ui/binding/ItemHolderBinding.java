package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a layout with a list and a toolbar; the class also serves as a
 * holder of a message, a throwable and an argument array.
 */
public final class ItemHolderBinding implements ViewBinding {

    public final Object rootView;

    public final Object listView;

    public final Object toolbar;

    public ItemHolderBinding(
            @NonNull LinearLayout rootView,
            @NonNull RecyclerView listView,
            @NonNull ToolbarLayoutBinding toolbar
    ) {
        this.rootView = rootView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public ItemHolderBinding(Throwable error, String message, Object[] args) {
        this.rootView = message;
        this.listView = error;
        this.toolbar = args;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (LinearLayout) rootView;
    }

}
