package bindings;

import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

// View binding of R.layout.activity_jolt_pro_packages (the Pro screen), made by app.ui.listeners.JoltProPackagesBinder.
public final class ActivityJoltProPackagesBinding implements ViewBinding {
    @NonNull private final NestedScrollView rootView;
    @NonNull public final ImageView backgroundImage;
    @NonNull public final ImageView closeBtn;
    @NonNull public final TextView endsOn;
    @NonNull public final LinearLayout freeLayout;
    @NonNull public final TextView freeTab;
    @NonNull public final MaterialButton generateLink;
    @NonNull public final TextView joltProTitle;
    @NonNull public final LinearLayout lifetimeLayout;
    @NonNull public final RecyclerView lifetimeList;
    @NonNull public final TextView lifetimeTab;
    @NonNull public final MaterialButton manageSubscription;
    @NonNull public final ProRewardedBtnBinding proRewardedBtn;
    @NonNull public final MaterialCardView referralCard;
    @NonNull public final MaterialButton restorePurchase;
    @NonNull public final ViewStub stateStub;
    @NonNull public final LinearLayout subsLayout;
    @NonNull public final RecyclerView subsList;
    @NonNull public final TextView subsTab;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    public ActivityJoltProPackagesBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backgroundImage,
            @NonNull ImageView closeBtn, @NonNull TextView endsOn, @NonNull LinearLayout freeLayout,
            @NonNull TextView freeTab, @NonNull MaterialButton generateLink, @NonNull TextView joltProTitle,
            @NonNull LinearLayout lifetimeLayout, @NonNull RecyclerView lifetimeList, @NonNull TextView lifetimeTab,
            @NonNull MaterialButton manageSubscription, @NonNull ProRewardedBtnBinding proRewardedBtn,
            @NonNull MaterialCardView referralCard, @NonNull MaterialButton restorePurchase, @NonNull ViewStub stateStub,
            @NonNull LinearLayout subsLayout, @NonNull RecyclerView subsList, @NonNull TextView subsTab,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.closeBtn = closeBtn;
        this.endsOn = endsOn;
        this.freeLayout = freeLayout;
        this.freeTab = freeTab;
        this.generateLink = generateLink;
        this.joltProTitle = joltProTitle;
        this.lifetimeLayout = lifetimeLayout;
        this.lifetimeList = lifetimeList;
        this.lifetimeTab = lifetimeTab;
        this.manageSubscription = manageSubscription;
        this.proRewardedBtn = proRewardedBtn;
        this.referralCard = referralCard;
        this.restorePurchase = restorePurchase;
        this.stateStub = stateStub;
        this.subsLayout = subsLayout;
        this.subsList = subsList;
        this.subsTab = subsTab;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }
}
