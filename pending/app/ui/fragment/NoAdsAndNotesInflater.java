/*
 * Lazily builds a view binding for one of two screens, chosen by an integer kind. Kind 0 inflates
 * the no-ads layout from the owning NoAdsFragment's inflater, confirms in order that each required
 * child view is present, binds the nested layout view, and returns a NoAdsBinding. When a view is
 * absent it throws a NullPointerException naming the first one missing. Any other kind casts the
 * owner to NotesActivity and returns FormScreenBinding.inflate from its inflater. Nothing is
 * cached between invoke calls.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity;

import functions.Producer;
import views.ViewFinder;

import app.ui.binding.FormScreenBinding;
import app.ui.binding.LayoutBinding;
import app.ui.binding.NoAdsBinding;
import app.ui.binding.ToolbarBinding3;

public final class NoAdsAndNotesInflater implements Producer {
    public final int kind;
    public final Object owner;
    /**
     * The kind picks the cast invoke applies to owner: NoAdsFragment for 0, NotesActivity
     * otherwise.
     */
    public NoAdsAndNotesInflater(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 inflates the no-ads fragment binding; any other kind inflates the notes screen binding.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
             // Inflated detached from any parent; the return casts the root to RelativeLayout, so
             // the layout must have one at its top.
             View root = ((NoAdsFragment)owner).getLayoutInflater().inflate(R.layout.fragment_no_ads_pro, null, false);
                // Each lookup first records its id here; for example, if ads is found but
                // dummyPhone is not, the message names dummyPhone.
                int missingId = R.id.ads;
                ImageView ads = (ImageView)ViewFinder.findChildView(root, R.id.ads);
                if (ads != null) {
                    missingId = R.id.dummyPhone;
                    RelativeLayout dummyPhone = (RelativeLayout)ViewFinder.findChildView(root, R.id.dummyPhone);
                    if (dummyPhone != null) {
                        missingId = R.id.hintText;
                        TextView hintText = (TextView)ViewFinder.findChildView(root, R.id.hintText);
                        if (hintText != null) {
                            missingId = R.id.layout;
                            View layout = ViewFinder.findChildView(root, R.id.layout);
                            if (layout != null) {
                               // Wrapped as a nested LayoutBinding, which goes into NoAdsBinding
                               // instead of the raw view.
                               LayoutBinding layoutBinding = LayoutBinding.bind(layout);
                                missingId = R.id.phoneImage;
                                ShapeableImageView phoneImage = (ShapeableImageView)ViewFinder.findChildView(root, R.id.phoneImage);
                                if (phoneImage != null) {
                                    missingId = R.id.tintInsideImageView;
                                    ShapeableImageView tintInsideImageView = (ShapeableImageView)ViewFinder.findChildView(root, R.id.tintInsideImageView);
                                    if (tintInsideImageView != null) {
                                        // dummyPhone and hintText are presence checks only and are
                                        // not passed on.
                                        return new NoAdsBinding((RelativeLayout)root, ads, layoutBinding, phoneImage, tintInsideImageView);
                                    }
                                }
                            }
                        }
                    }
                }

                // Shared failure path for every missing view, reporting the resource name of
                // missingId.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // The notes screen's binding is built by FormScreenBinding.inflate.
                NotesActivity activity = (NotesActivity)owner;
                // Unlike kind 0, no per-view checks happen here; the activity's own inflater is
                // used.
                return FormScreenBinding.inflate(activity.getLayoutInflater());
            }
        }
    }
}
