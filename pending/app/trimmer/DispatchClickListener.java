package app.trimmer;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.trimmer.ActVideoTrimmer;

import app.ui.adapter.MoreAppLinkAction;

import app.ui.sheets.UnsplashGalleryBs;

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
            case 1: ((MoreAppLinkAction) target).invoke();
            break;
            default: ((UnsplashGalleryBs) target).B0();
        }
    }
}
