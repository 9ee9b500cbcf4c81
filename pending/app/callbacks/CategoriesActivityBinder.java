/*
 * Builds the view binding for the categories screen: invoke inflates activity_categories and looks
 * up each required child by ID in a fixed order. Each found view leads into the next nested check,
 * and the tl child is wrapped through ToolbarBinding3.bind. When every lookup succeeds it returns
 * a MediaListBinding over the root. When any lookup returns null, id still holds that child's ID,
 * so the thrown exception names the first missing view.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity;

import app.ui.binding.MediaListBinding;
import app.ui.binding.ToolbarBinding3;
import kotlin.jvm.functions.Function0;

public final class CategoriesActivityBinder implements Function0 {
    /**
     * Activity whose layout inflater supplies the views; fixed for the binder's lifetime.
     */
    public final CategoriesActivity thisActivity;
    public CategoriesActivityBinder(CategoriesActivity activity) {
        thisActivity = activity;
    }

    @Override
    public Object invoke() {
        // Inflated with no parent and attachToRoot false, so the returned root is not attached to
        // any container yet.
        View view = thisActivity.getLayoutInflater().inflate(R.layout.activity_categories, null, false);
        // id is reassigned before each lookup so that, on failure, it names exactly the view that
        // was missing and not an earlier one.
        int id = R.id.add_category;
        FloatingActionButton addCategory = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
        if (addCategory != null) {
            id = R.id.answerStyleFragment;
            FrameLayout answerStyleFragment = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (answerStyleFragment != null) {
                id = R.id.ctuneImage;
                ImageView ctuneImage = (ImageView) ViewBindings.findChildViewById(view, id);
                if (ctuneImage != null) {
                    id = R.id.imageView;
                    CardView imageView = (CardView) ViewBindings.findChildViewById(view, id);
                    if (imageView != null) {
                        id = R.id.layout_stub;
                        LinearLayout layoutStub = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (layoutStub != null) {
                            id = R.id.list;
                            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (list != null) {
                                id = R.id.overlay1;
                                ImageView overlay1 = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (overlay1 != null) {
                                    id = R.id.overlay2;
                                    ImageView overlay2 = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (overlay2 != null) {
                                        id = R.id.phoneLayout;
                                        ConstraintLayout phoneLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                        if (phoneLayout != null) {
                                            id = R.id.tl;
                                            // The toolbar is fetched as a plain View and then
                                            // bound as its own nested binding; bind runs only
                                            // after the view is known to exist.
                                            View toolbarView = ViewBindings.findChildViewById(view, id);
                                            if (toolbarView != null) {
                                                ToolbarBinding3 toolbar = ToolbarBinding3.bind(toolbarView);
                                                id = R.id.videoLayout;
                                                RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (videoLayout != null) {
                                                    id = R.id.videoViewGallery;
                                                    PlayerView videoViewGallery = (PlayerView) ViewBindings.findChildViewById(view, id);
                                                    if (videoViewGallery != null) {
                                                        // The root is cast to RelativeLayout, so the
                                                        // layout's top element has to be a RelativeLayout or
                                                        // this throws ClassCastException.
                                                        return new MediaListBinding((RelativeLayout) view, addCategory, answerStyleFragment, ctuneImage, layoutStub, list, toolbar, videoLayout, videoViewGallery);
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

        // Reached only when a lookup fails: e.g. if the list view is absent, id equals R.id.list
        // and getResourceName turns it into the full resource name shown in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
