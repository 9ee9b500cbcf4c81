/*
 * Alternates the a_2 instance between two calls of j, keyed on its D flag.
 */
package app.datetime;

import android.view.View;

import com.kunzisoft.switchdatetime.time.a_2;

public final class ToggleClickListener implements View.OnClickListener {
    public final a_2 picker;
    public ToggleClickListener(a_2 picker){
        this.picker = picker;
    }

    @Override
    public final void onClick(View v) {
        // The first click sets D, calls j with 0 and reports e to c. D is never cleared here, so
        // every later click calls j with 1 and reports f.
        if (!picker.D) {
            picker.D = true;
            picker.j( 0, true, false, true);
            if (picker.c != null) {
                picker.c.onClick(picker.e);

            }
        } else {
            picker.j( 1, true, false, true);
            if (picker.c != null) {
                picker.c.onClick(picker.f);
            }
        }
    }
}
