package app.ringtone;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity;

public final class RingtoneItemClickListener implements View.OnClickListener {

    public final AppRingerActivity activity;
    public final AvatarColors item;

    public RingtoneItemClickListener(AppRingerActivity appRingerActivity, AvatarColors item) {
        this.activity = appRingerActivity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int initToken = AppRingerActivity.initToken;
        String selected = item.key;
        activity.selectedKey = selected;
        activity.applySelection();
    }
}
