package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.activity_referral (the referral screen: code, downloads, invite, claim history, rewards).
public final class ActivityReferralBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final SwipeRefreshLayout swipeRefresh;
    @NonNull public final TextView referralCode;
    @NonNull public final TextView referralCount;
    @NonNull public final MaterialButton inviteNow;
    @NonNull public final MaterialButton claimHistory;
    @NonNull public final ProgressBar rewardsLoader;
    @NonNull public final RecyclerView rewardsList;

    private ActivityReferralBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView referralCode, @NonNull TextView referralCount, @NonNull MaterialButton inviteNow, @NonNull MaterialButton claimHistory, @NonNull ProgressBar rewardsLoader, @NonNull RecyclerView rewardsList) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.swipeRefresh = swipeRefresh;
        this.referralCode = referralCode;
        this.referralCount = referralCount;
        this.inviteNow = inviteNow;
        this.claimHistory = claimHistory;
        this.rewardsLoader = rewardsLoader;
        this.rewardsList = rewardsList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_referral, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityReferralBinding bind(@NonNull View rootView) {
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
        TextView referralCode = ViewBindings.findChildViewById(rootView, R.id.referralCode);
        TextView referralCount = ViewBindings.findChildViewById(rootView, R.id.referralCount);
        MaterialButton inviteNow = ViewBindings.findChildViewById(rootView, R.id.inviteNow);
        MaterialButton claimHistory = ViewBindings.findChildViewById(rootView, R.id.claimHistory);
        ProgressBar rewardsLoader = ViewBindings.findChildViewById(rootView, R.id.rewardsLoader);
        RecyclerView rewardsList = ViewBindings.findChildViewById(rootView, R.id.rewardsList);
        if (toolbar == null || swipeRefresh == null || referralCode == null || referralCount == null || inviteNow == null || claimHistory == null || rewardsLoader == null || rewardsList == null) {
            throw new NullPointerException("Missing required view in activity_referral");
        }
        return new ActivityReferralBinding((LinearLayout) rootView, toolbar, swipeRefresh, referralCode, referralCount, inviteNow, claimHistory, rewardsLoader, rewardsList);
    }
}
