/*
 * Click handler for a debug menu dialog that compares the clicked index against five option
 * indices fixed at construction and runs the matching action. The info option builds a key-value
 * listing from owner.c and shows it in a new dialog. The preview and troubleshooting options queue
 * tasks on zzcgj.zza. The signals and bind options choose an executor based on settings.zzs(). All
 * branches read their state from the shared owner.
 */
package app.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzat;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzcgj;
import com.google.android.gms.internal.ads.zzedp;
import com.google.android.gms.internal.ads.zzhdi;

import exec.ExecutorTask;

import java.util.Map;
import java.util.concurrent.Executor;

import app.analytics.ExecutorAction;

import preview.IndexedTask;

import signals.SignalTask;

public final class DebugDialogListener implements DialogInterface.OnClickListener {

    public final zzat owner;
    /**
     * Dialog item indices, one per menu entry; onClick tests them in this order, so if two are
     * equal the earlier one wins, and an index matching none does nothing.
     */
    public final int infoOption;
    public final int previewOption;
    public final int troubleshootOption;
    public final int signalsOption;
    public final int bindOption;

    public DebugDialogListener(zzat owner, int infoOption, int previewOption, int troubleshootOption, int signalsOption, int bindOption) {
        this.owner = owner;
        this.infoOption = infoOption;
        this.previewOption = previewOption;
        this.troubleshootOption = troubleshootOption;
        this.signalsOption = signalsOption;
        this.bindOption = bindOption;
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int i) {
        zzedp settings = owner.b;
        if (i == infoOption) {
            // The info dialog needs an Activity context; with any other context it only logs and
            // returns.
            if (!(owner.a instanceof Activity)) {
                int debugFlag = zze.zza;
                zzo.zzh("Can not create dialog without Activity Context");
                return;
            }
              String debugQuery = owner.c;
              String message = "No debug information";
              if (!TextUtils.isEmpty(debugQuery)) {
                  // Plus signs are rewritten to %20 before parsing so form-encoded spaces survive;
                  // for example a=b+c becomes a=b%20c.
                  Uri uri = new Uri.Builder().encodedQuery(debugQuery.replaceAll("\\+", "%20")).build();
                  StringBuilder sb = new StringBuilder();
                  zzt.zzc();
                  Map<String, String> params = zzs.zzT(uri);
                  // Each pair becomes "key = value" followed by a blank line; trim drops the
                  // trailing newlines, and an empty result keeps the default message.
                  for (String key : params.keySet()) {
                      sb.append(key);
                      sb.append(" = ");
                      sb.append(params.get(key));
                      sb.append("\n\n");
                  }
                  String formatted = sb.toString().trim();
                  if (!TextUtils.isEmpty(formatted)) {
                      message = formatted;
                  }
              }
            zzt.zzc();
            AlertDialog.Builder dialogBuilder = zzs.zzN(owner.a);
            dialogBuilder.setMessage(message);
            dialogBuilder.setTitle("Ad Information");
            // The Share button is given exactly the text shown in the dialog.
            dialogBuilder.setPositiveButton("Share", new SharePositiveListener(owner, message));
            dialogBuilder.setNegativeButton("Close", DismissClickListener.INSTANCE);
            dialogBuilder.create().show();
            return;
        }
        if (i == previewOption) {
            int debugFlag = zze.zza;
            zzo.zzd("Debug mode [Creative Preview] selected.");
            zzcgj.zza.execute(new IndexedTask(owner,1));
            return;
        }
        if (i == troubleshootOption) {
            int debugFlag = zze.zza;
            zzo.zzd("Debug mode [Troubleshooting] selected.");
            zzcgj.zza.execute(new DebugLinkTask(owner));
            return;
        }
        if (i == signalsOption) {
            zzhdi backgroundExecutor = zzcgj.zzf;
            Executor executor = zzcgj.zza;
            // When settings.zzs() is true the SignalTask runs directly on zzcgj.zzf; otherwise an
            // ExecutorAction is queued on zzcgj.zza and is handed zzcgj.zzf.
            if (settings.zzs()) {
                backgroundExecutor.execute(new SignalTask(owner,1));
            } else {
                executor.execute(new ExecutorAction(owner,backgroundExecutor));
            }
        } else if (i == bindOption) {
            zzhdi backgroundExecutor2 = zzcgj.zzf;
            Executor executor2 = zzcgj.zza;
            // Same executor choice as the signals branch, with DebugBindRunnable on one path and
            // an ExecutorTask tagged 2 on the other.
            if (settings.zzs()) {
                backgroundExecutor2.execute(new DebugBindRunnable(owner));
            } else {
                executor2.execute(new ExecutorTask(2,owner,backgroundExecutor2));
            }
        }
    }
}
