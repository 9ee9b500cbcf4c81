package bindings;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

// View binding of R.layout.pro_rewarded_btn (the Pro screen's "watch an ad for an ads-free hour" button).
public final class ProRewardedBtnBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    @NonNull public final MaterialCardView card;
    @NonNull public final TextView desc;
    @NonNull public final TextView tag;
    @NonNull public final TextView title;

    public ProRewardedBtnBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView card, @NonNull TextView desc,
            @NonNull TextView tag, @NonNull TextView title) {
        this.rootView = rootView;
        this.card = card;
        this.desc = desc;
        this.tag = tag;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
