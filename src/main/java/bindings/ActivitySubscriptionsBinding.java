package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.activity_subscriptions (SubscriptionsActivity).
public final class ActivitySubscriptionsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView errorText;
    @NonNull public final LinearLayout mainLayout;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final LinearLayout purchasesLayout;

    private ActivitySubscriptionsBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
            @NonNull LinearLayout mainLayout, @NonNull ProgressBar progressBar, @NonNull LinearLayout purchasesLayout) {
        this.rootView = rootView;
        this.errorText = errorText;
        this.mainLayout = mainLayout;
        this.progressBar = progressBar;
        this.purchasesLayout = purchasesLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_subscriptions, null, false);
        TextView errorText = ViewBindings.findChildViewById(rootView, R.id.errorText);
        LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.mainLayout);
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        LinearLayout purchasesLayout = ViewBindings.findChildViewById(rootView, R.id.purchasesLayout);
        if (errorText == null || mainLayout == null || progressBar == null || purchasesLayout == null) {
            throw new NullPointerException("Missing required view in activity_subscriptions");
        }
        return new ActivitySubscriptionsBinding((LinearLayout) rootView, errorText, mainLayout, progressBar, purchasesLayout);
    }
}
