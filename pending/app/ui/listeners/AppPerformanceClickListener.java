/*
 * Click handler that records the bound item's value as the activity's selected performance, then
 * has the activity rebuild its options.
 */
package app.ui.listeners;

import android.view.View;

import app.ringtone.RingtoneItem;
import com.zenvovo.phoneapp.ui.activities.AppPerformance;

public final class AppPerformanceClickListener implements View.OnClickListener {
    public final AppPerformance activity;
    public final RingtoneItem mode;

    public AppPerformanceClickListener(AppPerformance appPerformance, RingtoneItem ringtoneItem) {
        this.activity = appPerformance;
        this.mode = ringtoneItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = AppPerformance.INITIAL_ZERO;
        AppPerformance activity = this.activity;
        RingtoneItem mode = this.mode;
        // The field is set before populateOptions runs, so any read of it during the rebuild sees
        // the clicked value.
        activity.selectedPerformance = mode.value;
        activity.populateOptions();
    }
}
