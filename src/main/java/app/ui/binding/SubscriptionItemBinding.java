package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_new_subs (a pack on the Pro screen: its title, tag and price).
public final class SubscriptionItemBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;
    @NonNull public final MaterialCardView card;
    @NonNull public final TextView desc;
    @NonNull public final TextView tag;
    @NonNull public final TextView title;

    private SubscriptionItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView desc, @NonNull TextView tag,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.card = rootView;
        this.desc = desc;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubscriptionItemBinding bind(@NonNull View rootView) {
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        TextView tag = ViewBindings.findChildViewById(rootView, R.id.tag);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (desc == null || tag == null || title == null) {
            throw new NullPointerException("Missing required view in item_new_subs");
        }
        return new SubscriptionItemBinding((MaterialCardView) rootView, desc, tag, title);
    }
}
