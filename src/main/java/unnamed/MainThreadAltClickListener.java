/*
 * Dialog click listener that posts the stored callback, with the dialog as its argument, to the
 * main looper; the button index is not used.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

public final class MainThreadAltClickListener implements DialogInterface.OnClickListener {
    public final Function1 callback;

    public MainThreadAltClickListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // Posting defers the callback until after onClick returns, even when the click already
        // arrives on the main thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                callback.invoke(dialog);
            }
        });
    }
}
