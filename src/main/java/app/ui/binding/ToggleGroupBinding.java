/*
 * Stores a LinearLayout root and two nested EmptyLayoutBinding objects, selected and innerLayout,
 * and returns the layout from getRoot. Nothing here finds or validates views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;


public final class ToggleGroupBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final EmptyLayoutBinding selected;

    /**
     * Both nested bindings share the type EmptyLayoutBinding, so passing them in swapped order
     * compiles unnoticed.
     */
    @NonNull
    public final EmptyLayoutBinding innerLayout;

    // The toggle group is passed in but not kept.
    public ToggleGroupBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull EmptyLayoutBinding selected,
            @NonNull EmptyLayoutBinding innerLayout,
            @NonNull MaterialButtonToggleGroup toggleGroup
    ) {
        this.rootLayout = rootLayout;
        this.selected = selected;
        this.innerLayout = innerLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
