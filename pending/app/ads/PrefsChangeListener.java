/*
 * SharedPreferences listener that ignores which key changed. On any change it re-reads with
 * zzac.zzb for the key given at construction and stores the result in owner.c.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzac;
import com.google.android.gms.ads.internal.util.zzs;

public final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzs owner;
    public final Context context;
    public final String key;

    public PrefsChangeListener(zzs owner, Context context, String key) {
        this.owner = owner;
        this.context = context;
        this.key = key;
    }

    @Override 
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        this.owner.c.set(zzac.zzb(this.context, this.key));
    }
}
