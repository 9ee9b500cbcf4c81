/*
 * Checks a map of store names to key sets and calls zzt.zzh().zzp().zzy(false) when the changed
 * key is in the set for its store.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.zzt;

import java.util.Map;
import java.util.Set;

public final class PrefsValueMatcher implements zzbx {
    public final Map watchedValues;

    public PrefsValueMatcher(Map values) {
        this.watchedValues = values;
    }

    @Override // com.google.android.gms.ads.internal.util.zzbx
    public final void zza(SharedPreferences prefs, String storeName, String key) {
        Map values = this.watchedValues;
        // Example: with {"s" -> {"k"}}, a change to "k" in store "s" triggers the call, but the
        // same key in another store does not.
        if (values.containsKey(storeName) && ((Set) values.get(storeName)).contains(key)) {
            zzt.zzh().zzp().zzy(false);
        }
    }
}
