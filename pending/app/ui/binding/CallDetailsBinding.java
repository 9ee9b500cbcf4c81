/*
 * Holds direct references to the views of a call details screen so callers can reach them without
 * repeated lookups: a LinearLayout root, three RecyclerView lists, header, panel and action
 * layouts, two icons, three text views and a nested ToolbarLayoutBinding. The class has no inflate
 * or bind method. Other code has to find every view and pass it to the constructor, and the object
 * then serves those references as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CallDetailsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView primaryList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final RelativeLayout panelLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    public CallDetailsBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull RecyclerView primaryList,
            @NonNull TextView titleText,
            @NonNull RecyclerView secondaryList,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView iconImage,
            @NonNull RecyclerView tertiaryList,
            @NonNull RelativeLayout panelLayout,
            @NonNull ToolbarLayoutBinding toolbar,
            @NonNull LinearLayout actionsLayout,
            @NonNull ImageView closeIcon,
            @NonNull TextView subtitleText,
            @NonNull TextView footerText
    ) {
        this.rootLayout = rootLayout;
        this.primaryList = primaryList;
        this.titleText = titleText;
        this.secondaryList = secondaryList;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.tertiaryList = tertiaryList;
        this.panelLayout = panelLayout;
        this.toolbar = toolbar;
        this.actionsLayout = actionsLayout;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the LinearLayout given as rootLayout, the top view of this hierarchy and the one
        // a ViewBinding user attaches or displays.
        return rootLayout;
    }

}
