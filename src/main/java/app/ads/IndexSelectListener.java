/*
 * Dialog item listener that stores each clicked index in a shared AtomicInteger, so a separate
 * confirm handler such as GestureModeListener can read the final choice.
 */
package app.ads;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

public final class IndexSelectListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public IndexSelectListener(AtomicInteger atomicInteger) {
        this.selection = atomicInteger;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.selection.set(i);
    }
}
