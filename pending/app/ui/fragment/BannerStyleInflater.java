/*
 * Lazily builds one of two results chosen by an integer kind. For kind 0 it inflates the banner
 * style layout with the owning BannerStyleFragment's inflater and wraps its views in a
 * BannerStyleBinding. For any other kind it forwards an option code to the owning
 * MainCallActivity. The owner is stored untyped and cast inside each branch, so the kind given to
 * the constructor must match the owner's class or invoke throws ClassCastException. Nothing is
 * cached, so each invoke call inflates or acts again.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity;

import functions.Producer;
import results.UnitValue;
import views.ViewFinder;

import app.ui.binding.BannerStyleBinding;

public final class BannerStyleInflater implements Producer {
    /**
     * Fixed at construction, so one instance takes the same branch on every invoke.
     */
    public final int kind;
    public final Object owner;
    public BannerStyleInflater(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 inflates the banner style binding; any other kind acts on the call screen.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                // Inflated with a null parent and attachToRoot false, so the root stays detached
                // and the caller decides where it goes; the cast at the return needs this root to
                // be a RelativeLayout.
                View root = ((BannerStyleFragment)owner).getLayoutInflater().inflate(R.layout.fragment_banner_style_pro, null, false);
                // missingId moves forward before each lookup, so when a view is absent it still
                // names the first missing one; for example, if callerCard and callerCardParent are
                // found but dummyPhone is not, the exception reports dummyPhone.
                int missingId = R.id.callerCard;
                CardView callerCard = (CardView)ViewFinder.findChildView(root, R.id.callerCard);
                if (callerCard != null) {
                    missingId = R.id.callerCardParent;
                    LinearLayout callerCardParent = (LinearLayout)ViewFinder.findChildView(root, R.id.callerCardParent);
                    if (callerCardParent != null) {
                        missingId = R.id.dummyPhone;
                        RelativeLayout dummyPhone = (RelativeLayout)ViewFinder.findChildView(root, R.id.dummyPhone);
                        if (dummyPhone != null) {
                            missingId = R.id.hintText;
                            TextView hintText = (TextView)ViewFinder.findChildView(root, R.id.hintText);
                            if (hintText != null) {
                                missingId = com.karumi.dexter.R.id.image;
                                ImageView image = (ImageView)ViewFinder.findChildView(root, com.karumi.dexter.R.id.image);
                                if (image != null) {
                                    missingId = R.id.phoneImage;
                                    ShapeableImageView phoneImage = (ShapeableImageView)ViewFinder.findChildView(root, R.id.phoneImage);
                                    if (phoneImage != null) {
                                        missingId = R.id.tintInsideImageView;
                                        ShapeableImageView tintInsideImageView = (ShapeableImageView)ViewFinder.findChildView(root, R.id.tintInsideImageView);
                                        if (tintInsideImageView != null) {
                                            // Only the root, callerCard, image, phoneImage and
                                            // tintInsideImageView reach the binding; the other
                                            // lookups serve only as presence checks.
                                            return new BannerStyleBinding((RelativeLayout)root, callerCard, image, phoneImage, tintInsideImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null; the resource name makes the error show
                // which view the layout lacks.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            default:
                MainCallActivity activity = (MainCallActivity)owner;
                int marker = MainCallActivity.classInitMarker;
                // Passes option code 10 to the activity and returns UnitValue.INSTANCE, so the
                // producer still yields a non-null value.
                activity.onOptionSelected(10);
                return UnitValue.INSTANCE;
        }
    }
}
