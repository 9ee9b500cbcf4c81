/*
 * Creates the BackgroundPage view binding: invoke inflates activity_background_page detached from
 * any parent and looks up each required child by ID in a fixed order, nesting each lookup inside
 * the previous success. The tl child is wrapped with ToolbarBinding3.bind, and when every view
 * exists a BackgroundPageBinding is returned over the root. If any lookup returns null, control
 * falls out of the nest with id still set to that child, so the thrown NullPointerException names
 * the first missing view.
 */
package app.callbacks;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

import app.ui.binding.BackgroundPageBinding;
import app.ui.binding.ToolbarBinding3;
import kotlin.jvm.functions.Function0;

public final class BackgroundPageBinder implements Function0 {

    @Override
    public Object invoke() {

        // thisActivity is declared further down, but as a final field set in the constructor it is
        // already set whenever invoke runs.
        View view = thisActivity.getLayoutInflater().inflate(R.layout.activity_background_page, null, false);
        // id is updated before each lookup and is the only record of which view failed.
        int id = R.id.answerStyleFragment;
        FrameLayout answerStyleFragment = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (answerStyleFragment != null) {
            id = R.id.belowLayout;
            LinearLayout belowLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (belowLayout != null) {
                id = R.id.call_screen_overlay;
                ImageView callScreenOverlay = (ImageView) ViewBindings.findChildViewById(view, id);
                if (callScreenOverlay != null) {
                    id = R.id.cardPreview;
                    CardView cardPreview = (CardView) ViewBindings.findChildViewById(view, id);
                    if (cardPreview != null) {
                        id = R.id.categories;
                        // Lookups run from answerStyleFragment to videoViewGallery; since each is
                        // nested, later views are never searched once an earlier one is missing.
                        RelativeLayout categories = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (categories != null) {
                            id = R.id.category_selected;
                            ImageView categorySelected = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (categorySelected != null) {
                                id = R.id.contacts;
                                RelativeLayout contacts = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                if (contacts != null) {
                                    id = R.id.controls;
                                    LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (controls != null) {
                                        id = R.id.ctuneImage;
                                        ImageView ctuneImage = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (ctuneImage != null) {
                                            id = R.id.image_video;
                                            RelativeLayout imageVideo = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (imageVideo != null) {
                                                id = R.id.image_video_selected;
                                                ImageView imageVideoSelected = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (imageVideoSelected != null) {
                                                    id = R.id.layout_stub;
                                                    LinearLayout layoutStub = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (layoutStub != null) {
                                                        id = R.id.tl;
                                                        // Fetched as a plain View and then wrapped by
                                                        // ToolbarBinding3.bind; bind is reached only if the
                                                        // view exists.
                                                        View toolbarView = ViewBindings.findChildViewById(view, id);
                                                        if (toolbarView != null) {
                                                            ToolbarBinding3 toolbar = ToolbarBinding3.bind(toolbarView);
                                                            id = R.id.videoLayout;
                                                            RelativeLayout videoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (videoLayout != null) {
                                                                id = R.id.videoViewGallery;
                                                                // This is the last check, and no binding object is
                                                                // created until it passes, so a failure leaves no
                                                                // partly built binding.
                                                                PlayerView videoViewGallery = (PlayerView) ViewBindings.findChildViewById(view, id);
                                                                if (videoViewGallery != null) {
                                                                    // The root is cast to RelativeLayout, so the
                                                                    // layout's top element has to be one, and the
                                                                    // argument order must match the
                                                                    // BackgroundPageBinding constructor.
                                                                    return new BackgroundPageBinding((RelativeLayout) view, answerStyleFragment, callScreenOverlay, categories, categorySelected, contacts, ctuneImage, imageVideo, imageVideoSelected, layoutStub, toolbar, videoLayout, videoViewGallery);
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

        // Reached only after a failed lookup: e.g. if category_selected is missing, id equals
        // R.id.category_selected and the message ends with its full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Activity whose layout inflater supplies the views; fixed for this binder.
     */
    public final BackgroundPage thisActivity;
    public BackgroundPageBinder(BackgroundPage activity) {
        thisActivity = activity;
    }
}
