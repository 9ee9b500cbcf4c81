/*
 * Caches one string stored in SharedPreferences under a fixed key. getValue reads it from the
 * store only on its first call, and setValue writes through to both the preferences and the cached
 * copy.
 */
package app.analytics;

import android.content.SharedPreferences;

public final class CachedStringPreference {
    public final PreferenceStore store;
    public final String key;
    public String value;
    public boolean loaded;

    public CachedStringPreference(PreferenceStore store, String key) {
        this.store = store;
        com.google.android.gms.common.internal.m_2.e(key);
        this.key = key;
    }

    public final String getValue() {
        // A missing key caches null, and later calls return that null without rereading the store.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getSharedPreferences().getString(this.key, null);
        }
        return value;
    }

    public final void setValue(String value) {
        SharedPreferences.Editor edit = this.store.getSharedPreferences().edit();
        edit.putString(this.key, value);
        edit.apply();
        this.value = value;
    }
}
