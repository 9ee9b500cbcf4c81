/*
 * On click it dismisses the image-or-video sheet and reports an Image choice to the sheet's
 * listener, if one is set.
 */
package app.ui.sheets;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage.PermissionResultHandler;

public final class BackgroundPageClickListener implements View.OnClickListener {
    public final /* synthetic */ ImageVideoBs fragment;

    public BackgroundPageClickListener(ImageVideoBs imageVideoBs) {
        this.fragment = imageVideoBs;
    }

    @Override
    public final void onClick(View view) {
        ImageVideoBs imageVideoBs = this.fragment;
        // The sheet is dismissed first; the listener is read afterwards and null means nobody is
        // told about the choice.
        imageVideoBs.dismiss();
        PermissionResultHandler permissionResultHandler = imageVideoBs.getListener();
        if (permissionResultHandler != null) {
            permissionResultHandler.onPermissionResult(new ImageVideoBs.ImageVideoChoice.Image());
        }
    }
}
