package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ProfileCardBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ToolbarLayoutBinding toolbar;

    public ProfileCardBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull MaterialCardView card,
            @NonNull LinearLayout headerLayout,
            @NonNull FloatingActionButton fab,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView detailText,
            @NonNull ImageView avatarImage,
            @NonNull ImageView iconImage,
            @NonNull ViewStub emptyStub,
            @NonNull RecyclerView recyclerList,
            @NonNull LinearLayout footerLayout,
            @NonNull TextView labelText,
            @NonNull TextView valueText,
            @NonNull TextView hintText,
            @NonNull ToolbarLayoutBinding toolbar
    ) {
        this.rootLayout = rootLayout;
        this.card = card;
        this.headerLayout = headerLayout;
        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.emptyStub = emptyStub;
        this.recyclerList = recyclerList;
        this.footerLayout = footerLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
