/*
 * Shows an alert dialog built by zzs.zzN with the given message. The title is "Error" or "Info"
 * depending on isError, and infoOnly chooses between a single Dismiss button and a Learn More plus
 * Dismiss pair.
 */
package app.ads;

import android.app.AlertDialog;
import android.content.Context;

import com.google.android.gms.ads.internal.util.zzax;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class ErrorDialogRunnable implements Runnable {
    public final Context context;
    public final boolean infoOnly;
    public final boolean isError;
    public final String message;

    public ErrorDialogRunnable(zzax util, Context context, String message, boolean isError, boolean infoOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.infoOnly = infoOnly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        zzt.zzc();
        Context ctx = this.context;
        AlertDialog.Builder builder = zzs.zzN(ctx);
        builder.setMessage(this.message);
        if (this.isError) {
            builder.setTitle("Error");
        } else {
            builder.setTitle("Info");
        }
        // When infoOnly is true there is one neutral Dismiss button. When it is false, a positive
        // Learn More button is added, and its SupportPageClickListener opens a help page using
        // ctx.
        if (this.infoOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            builder.setPositiveButton("Learn More", new SupportPageClickListener(this, ctx));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}
