/*
 * Error callback for a URL load: it logs the URL together with the error text, then calls the
 * listener's zzc with null.
 */
package app.ads;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zzbl;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzatw;
import com.google.android.gms.internal.ads.zzaub;

public final class UrlLoadErrorListener implements zzatw {
    public final AdResponseListener listener;
    public final String url;

    public UrlLoadErrorListener(zzbl util, String url, AdResponseListener listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override // com.google.android.gms.internal.ads.zzatw
    public final void zza(zzaub error) {
        String err = error.toString();
        String url = this.url;
        // 21 is the prefix's 20 characters plus the newline; an 8-character URL with a
        // 30-character error gives a capacity of 21 + 8 + 30 = 59.
        int urlLen = 21 + String.valueOf(url).length();
        int errLen = String.valueOf(err).length();
        StringBuilder sb = new StringBuilder(urlLen + errLen);
        sb.append("Failed to load URL: ");
        sb.append(url);
        sb.append("\n");
        sb.append(err);
        int zza = zze.zza;
        zzo.zzi(sb.toString());
        this.listener.zzc(null);
    }
}
