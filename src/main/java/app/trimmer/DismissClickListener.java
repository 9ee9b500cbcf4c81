/*
 * Dialog button listener that dismisses the AlertDialog it was built with.
 */
package app.trimmer;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public final void onClick(DialogInterface di, int i) {
        // The clicked interface and button index are ignored, so any button wired to this closes
        // the stored dialog.
        dialog.dismiss();
    }
}
