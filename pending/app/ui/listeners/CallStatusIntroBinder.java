/*
 * Lazily produces one of two objects for an activity, chosen by an integer selector. Selector 0
 * gives an adapter for the per-app call style screen, wired with two callbacks that point back
 * into the activity. Any other value inflates the call status intro layout and fetches its
 * children one by one in a fixed order, with missingId tracking the current lookup. The first null
 * result stops the chain and is reported by a NullPointerException naming that ID. The toolbar is
 * checked separately inside its own subtree, and a ContactRowBinding is returned only when every
 * required view is present.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.ui.adapter.PerAppCallStyleAdapter;
import ui.base.BaseActivity;
import app.ui.binding.ContactRowBinding;
import app.ui.binding.ToolbarBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.PerAppCallStyleActivity;
import com.zenvovo.phoneapp.ui.activities.callstatus.CallStatusIntro;
import com.vanniktech.emoji.EmojiTextView;

public final class CallStatusIntroBinder implements wu.a_2 {
    public final int type;
    public final BaseActivity activity;

    public CallStatusIntroBinder(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        BaseActivity baseActivity = this.activity;
        // Only 0 has its own branch; every other value assumes a CallStatusIntro activity, and a
        // different activity type throws ClassCastException at the cast.
        switch (i) {
            case 0:
                PerAppCallStyleActivity perAppCallStyleActivity = (PerAppCallStyleActivity) baseActivity;
                int perAppInit = PerAppCallStyleActivity.CLASS_INIT;
                // Both arguments are bound references to methods on this activity, each with arity
                // 1, described by method name and JVM signature. The first takes a
                // PerAppCallStyleApp and returns a String; the second takes one and returns void.
                // If either method is renamed or its parameter or return type changes, the name
                // and signature strings here must be changed to match.
                return new PerAppCallStyleAdapter(new PerAppCallStyleActivity.GetStatusTextReference(1, perAppCallStyleActivity, PerAppCallStyleActivity.class, "getStatusText", "getStatusText(Lcom/zenvovo/phoneapp/data/model/PerAppCallStyleApp;)Ljava/lang/String;", 0), new PerAppCallStyleActivity.OpenStylePickerReference(1, perAppCallStyleActivity, PerAppCallStyleActivity.class, "openStylePicker", "openStylePicker(Lcom/zenvovo/phoneapp/data/model/PerAppCallStyleApp;)V", 0));
            default:
                CallStatusIntro callStatusIntro = (CallStatusIntro) baseActivity;
                int initialIndex = CallStatusIntro.INITIAL_INDEX;
                // A null root with attachToRoot false leaves the inflated view detached, so
                // whoever uses the binding has to place it.
                View inflate = callStatusIntro.getLayoutInflater().inflate(R.layout.activity_call_status_intro, null, false);
                // missingId is reassigned before every fetch, so the single throw at the end names
                // the lookup that failed. Skipping the reassignment for a newly added view would
                // make a failure report the previous ID instead.
                int missingId = R.id.answerStyleFragment;
                // Each result is cast to the expected widget type before its null check. A view of
                // another type under the same ID throws ClassCastException, not the missing-view
                // error.
                FrameLayout frameLayout = (FrameLayout) cc.d_2.c(inflate, R.id.answerStyleFragment);
                if (frameLayout != null) {
                    missingId = R.id.backgroundImage;
                    ImageView imageView = (ImageView) cc.d_2.c(inflate, R.id.backgroundImage);
                    if (imageView != null) {
                        missingId = R.id.belowLayout;
                        LinearLayout linearLayout = (LinearLayout) cc.d_2.c(inflate, R.id.belowLayout);
                        if (linearLayout != null) {
                            missingId = R.id.centerImage;
                            MaterialCardView materialCardView = (MaterialCardView) cc.d_2.c(inflate, R.id.centerImage);
                            if (materialCardView != null) {
                                missingId = R.id.emoji;
                                EmojiTextView emojiTextView = (EmojiTextView) cc.d_2.c(inflate, R.id.emoji);
                                if (emojiTextView != null) {
                                    missingId = R.id.infoLayout;
                                    LinearLayout linearLayout2 = (LinearLayout) cc.d_2.c(inflate, R.id.infoLayout);
                                    if (linearLayout2 != null) {
                                        missingId = R.id.insideBackground;
                                        ShapeableImageView shapeableImageView = (ShapeableImageView) cc.d_2.c(inflate, R.id.insideBackground);
                                        if (shapeableImageView != null) {
                                            missingId = R.id.loggedInOptions;
                                            LinearLayout linearLayout3 = (LinearLayout) cc.d_2.c(inflate, R.id.loggedInOptions);
                                            if (linearLayout3 != null) {
                                                missingId = R.id.moreOptions;
                                                ImageView imageView2 = (ImageView) cc.d_2.c(inflate, R.id.moreOptions);
                                                if (imageView2 != null) {
                                                    missingId = R.id.name;
                                                    TextView textView = (TextView) cc.d_2.c(inflate, R.id.name);
                                                    if (textView != null) {
                                                        missingId = R.id.number;
                                                        TextView textView2 = (TextView) cc.d_2.c(inflate, R.id.number);
                                                        if (textView2 != null) {
                                                            missingId = R.id.status;
                                                            EmojiTextView emojiTextView2 = (EmojiTextView) cc.d_2.c(inflate, R.id.status);
                                                            if (emojiTextView2 != null) {
                                                                missingId = R.id.tintInsideImageView;
                                                                ShapeableImageView shapeableImageView2 = (ShapeableImageView) cc.d_2.c(inflate, R.id.tintInsideImageView);
                                                                if (shapeableImageView2 != null) {
                                                                    missingId = R.id.tl;
                                                                    View toolbarView = cc.d_2.c(inflate, R.id.tl);
                                                                    if (toolbarView != null) {
                                                                        // The toolbar lookup searches inside toolbarView
                                                                        // rather than the whole layout, and it reports its
                                                                        // own ID with its own throw instead of going through
                                                                        // missingId.
                                                                        int toolbarId = R.id.toolbar;
                                                                        // The tl view is assumed to be an AppBarLayout that
                                                                        // contains the toolbar. Any other root type for that
                                                                        // include throws ClassCastException here.
                                                                        AppBarLayout appBarLayout = (AppBarLayout) toolbarView;
                                                                        Toolbar toolbar = (Toolbar) cc.d_2.c(toolbarView, R.id.toolbar);
                                                                        // Unlike the other checks, this one throws
                                                                        // immediately, so a missing toolbar names the
                                                                        // toolbar ID rather than tl.
                                                                        if (toolbar == null) {
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(toolbarView.getResources().getResourceName(toolbarId)));
                                                                        }
                                                                        // The app bar and its toolbar are combined into one
                                                                        // sub-binding that the outer binding stores.
                                                                        ToolbarBinding toolbarBinding = new ToolbarBinding(appBarLayout, toolbar);
                                                                        missingId = R.id.turnOn;
                                                                        MaterialButton materialButton = (MaterialButton) cc.d_2.c(inflate, R.id.turnOn);
                                                                        if (materialButton != null) {
                                                                            missingId = R.id.updateStatus;
                                                                            MaterialButton materialButton2 = (MaterialButton) cc.d_2.c(inflate, R.id.updateStatus);
                                                                            if (materialButton2 != null) {
                                                                                // The root must be a RelativeLayout. Arguments
                                                                                // follow the binding constructor's parameter order,
                                                                                // and same-typed pairs such as the two
                                                                                // MaterialButtons or the two EmojiTextViews would
                                                                                // still compile if swapped but would wire the wrong
                                                                                // views.
                                                                                return new ContactRowBinding((RelativeLayout) inflate, frameLayout, imageView, linearLayout, emojiTextView, linearLayout2, shapeableImageView, linearLayout3, imageView2, textView2, emojiTextView2, shapeableImageView2, toolbarBinding, materialButton, materialButton2);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null. getResourceName gives the
                // package:type/entry form, so a missing updateStatus button ends the message with
                // id/updateStatus.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
