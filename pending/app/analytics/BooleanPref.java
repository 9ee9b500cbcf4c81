/*
 * Caches one boolean stored in the owner's SharedPreferences under a non-empty key: getValue reads
 * it once, falling back to defaultValue, and setValue writes it through and refreshes the cache.
 */
package app.analytics;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPref {
  public final String key;
  public final boolean defaultValue;
  public boolean initialized;
  public boolean cachedValue;
  public final PreferenceStore owner;

  public BooleanPref(PreferenceStore preferencestore, String s, boolean flag) {
    owner = preferencestore;
    Preconditions.checkNotEmpty(s);
    key = s;
    defaultValue = flag;
  }

  public final void setValue(boolean flag) {
    SharedPreferences.Editor editor = owner.getPreferences().edit();
    editor.putBoolean(key, flag);
    editor.apply();
    // initialized is left as is, so a first getValue after this still reads preferences, which
    // apply has already updated in memory.
    cachedValue = flag;
  }

  public final boolean getValue() {
    if(!initialized) {
      initialized = true;
      cachedValue = owner.getPreferences().getBoolean(key, defaultValue);
    }
    return cachedValue;
  }
}
