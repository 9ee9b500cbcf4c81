package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public DispatchClickListener(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: ActVideoTrimmer.togglePlayback((ActVideoTrimmer) target);
            break;
            // 1: MoreAppsAdapter's link, ((MoreAppLinkAction) target).invoke(), comes back with MoreAppsAdapter (pending/);
            // the default, UnsplashGalleryBs' dismiss, is inline in UnsplashGalleryBs
        }
    }
}
