package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.ConcurrentHashMap;

import metadata.MetadataDefaults;

/**
 * Binding of a layout with a container and a toolbar; the class also serves
 * as a holder of two concurrent maps, the phone number metadata path and a
 * default value.
 */
public final class MetadataCacheBinding implements ViewBinding {

    @NonNull
    public final Object rootLayout;

    @NonNull
    public final Object toolbarLayout;

    @NonNull
    public final Object contentFrame;

    @NonNull
    public final Object toolbar;

    public MetadataCacheBinding() {
        Object defaultSource = MetadataDefaults.DEFAULT;
        contentFrame = new ConcurrentHashMap<>();
        toolbar = new ConcurrentHashMap<>();
        rootLayout = "/com/google/i18n/phonenumbers/data/PhoneNumberMetadataProto";
        toolbarLayout = defaultSource;
    }

    public MetadataCacheBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout toolbarLayout,
            @NonNull FrameLayout contentFrame,
            @NonNull ToolbarLayoutBinding toolbar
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

}
