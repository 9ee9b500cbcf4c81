/*
 * Callable that applies a fixed setup to one WebSettings and returns Boolean.TRUE. It turns on
 * database and DOM storage, with the database file placed in the app's database directory. Pinch
 * zoom is on with on-screen controls hidden, and content access is off. Text zoom is set to 100
 * only when the zzbjg.zzbB flag reads true.
 */
package app.ads;

import android.content.Context;
import android.webkit.WebSettings;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.internal.ads.zzbix;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzgbp;

import java.util.concurrent.Callable;

public final class WebSettingsConfigurer implements Callable {

    public final WebSettings webSettings;
    public final Context context;

    public WebSettingsConfigurer(Context context, WebSettings webSettings) {
        this.webSettings = webSettings;
        this.context = context;
    }

    @Override 
    public final Object call() {
        zzgbp shared = zzs.zza;
        String absolutePath = this.context.getDatabasePath("com.google.android.gms.ads.db").getAbsolutePath();
        WebSettings webSettings = this.webSettings;
        webSettings.setDatabasePath(absolutePath);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Built-in zoom with display controls off allows pinch zoom without the overlay buttons.
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        zzbix textZoomFlag = zzbjg.zzbB;
        if ((Boolean) zzba.zzc().zzd(textZoomFlag)) {
            // A text zoom of 100 percent shows text at its normal size.
            webSettings.setTextZoom(100);
        }
        webSettings.setAllowContentAccess(false);
        return Boolean.TRUE;
    }
}
