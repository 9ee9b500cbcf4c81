/*
 * Toggles the AM/PM value held by the a_2 instance on each click.
 */
package app.datetime;

import android.view.View;

import com.kunzisoft.switchdatetime.time.a_2;

public final class AmPmClickListener implements View.OnClickListener {
    public final a_2 picker;
    public AmPmClickListener(a_2 picker){
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        if(picker.c != null){
            picker.c.onClick(v);
        }
        int currentAmOrPm = picker.i.getIsCurrentlyAmOrPm();
        // 0 becomes 1 and 1 becomes 0, while any other value passes through unchanged; the result
        // goes to k and then to setAmOrPm on i.
        currentAmOrPm = (currentAmOrPm == 0) ? 1 : (currentAmOrPm == 1) ? 0 : currentAmOrPm;
        picker.k(currentAmOrPm);
        picker.i.setAmOrPm(currentAmOrPm);
    }
}
