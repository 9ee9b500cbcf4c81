/*
 * Lazily builds the call status screen binding or does nothing, chosen by an integer kind. For
 * kind 0 it inflates the call status layout through the owning CallStatusFragment's inflater and
 * checks, in a fixed order, that each required child view exists. It then binds the nested layout
 * view with LayoutBinding and returns a CallStatusBinding. Any other kind returns
 * UnitValue.INSTANCE without reading the owner. Each invoke inflates a fresh view tree.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;
import com.vanniktech.emoji.EmojiTextView;

import functions.Producer;
import results.UnitValue;
import views.ViewFinder;

import app.ui.binding.CallStatusBinding;
import app.ui.binding.LayoutBinding;

public final class CallStatusInflater implements Producer {
    public final int kind;
    public final Object owner;
    /**
     * owner must be a CallStatusFragment when kind is 0, because invoke casts it; for other kinds
     * it is never read.
     */
    public CallStatusInflater(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 inflates the call status binding; any other kind acts on the call screen.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Inflated detached (null parent, no attach); the later cast needs the layout's
                // root to be a RelativeLayout.
                View root = ((CallStatusFragment)owner).getLayoutInflater().inflate(R.layout.fragment_call_status_pro, null, false);
                // missingId holds the id about to be looked up, so on the first null it names that
                // view; for example, if centerImage, dummyPhone and emoji are found but hintText
                // is not, the message names hintText.
                int missingId = R.id.centerImage;
                MaterialCardView centerImage = (MaterialCardView)ViewFinder.findChildView(root, R.id.centerImage);
                if (centerImage != null) {
                    missingId = R.id.dummyPhone;
                    RelativeLayout dummyPhone = (RelativeLayout)ViewFinder.findChildView(root, R.id.dummyPhone);
                    if (dummyPhone != null) {
                        missingId = R.id.emoji;
                        EmojiTextView emoji = (EmojiTextView)ViewFinder.findChildView(root, R.id.emoji);
                        if (emoji != null) {
                            missingId = R.id.hintText;
                            TextView hintText = (TextView)ViewFinder.findChildView(root, R.id.hintText);
                            if (hintText != null) {
                                missingId = R.id.layout;
                                View layout = ViewFinder.findChildView(root, R.id.layout);
                                if (layout != null) {
                                    // The included layout view is wrapped in its own
                                    // LayoutBinding, which the returned binding holds in place of
                                    // the raw view.
                                    LayoutBinding layoutBinding = LayoutBinding.bind(layout);
                                    missingId = R.id.phoneImage;
                                    ShapeableImageView phoneImage = (ShapeableImageView)ViewFinder.findChildView(root, R.id.phoneImage);
                                    if (phoneImage != null) {
                                        missingId = R.id.status;
                                        EmojiTextView status = (EmojiTextView)ViewFinder.findChildView(root, R.id.status);
                                        if (status != null) {
                                            missingId = R.id.tintInsideImageView;
                                            ShapeableImageView tintInsideImageView = (ShapeableImageView)ViewFinder.findChildView(root, R.id.tintInsideImageView);
                                            if (tintInsideImageView != null) {
                                                // dummyPhone, emoji, hintText and status are checked
                                                // for presence only and do not reach the binding.
                                                return new CallStatusBinding((RelativeLayout)root, centerImage, layoutBinding, phoneImage, tintInsideImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // getResourceName turns the numeric id into its resource name, so the exception
                // text names the view.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            // Every non-zero kind ends here and yields UnitValue.INSTANCE, so callers get a
            // non-null result with no side effect.
            default:
                // Kind 1 ("remind me in 30 minutes") now lives in SnoozeMenuBuilder (an inline callback).
                return UnitValue.INSTANCE;
        }
    }
}
