/*
 * Click listener holding an owner and an argument whose meaning depends on role. Role 0 opens
 * FullscreenImageViewer for an AddCategories image; any other role shows an IconPickerDialog over
 * an AddProfileActivity unless that dialog is already added.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.zenvovo.phoneapp.modules.welvitro.activities.AddProfileActivity;
import com.zenvovo.phoneapp.ui.activities.background.AddCategories;
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer;

import app.ui.IconPickerDialog;

public final class ViewClickListener implements View.OnClickListener {

    public final int role;

    public final Object ownerActivity;
    public final Object argument;

    public ViewClickListener(int role, Object owner, Object argument) {
        this.role = role;
        ownerActivity = owner;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (role) {
            default:
                IconPickerDialog dialog = (IconPickerDialog) ownerActivity;
                Object host = argument;
                androidx.fragment.app.y_2 activity = (AddProfileActivity) host;
                // Checking isAdded keeps repeated taps from showing the same dialog instance a
                // second time.
                if (!dialog.isAdded()) {
                    dialog.H0(activity.a0(), "icon_dialog");
                }
                break;
            case 0:
                AddCategories addCategories = (AddCategories) ownerActivity;
                String image = (String) argument;
                Intent intent = new Intent(addCategories, FullscreenImageViewer.class);
                intent.putExtra("images", addCategories.images);
                // The start position is the image's index in images, e.g. the third image gives 2;
                // an image not in the list gives -1 from indexOf.
                intent.putExtra("start_position", addCategories.images.indexOf(image));
                intent.putExtra("should_center_crop", true);
                addCategories.startActivity(intent);
                break;
        }
    }
}
