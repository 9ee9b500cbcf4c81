/*
 * Click handler for ErrorDialogRunnable's Learn More button. It ignores the dialog and the button
 * index, and opens a fixed support-page URI through zzs.zzZ with the stored context.
 */
package app.ads;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;

public final class SupportPageClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public SupportPageClickListener(ErrorDialogRunnable outer, Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        zzt.zzc();
        zzs.zzZ(this.context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
    }
}
