/*
 * Calls j on the a_2 instance with 0, then, if c is set, forwards a click that reports e instead
 * of the clicked view.
 */
package app.datetime;

import android.view.View;

import com.kunzisoft.switchdatetime.time.a_2;

public final class HourClickListener implements View.OnClickListener {
    public final a_2 picker;
    public HourClickListener(a_2 picker){
        this.picker = picker;
    }
    @Override
    public final void onClick(View v) {
        picker.j( 0, true, false, true);

        if(picker.c != null){
            picker.c.onClick(picker.e);
        }
    }
}
