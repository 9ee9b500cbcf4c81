package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.item_claimed (a claimed reward: title, date, downloads, days).
public final class ClaimedBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView title;
    @NonNull public final TextView claimedOn;
    @NonNull public final TextView downloadsCount;
    @NonNull public final TextView days;

    private ClaimedBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView claimedOn, @NonNull TextView downloadsCount, @NonNull TextView days) {
        this.rootView = rootView;
        this.title = title;
        this.claimedOn = claimedOn;
        this.downloadsCount = downloadsCount;
        this.days = days;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClaimedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClaimedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_claimed, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ClaimedBinding bind(@NonNull View rootView) {
        TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
        TextView claimedOn = ViewBindings.findChildViewById(rootView, R.id.claimedOn);
        TextView downloadsCount = ViewBindings.findChildViewById(rootView, R.id.downloadsCount);
        TextView days = ViewBindings.findChildViewById(rootView, R.id.days);
        if (title == null || claimedOn == null || downloadsCount == null || days == null) {
            throw new NullPointerException("Missing required view in item_claimed");
        }
        return new ClaimedBinding((LinearLayout) rootView, title, claimedOn, downloadsCount, days);
    }
}
