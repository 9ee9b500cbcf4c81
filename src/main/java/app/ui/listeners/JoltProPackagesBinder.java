/*
 * Inflates the pro packages layout and builds an ActivityJoltProPackagesBinding for a
 * JoltProPackages activity. Each required child is looked up in a fixed order, and the first
 * missing one throws NullPointerException naming that id's resource. A layout change that drops or
 * renames any id therefore fails here at bind time. The included reward button is bound on its own
 * into a ProRewardedBtnBinding, which becomes one field of the outer binding. The layout root must
 * be a NestedScrollView, or the final cast fails.
 */
package app.ui.listeners;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.JoltProPackages;

import bindings.ActivityJoltProPackagesBinding;
import bindings.ProRewardedBtnBinding;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so the binding can be produced by code that takes a no-argument Kotlin
 * function. Each invoke inflates a new, separate view tree.
 */
public final class JoltProPackagesBinder implements Function0 {
    public final JoltProPackages activity;

    public JoltProPackagesBinder(JoltProPackages joltProPackages) {
        this.activity = joltProPackages;
    }

    @Override
    public final Object invoke() {
        JoltProPackages joltProPackages = this.activity;
        // With a null parent and attachToRoot false, the root stays detached, and its layout_
        // attributes have no parent to resolve against until it is attached.
        View viewInflate = joltProPackages.getLayoutInflater().inflate(R.layout.activity_jolt_pro_packages, null, false);
        // Each id is kept in a local so the failure branch can pass it to getResourceName, which
        // gives a name of the form package:id/entry for the message.
        int backgroundImageId = R.id.backgroundImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.backgroundImage);
        if (imageView == null) {
            String strResourceName = viewInflate.getResources().getResourceName(backgroundImageId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
        }
        int closeBtnId = R.id.closeBtn;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.closeBtn);
        if (imageView2 == null) {
            String strResourceName2 = viewInflate.getResources().getResourceName(closeBtnId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
        }
        // descId is used again later to find the reward button's own description, so the same id
        // reaches a different view depending on where the search starts.
        int descId = R.id.desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.desc);
        if (textView == null) {
            String strResourceName3 = viewInflate.getResources().getResourceName(descId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
        }
        int endsOnId = R.id.endsOn;
        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.endsOn);
        if (textView2 == null) {
            String strResourceName4 = viewInflate.getResources().getResourceName(endsOnId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName4));
        }
        int freeLayoutId = R.id.freeLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.freeLayout);
        if (linearLayout == null) {
            String strResourceName5 = viewInflate.getResources().getResourceName(freeLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName5));
        }
        int freeTabId = R.id.freeTab;
        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.freeTab);
        if (textView3 == null) {
            String strResourceName6 = viewInflate.getResources().getResourceName(freeTabId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName6));
        }
        // freeTrialTv must exist for binding to succeed, even though the returned binding does not
        // hold it. The same applies to desc, the root-level tag and title, and timeIcon.
        int freeTrialTvId = R.id.freeTrialTv;
        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.freeTrialTv);
        if (textView4 == null) {
            String strResourceName7 = viewInflate.getResources().getResourceName(freeTrialTvId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName7));
        }
        int generateLinkId = R.id.generate_link;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.generate_link);
        if (materialButton == null) {
            String strResourceName8 = viewInflate.getResources().getResourceName(generateLinkId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName8));
        }
        int joltProTitleId = R.id.joltProTitle;
        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.joltProTitle);
        if (textView5 == null) {
            String strResourceName9 = viewInflate.getResources().getResourceName(joltProTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName9));
        }
        int lifetimeLayoutId = R.id.lifetimeLayout;
        // The lifetime layout, list and tab are found separately and passed as three binding
        // fields. The subs layout, list and tab below follow the same pattern.
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.lifetimeLayout);
        if (linearLayout2 == null) {
            String strResourceName10 = viewInflate.getResources().getResourceName(lifetimeLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName10));
        }
        int lifetimeListId = R.id.lifetimeList;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.lifetimeList);
        if (recyclerView == null) {
            String strResourceName11 = viewInflate.getResources().getResourceName(lifetimeListId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName11));
        }
        int lifetimeTabId = R.id.lifetimeTab;
        TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.lifetimeTab);
        if (textView6 == null) {
            String strResourceName12 = viewInflate.getResources().getResourceName(lifetimeTabId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName12));
        }
        int manageSubscriptionId = R.id.manageSubscription;
        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.manageSubscription);
        if (materialButton2 == null) {
            String strResourceName13 = viewInflate.getResources().getResourceName(manageSubscriptionId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName13));
        }
        // proRewardedBtn is kept as a plain View because it is the root of an included layout. Its
        // children are resolved against it rather than against the whole tree.
        int proRewardedBtnId = R.id.proRewardedBtn;
        View viewC = ViewBindings.findChildViewById(viewInflate, R.id.proRewardedBtn);
        if (viewC == null) {
            String strResourceName14 = viewInflate.getResources().getResourceName(proRewardedBtnId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName14));
        }
        // The views of the included reward button are looked up inside that button.
        int cardId = R.id.card;
        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(viewC, R.id.card);
        if (materialCardView == null) {
            String strResourceName15 = viewC.getResources().getResourceName(cardId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName15));
        }
        // Searching from viewC finds the description inside the reward button, not the root-level
        // desc found earlier, because the lookup stays within viewC.
        TextView textView7 = (TextView) ViewBindings.findChildViewById(viewC, descId);
        if (textView7 == null) {
            String strResourceName16 = viewC.getResources().getResourceName(descId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName16));
        }
        int tagId = R.id.tag;
        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewC, tagId);
        if (textView8 == null) {
            String strResourceName17 = viewC.getResources().getResourceName(tagId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName17));
        }
        // The title id is taken from another library's R class rather than the app's. A view with
        // that id must still exist inside the reward button.
        int titleId = com.karumi.dexter.R.id.title;
        TextView textView12 = (TextView) ViewBindings.findChildViewById(viewC, titleId);
        if (textView12 == null) {
            String strResourceName18 = viewC.getResources().getResourceName(titleId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName18));
        }
        // The included root is cast to RelativeLayout. Its card, desc, tag and title are passed in
        // that order.
        ProRewardedBtnBinding proRewaredBinding = new ProRewardedBtnBinding((RelativeLayout) viewC, materialCardView, textView7, textView8, textView12);
        int referralCardId = R.id.referralCard;
        MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(viewInflate, R.id.referralCard);
        if (materialCardView2 == null) {
            String strResourceName19 = viewInflate.getResources().getResourceName(referralCardId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName19));
        }
        int restorePurchaseId = R.id.restorePurchase;
        MaterialButton materialButton3 = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.restorePurchase);
        if (materialButton3 == null) {
            String strResourceName20 = viewInflate.getResources().getResourceName(restorePurchaseId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName20));
        }
        // The ViewStub is bound before it is inflated. ViewStub removes itself from its parent
        // when inflated, so this field then refers to a detached stub.
        int stateStubId = R.id.stateStub;
        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(viewInflate, R.id.stateStub);
        if (viewStub == null) {
            String strResourceName21 = viewInflate.getResources().getResourceName(stateStubId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName21));
        }
        int subsLayoutId = R.id.subsLayout;
        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.subsLayout);
        if (linearLayout3 == null) {
            String strResourceName22 = viewInflate.getResources().getResourceName(subsLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName22));
        }
        int subsListId = R.id.subsList;
        RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.subsList);
        if (recyclerView2 == null) {
            String strResourceName23 = viewInflate.getResources().getResourceName(subsListId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName23));
        }
        int subsTabId = R.id.subsTab;
        TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.subsTab);
        if (textView9 == null) {
            String strResourceName24 = viewInflate.getResources().getResourceName(subsTabId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName24));
        }
        int tabLayoutId = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(viewInflate, R.id.tabLayout);
        if (tabLayout == null) {
            String strResourceName25 = viewInflate.getResources().getResourceName(tabLayoutId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName25));
        }
        // This is the same id as tagId above, but searched from the root. It may return a
        // different view than the one inside the reward button, depending on the layout's view
        // order.
        int rootTagId = R.id.tag;
        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tag);
        if (textView10 == null) {
            String strResourceName26 = viewInflate.getResources().getResourceName(rootTagId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName26));
        }
        int timeIconId = R.id.timeIcon;
        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.timeIcon);
        if (imageView3 == null) {
            String strResourceName27 = viewInflate.getResources().getResourceName(timeIconId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName27));
        }
        // Same title id as inside the reward button, now searched from the root.
        int rootTitleId = com.karumi.dexter.R.id.title;
        TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, com.karumi.dexter.R.id.title);
        if (textView11 == null) {
            String strResourceName28 = viewInflate.getResources().getResourceName(rootTitleId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName28));
        }
        // viewPager is checked last, so it is reached only after every earlier id was found.
        int viewPagerId = R.id.viewPager;
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(viewInflate, R.id.viewPager);
        if (viewPager2 == null) {
            String strResourceName29 = viewInflate.getResources().getResourceName(viewPagerId);
            throw new NullPointerException("Missing required view with ID: ".concat(strResourceName29));
        }
        // The argument order must match the binding constructor. The root is cast to
        // NestedScrollView only here, after every child check, so a wrong root type surfaces only
        // when all ids were found.
        return new ActivityJoltProPackagesBinding((NestedScrollView) viewInflate, imageView, imageView2, textView2, linearLayout, textView3, materialButton, textView5, linearLayout2, recyclerView, textView6, materialButton2, proRewaredBinding, materialCardView2, materialButton3, viewStub, linearLayout3, recyclerView2, textView9, tabLayout, viewPager2);
    }
}
