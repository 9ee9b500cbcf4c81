/*
 * Click listener that removes one chosen image from an AddCategories activity: it drops the path
 * from the selected images, deletes the file from disk when the path is not a URL, and animates
 * the item view out, attaching a RemoveViewAnimationListener that gets the activity, the item view
 * and the empty view.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.zenvovo.phoneapp.ui.activities.background.AddCategories;
import com.zenvovo.phoneapp.ui.activities.background.RemoveViewAnimationListener;

import java.io.File;

import app.cache.CacheDirectories;
import utils.ViewUtils;

public final class RemoveCategoryClickListener implements View.OnClickListener {
    public final AddCategories addCategoriesActivity;

    public final String imagePath;

    public final View itemView;

    public final Animation animation;

    public final View emptyView;

    public RemoveCategoryClickListener(AddCategories addCategoriesActivity, String imagePath,
                                       View itemView, Animation animation, View emptyView) {
        this.addCategoriesActivity = addCategoriesActivity;
        this.imagePath = imagePath;
        this.itemView = itemView;
        this.animation = animation;
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        addCategoriesActivity.getSelectedImages().remove(imagePath);
        // Only local files are deleted from disk.
        if (!ViewUtils.isValidUrl(imagePath.trim())) {
            CacheDirectories.deleteRecursively(new File(imagePath.trim()));
        }
        itemView.startAnimation(animation);
        // Attached right after startAnimation; the animation only advances on later drawn frames.
        animation.setAnimationListener(new RemoveViewAnimationListener(addCategoriesActivity, itemView, emptyView));
    }
}
