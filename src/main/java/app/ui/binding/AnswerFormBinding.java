/*
 * Keeps references to the eighteen views of an answer form: a FrameLayout root, a header with a
 * logo and texts, body and footer rows with icons, an overlay with a title and message, a button
 * row with a submit button, and an options row. Nothing here inflates or searches. The caller
 * locates every view and passes it in, and getRoot exposes the frame so the whole form can be
 * attached or shown.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class AnswerFormBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final ImageView bodyIcon;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ImageView footerIcon;

    @NonNull
    public final RelativeLayout overlayLayout;

    @NonNull
    public final TextView overlayTitle;

    @NonNull
    public final TextView overlayMessage;

    @NonNull
    public final LinearLayout buttonRow;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final ImageView optionsIcon;

    /**
     * Arguments are positional, and many share a type: six TextViews, five LinearLayouts and four
     * ImageViews. Swapping two of the same type compiles but binds the wrong view, so check the
     * argument order against the field list when editing.
     */
    public AnswerFormBinding(
            @NonNull FrameLayout rootFrame,
            @NonNull TextView titleText,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView logoImage,
            @NonNull TextView primaryText,
            @NonNull TextView secondaryText,
            @NonNull TextView captionText,
            @NonNull LinearLayout bodyLayout,
            @NonNull ImageView bodyIcon,
            @NonNull LinearLayout footerLayout,
            @NonNull ImageView footerIcon,
            @NonNull RelativeLayout overlayLayout,
            @NonNull TextView overlayTitle,
            @NonNull TextView overlayMessage,
            @NonNull LinearLayout buttonRow,
            @NonNull MaterialButton submitButton,
            @NonNull LinearLayout optionsLayout,
            @NonNull ImageView optionsIcon
    ) {
        this.rootFrame = rootFrame;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.captionText = captionText;
        this.bodyLayout = bodyLayout;
        this.bodyIcon = bodyIcon;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.overlayLayout = overlayLayout;
        this.overlayTitle = overlayTitle;
        this.overlayMessage = overlayMessage;
        this.buttonRow = buttonRow;
        this.submitButton = submitButton;
        this.optionsLayout = optionsLayout;
        this.optionsIcon = optionsIcon;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns rootFrame, the top of this hierarchy, so callers attach the frame rather than
        // any inner layout.
        return rootFrame;
    }

}
