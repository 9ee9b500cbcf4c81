package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.layout_purchase_status (the Pro screen's overlay while a purchase is processed).
public final class LayoutPurchaseStatusBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView close;
    @NonNull public final TextView tvSubtitle;
    @NonNull public final TextView tvTitle;

    private LayoutPurchaseStatusBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
            @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.close = close;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPurchaseStatusBinding bind(@NonNull View rootView) {
        ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        TextView tvSubtitle = ViewBindings.findChildViewById(rootView, R.id.tvSubtitle);
        TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (close == null || tvSubtitle == null || tvTitle == null) {
            throw new NullPointerException("Missing required view in layout_purchase_status");
        }
        return new LayoutPurchaseStatusBinding((FrameLayout) rootView, close, tvSubtitle, tvTitle);
    }
}
