/*
 * Bundles the views of one contact row so the code that fills it needs no repeated lookups. The
 * row has a RelativeLayout root, an ad frame, avatar, photo and thumbnail images, name and message
 * text, a time label, status views, call and reply buttons, and a nested ItemLayoutBinding. Only
 * the constructor builds it, and finding the views is left to the caller. getRoot hands back the
 * RelativeLayout that holds the row.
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
import com.google.android.material.imageview.ShapeableImageView;
import com.vanniktech.emoji.EmojiTextView;

public final class ContactRowBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout contactLayout;

    /**
     * messageText and nameText are EmojiTextView from the vanniktech emoji library, so text set on
     * them is rendered through that widget rather than through a plain TextView.
     */
    @NonNull
    public final EmojiTextView messageText;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final ShapeableImageView photoImage;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final EmojiTextView nameText;

    @NonNull
    public final ShapeableImageView thumbImage;

    @NonNull
    public final ItemLayoutBinding itemLayout;

    @NonNull
    public final MaterialButton callButton;

    @NonNull
    public final MaterialButton replyButton;

    public ContactRowBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull FrameLayout adContainer,
            @NonNull ImageView avatarImage,
            @NonNull LinearLayout contactLayout,
            @NonNull EmojiTextView messageText,
            @NonNull LinearLayout detailsLayout,
            @NonNull ShapeableImageView photoImage,
            @NonNull LinearLayout statusLayout,
            @NonNull ImageView statusIcon,
            @NonNull TextView timeText,
            @NonNull EmojiTextView nameText,
            @NonNull ShapeableImageView thumbImage,
            @NonNull ItemLayoutBinding itemLayout,
            @NonNull MaterialButton callButton,
            @NonNull MaterialButton replyButton
    ) {
        this.rootLayout = rootLayout;
        this.adContainer = adContainer;
        this.avatarImage = avatarImage;
        this.contactLayout = contactLayout;
        this.messageText = messageText;
        this.detailsLayout = detailsLayout;
        this.photoImage = photoImage;
        this.statusLayout = statusLayout;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
        this.nameText = nameText;
        this.thumbImage = thumbImage;
        this.itemLayout = itemLayout;
        this.callButton = callButton;
        this.replyButton = replyButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

}
