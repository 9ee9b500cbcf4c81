/*
 * Empty type that joins zzcgo and zzatx, used as the request listener.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzatx;
import com.google.android.gms.internal.ads.zzcgo;

public final class AdResponseListener extends zzcgo implements zzatx {
}
