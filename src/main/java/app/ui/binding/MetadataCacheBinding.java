/*
 * Inflates activity_my_settings with no parent and collects three children, wrapping one of them
 * in a ToolbarBinding. The labeled block missingId lets any failed lookup jump straight to a
 * single throw.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

/**
 * Binding of the settings screen's layout (activity_my_settings): the toolbar, the frame that holds the settings
 * pages and the banner's container.
 */
public final class MetadataCacheBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ToolbarBinding toolbar;

    public MetadataCacheBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout toolbarLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull ToolbarBinding toolbar
    ) {
        this.rootLayout = rootLayout;
        this.toolbarLayout = toolbarLayout;
        this.contentFrame = contentFrame;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return (RelativeLayout) rootLayout;
    }

    @NonNull
    public static MetadataCacheBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, attachToRoot is ignored, and the root's layout_* attributes are not
        // turned into layout parameters at inflation.
        View root = inflater.inflate(R.layout.activity_my_settings, null, false);
        int id;
        missingId: {
            id = R.id.toolbar_layout;
            View toolbar = ViewBindings.findChildViewById(root, id);
            // break missingId leaves the block with id still holding the failed lookup, so the
            // message below names that view.
            if (toolbar == null) break missingId;
            id = R.id.ad_view_container;
            LinearLayout adContainer = ViewBindings.findChildViewById(root, id);
            if (adContainer == null) break missingId;
            id = R.id.settings_container;
            FrameLayout container = ViewBindings.findChildViewById(root, id);
            if (container == null) break missingId;
            // Arguments go by position. The view found as ad_view_container fills toolbarLayout,
            // settings_container fills contentFrame, and the toolbar_layout view is passed to
            // ToolbarBinding.bind.
            return new MetadataCacheBinding((RelativeLayout) root, adContainer, container, ToolbarBinding.bind(toolbar));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
