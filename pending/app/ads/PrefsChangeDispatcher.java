/*
 * Forwards each SharedPreferences change to every zzbx in the zzbz manager's list. It passes the
 * prefs, the store name given at construction and the changed key.
 */
package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzbx;
import com.google.android.gms.ads.internal.util.zzbz;

import java.util.ArrayList;

public final class PrefsChangeDispatcher implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzbz manager;
    public final String prefKey;

    public PrefsChangeDispatcher(zzbz manager, String prefKey) {
        this.manager = manager;
        this.prefKey = prefKey;
    }

    @Override // android.content.SharedPreferences.OnSharedPreferenceChangeListener
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        zzbz mgr = this.manager;
        // The manager lock is held for the whole loop, so a listener must not add or remove list
        // entries during this call or the iteration throws.
        synchronized (mgr) {
            for (zzbx listener : (ArrayList<zzbx>) mgr.b) {
                listener.zza(prefs, this.prefKey, key);
            }
        }
    }
}
