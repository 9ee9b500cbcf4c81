/*
 * Lazily produces one of two objects for an activity, chosen by an integer selector. Selector 0
 * gives a support adapter for a ContactSupport activity; any other value gives a view binding for
 * the assign-contacts-background screen. The binding path inflates the layout and then fetches the
 * required children in a fixed order, recording the ID being looked up in missingId before each
 * fetch. The first child that comes back null ends the chain, and the single throw at the end
 * names that ID; the binding object is built only when every lookup succeeds.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ContactSupportAdapter;
import ui.base.BaseActivity;
import app.ui.binding.AssignContactsBackgroundBinding;
import app.ui.binding.NativeAdBinding;
import app.ui.binding.ToolbarBinding3;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.ContactSupport;
import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;

public final class AssignContactsBackgroundBinder implements wu.a_2 {
    public final int type;
    public final BaseActivity activity;

    public AssignContactsBackgroundBinder(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        BaseActivity baseActivity = this.activity;
        // A selector of 0 needs a ContactSupport activity. Any other value treats the activity as
        // AssignContactsBackground, and a mismatched activity type throws ClassCastException at
        // the cast.
        switch (type) {
            case 0:
                ContactSupport contactSupport = (ContactSupport) baseActivity;
                int contactSupportInit = ContactSupport.CLASS_INIT;
                // QuickFixHandler and BackupHelper are created fresh on each call, so every
                // adapter gets its own instances.
                return new ContactSupportAdapter(contactSupport, new QuickFixHandler(contactSupport), new BackupHelper());
            default:
                AssignContactsBackground assignContactsBackground = (AssignContactsBackground) baseActivity;
                int initialIndex = AssignContactsBackground.INITIAL_INDEX;
                // With a null root and attachToRoot false, the inflated view is returned
                // unattached, and the binding's user has to place it.
                View inflate = assignContactsBackground.getLayoutInflater().inflate(R.layout.activity_assign_contacts_background, null, false);
                // missingId always holds the ID of the lookup in progress. When a null check
                // fails, the throw at the bottom reports exactly that view, so each new fetch must
                // first update missingId or the message would name the wrong ID.
                int missingId = R.id.add_assigned_background;
                // Each lookup result is cast to the widget type the binding expects. A view of
                // another type in the layout under that ID throws ClassCastException rather than
                // taking the missing-view path.
                FloatingActionButton floatingActionButton = (FloatingActionButton) cc.d_2.c(inflate, R.id.add_assigned_background);
                if (floatingActionButton != null) {
                    missingId = R.id.answerStyleFragment;
                    FrameLayout frameLayout = (FrameLayout) cc.d_2.c(inflate, R.id.answerStyleFragment);
                    if (frameLayout != null) {
                        missingId = R.id.ctuneImage;
                        ImageView imageView = (ImageView) cc.d_2.c(inflate, R.id.ctuneImage);
                        if (imageView != null) {
                            missingId = R.id.imageView;
                            CardView cardView = (CardView) cc.d_2.c(inflate, R.id.imageView);
                            if (cardView != null) {
                                missingId = R.id.layout_stub;
                                LinearLayout linearLayout = (LinearLayout) cc.d_2.c(inflate, R.id.layout_stub);
                                if (linearLayout != null) {
                                    missingId = R.id.list;
                                    RecyclerView recyclerView = (RecyclerView) cc.d_2.c(inflate, R.id.list);
                                    if (recyclerView != null) {
                                        missingId = R.id.overlay1;
                                        ImageView imageView2 = (ImageView) cc.d_2.c(inflate, R.id.overlay1);
                                        if (imageView2 != null) {
                                            missingId = R.id.overlay2;
                                            ImageView imageView3 = (ImageView) cc.d_2.c(inflate, R.id.overlay2);
                                            if (imageView3 != null) {
                                                missingId = R.id.phoneLayout;
                                                ConstraintLayout constraintLayout = (ConstraintLayout) cc.d_2.c(inflate, R.id.phoneLayout);
                                                if (constraintLayout != null) {
                                                    missingId = R.id.placeholder;
                                                    View placeholder = cc.d_2.c(inflate, R.id.placeholder);
                                                    if (placeholder != null) {
                                                        // The placeholder and toolbar children go through
                                                        // their own binding classes' bind methods, so the
                                                        // outer binding holds sub-bindings for them rather
                                                        // than raw views.
                                                        NativeAdBinding nativeAdBinding = NativeAdBinding.bind(placeholder);
                                                        missingId = R.id.tl;
                                                        View toolbarView = cc.d_2.c(inflate, R.id.tl);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(toolbarView);
                                                            missingId = R.id.videoLayout;
                                                            RelativeLayout relativeLayout = (RelativeLayout) cc.d_2.c(inflate, R.id.videoLayout);
                                                            if (relativeLayout != null) {
                                                                missingId = R.id.videoViewGallery;
                                                                PlayerView playerView = (PlayerView) cc.d_2.c(inflate, R.id.videoViewGallery);
                                                                if (playerView != null) {
                                                                    // The root is cast to RelativeLayout, so the
                                                                    // layout's top-level element must be one. The root
                                                                    // and videoLayout are both RelativeLayout, and
                                                                    // swapping them in this argument list would still
                                                                    // compile but wire the wrong views.
                                                                    return new AssignContactsBackgroundBinding((RelativeLayout) inflate, floatingActionButton, frameLayout, imageView, linearLayout, recyclerView, nativeAdBinding, toolbarBinding, relativeLayout, playerView);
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
                // Reached only when a lookup returned null. getResourceName gives the full
                // package:type/entry name, so a missing list ends the message with id/list.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
    }
}
