package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_purchases (a bought pack's row on the subscriptions screen).
public final class ItemPurchasesBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView desc;
    @NonNull public final TextView title;

    private ItemPurchasesBinding(@NonNull LinearLayout rootView, @NonNull TextView desc, @NonNull TextView title) {
        this.rootView = rootView;
        this.desc = desc;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPurchasesBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.item_purchases, null, false));
    }

    @NonNull
    public static ItemPurchasesBinding bind(@NonNull View rootView) {
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        if (desc == null || title == null) {
            throw new NullPointerException("Missing required view in item_purchases");
        }
        return new ItemPurchasesBinding((LinearLayout) rootView, desc, title);
    }
}
