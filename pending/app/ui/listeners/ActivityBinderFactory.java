/*
 * Builds a view binding or runs an action for an activity, chosen by kind. Kind 0 inflates the
 * per-app call style layout into an ActivityPerAppCallStyleBinding. Kind 1 shows an interstitial
 * ad on a ViewAllAssignedContacts screen and returns Unit. Any other value inflates the
 * personalize layout into an ActivityPersonlizeJoltBinding. Each binding path looks up its
 * required children in a fixed order, and the first one missing throws NullPointerException with
 * that id's resource name. The result is typed Object, so the caller must cast it to the type that
 * matches kind.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.PerAppCallStyleActivity;
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts;
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity;

import ads.InterstitialAdManager;
import ui.base.BaseActivity;
import bindings.ActivityPerAppCallStyleBinding;
import bindings.ActivityPersonlizeJoltBinding;
import app.ui.binding.ToolbarBinding3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so it can be handed to code that takes a no-argument Kotlin function. The
 * target must be the activity type that kind selects, or the cast in invoke throws
 * ClassCastException.
 */
public final class ActivityBinderFactory implements Function0 {
    /**
     * Chooses the branch in invoke: 0, 1, or anything else for the default case.
     */
    public final int kind;
    public final BaseActivity target;

    public ActivityBinderFactory(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        // Both binding branches look up the toolbar with this id, so it is read once before the
        // switch.
        int toolbarId = R.id.tl;
        switch (i) {
            case 0:
                PerAppCallStyleActivity activity = (PerAppCallStyleActivity)baseActivity;
                int defaultStyle = PerAppCallStyleActivity.stability;
                // With a null parent and attachToRoot false, the returned root is not attached to
                // any view until the activity places it.
                View viewInflate = activity.getLayoutInflater().inflate(R.layout.activity_per_app_call_style, null, false);
                // viewId holds the id being checked so the failure branch can name it. It is
                // reassigned before each lookup. getResourceName turns it into a name of the form
                // package:id/entry for the message.
                int viewId = R.id.appsList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.appsList);
                if (recyclerView == null) {
                    String strResourceName = viewInflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName));
                }
                viewId = R.id.emptyView;
                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.emptyView);
                if (textView == null) {
                    String strResourceName2 = viewInflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName2));
                }
                viewId = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.progressBar);
                if (progressBar == null) {
                    String strResourceName3 = viewInflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName3));
                }
                // The root is cast to LinearLayout after the first three lookups, so a different
                // root type throws ClassCastException before searchInput is checked. The same root
                // is passed twice to the binding: as its root and as a named field.
                final LinearLayout linearLayout = (LinearLayout) viewInflate;
                viewId = R.id.searchInput;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(viewInflate, R.id.searchInput);
                if (textInputEditText == null) {
                    String strResourceName4 = viewInflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName4));
                }
                viewId = R.id.searchInputLayout;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.searchInputLayout);
                if (textInputLayout == null) {
                    String strResourceName5 = viewInflate.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName5));
                }
                View viewC = ViewBindings.findChildViewById(viewInflate, R.id.tl);
                if (viewC == null) {
                    // The toolbar failure message uses toolbarId, because viewId is not updated
                    // for this last lookup.
                    String strResourceName6 = viewInflate.getResources().getResourceName(toolbarId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName6));
                }
                // ToolbarBinding3.bind builds the nested toolbar binding from the found toolbar
                // view. The constructor arguments must stay in this order: root, list, empty text,
                // progress bar, root again, search field, toolbar.
                return new ActivityPerAppCallStyleBinding(linearLayout, recyclerView, textView, progressBar, linearLayout, textInputEditText, ToolbarBinding3.bind(viewC));
            case 1:
                ViewAllAssignedContacts activity2 = (ViewAllAssignedContacts)baseActivity;
                int defFlag = ViewAllAssignedContacts.DEFAULT_FLAG;
                InterstitialAd interstitialAd = InterstitialAdManager.interstitialAd;
                // Nothing is inflated on this branch. The activity is given the holder's
                // InterstitialAdManager instance, and Unit is returned so the branch still yields
                // a value.
                activity2.showInterstitialAd(InterstitialAdManager.Holder.getInstance());
                return Unit.INSTANCE;
            default:
                PersonalizeJoltActivity activity3 = (PersonalizeJoltActivity)baseActivity;
                int ordinalZer0 = PersonalizeJoltActivity.defaultIndex;
                // Inflated detached in the same way as the kind 0 layout, and the children are
                // checked in the same manner with viewId2 tracking the current id.
                View viewInflate2 = activity3.getLayoutInflater().inflate(R.layout.activity_personlize_jolt, null, false);
                int viewId2 = R.id.adViewContainer;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, R.id.adViewContainer);
                if (linearLayout2 == null) {
                    String strResourceName7 = viewInflate2.getResources().getResourceName(viewId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName7));
                }
                viewId2 = R.id.imageView;
                // imageView must exist even though the relative layout found here is not passed to
                // the binding. The same holds for phoneLayout below, so removing either id from
                // the layout makes binding fail.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate2, R.id.imageView);
                if (relativeLayout == null) {
                    String strResourceName8 = viewInflate2.getResources().getResourceName(viewId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName8));
                }
                // If this layout's root is not a LinearLayout, the cast throws ClassCastException
                // before menu_list and the later ids are checked.
                final LinearLayout linearLayout3 = (LinearLayout) viewInflate2;
                viewId2 = R.id.menu_list;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate2, R.id.menu_list);
                if (recyclerView2 == null) {
                    String strResourceName9 = viewInflate2.getResources().getResourceName(viewId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName9));
                }
                viewId2 = R.id.phoneLayout;
                ConstraintLayout actionLyt = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate2, R.id.phoneLayout);
                if (actionLyt == null) {
                    String strResourceName10 = viewInflate2.getResources().getResourceName(viewId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName10));
                }
                viewId2 = R.id.previewFrame;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(viewInflate2, R.id.previewFrame);
                if (frameLayout == null) {
                    String strResourceName11 = viewInflate2.getResources().getResourceName(viewId2);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName11));
                }
                View viewC2 = ViewBindings.findChildViewById(viewInflate2, R.id.tl);
                if (viewC2 == null) {
                    String strResourceName12 = viewInflate2.getResources().getResourceName(toolbarId);
                    throw new NullPointerException("Missing required view with ID: ".concat(strResourceName12));
                }
                // Argument order: root, ad container, menu list, preview frame, toolbar binding.
                return new ActivityPersonlizeJoltBinding(linearLayout3, linearLayout2, recyclerView2, frameLayout, ToolbarBinding3.bind(viewC2));
        }
    }
}
