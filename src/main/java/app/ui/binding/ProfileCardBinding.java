/*
 * Inflates activity_manage_profile with no parent and fills every field in one constructor call.
 * That call takes fourteen child lookups by ID plus a ToolbarBinding3 bound from the view with ID
 * tl. No lookup result is tested before construction, and findChildViewById returns null for an ID
 * it does not find, so such a null goes straight into the corresponding field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;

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

    /**
     * emptyStub is a ViewStub, a placeholder that inflates its own layout only when inflate() is
     * called or it is made visible. After that it is removed from the hierarchy, and this field
     * keeps pointing at the detached stub.
     */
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

    /**
     * toolbar is a nested binding of type ToolbarBinding3, created by that class's bind from the
     * view found as tl.
     */
    @NonNull
    public final ToolbarBinding3 toolbar;

    /**
     * Stores all sixteen arguments as given. The constructor performs no lookup or check itself.
     */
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
            @NonNull ToolbarBinding3 toolbar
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

    @NonNull
    public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied as layout parameters
        // at inflation.
        View root = inflater.inflate(R.layout.activity_manage_profile, null, false);
        // Each findChildViewById is generic, so its result is cast to the matching constructor
        // parameter type, and a view of the wrong class throws ClassCastException. The ID order
        // decides the fields: for example call_logs becomes titleText, deactivate becomes
        // subtitleText, and active_time becomes detailText.
        return new ProfileCardBinding((RelativeLayout) root,
                ViewBindings.findChildViewById(root, R.id.active_card),
                ViewBindings.findChildViewById(root, R.id.header_layout),
                ViewBindings.findChildViewById(root, R.id.fab),
                ViewBindings.findChildViewById(root, R.id.call_logs),
                ViewBindings.findChildViewById(root, R.id.deactivate),
                ViewBindings.findChildViewById(root, R.id.active_time),
                ViewBindings.findChildViewById(root, R.id.info),
                ViewBindings.findChildViewById(root, R.id.empty_image),
                ViewBindings.findChildViewById(root, R.id.issue_stub),
                ViewBindings.findChildViewById(root, R.id.profiles),
                ViewBindings.findChildViewById(root, R.id.footer_layout),
                ViewBindings.findChildViewById(root, R.id.profiles_label),
                ViewBindings.findChildViewById(root, R.id.active_name),
                ViewBindings.findChildViewById(root, R.id.active_label),
                ToolbarBinding3.bind(ViewBindings.findChildViewById(root, R.id.tl)));
    }
}
