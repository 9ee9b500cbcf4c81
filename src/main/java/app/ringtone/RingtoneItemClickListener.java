/*
 * Click listener for one ringer option; it stores the option's key as the activity's selected
 * ringer, then rebuilds the ringer list.
 */
package app.ringtone;

import android.view.View;

import com.zenvovo.phoneapp.ui.activities.sounds.AppRingerActivity;

import ringtone.RingerOption;

public final class RingtoneItemClickListener implements View.OnClickListener {

    public final AppRingerActivity activity;
    public final RingerOption item;

    public RingtoneItemClickListener(AppRingerActivity appRingerActivity, RingerOption item) {
        this.activity = appRingerActivity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        int initToken = AppRingerActivity.DEFAULT_INDEX;
        String selected = item.getKey();
        // The selection is stored before populateRingers runs.
        activity.setSelectedRinger(selected);
        activity.populateRingers();
    }
}
