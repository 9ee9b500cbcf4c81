package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_rewards (a reward: title, description, downloads required, claim).
public final class RewardsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final TextView desc;
    @NonNull public final TextView downloadsRequired;
    @NonNull public final MaterialButton claimNow;

    private RewardsBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView desc, @NonNull TextView downloadsRequired, @NonNull MaterialButton claimNow) {
        this.rootView = rootView;
        this.title = title;
        this.desc = desc;
        this.downloadsRequired = downloadsRequired;
        this.claimNow = claimNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_rewards, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static RewardsBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView desc = ViewBindings.findChildViewById(rootView, R.id.desc);
        TextView downloadsRequired = ViewBindings.findChildViewById(rootView, R.id.downloadsRequired);
        MaterialButton claimNow = ViewBindings.findChildViewById(rootView, R.id.claimNow);
        if (title == null || desc == null || downloadsRequired == null || claimNow == null) {
            throw new NullPointerException("Missing required view in item_rewards");
        }
        return new RewardsBinding((LinearLayout) rootView, title, desc, downloadsRequired, claimNow);
    }
}
