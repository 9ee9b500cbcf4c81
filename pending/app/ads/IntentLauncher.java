/*
 * zzbkg callback that opens a URI in a custom tab. It builds a TabIntent from the session source
 * supplied by zzbkh and lets zzs.d apply the bundle. It then pins the intent to the package from
 * zziom.zza, launches it, and reports the context back through zzbkh.zzb.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbkg;
import com.google.android.gms.internal.ads.zzbkh;
import com.google.android.gms.internal.ads.zziom;

import tabs.SessionSource;
import tabs.TabIntent;

public final class IntentLauncher implements zzbkg {
    public final zzbkh callback;
    public final Bundle extras;
    public final Context context;
    public final Uri uri;

    public IntentLauncher(zzs utilHelper, zzbkh callback, Bundle bundle, Context context, Uri uri) {
        this.callback = callback;
        this.extras = bundle;
        this.context = context;
        this.uri = uri;
    }

    @Override 
    public final void zza() {
        zzbkh callback = this.callback;
        SessionSource sessionProvider = callback.zzc();
        TabIntent.TabIntentBuilder intentBuilder = new TabIntent.TabIntentBuilder(sessionProvider);
        zzs.d(intentBuilder, extras);
        TabIntent chromeIntent = intentBuilder.build();
        Intent intent = chromeIntent.intent;
        Context context = this.context;
        String packageName = zziom.zza(context);
        // The package is set on the built intent before launch, so the tab opens in that package
        // rather than whichever app would resolve it.
        intent.setPackage(packageName);
        chromeIntent.launch(context, uri);
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here, after the launch has already happened.
        callback.zzb((Activity) context);
    }
}
