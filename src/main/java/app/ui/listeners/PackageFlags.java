/*
 * Wraps zero into ApplicationInfoFlags, requesting no extra flags from PackageManager queries.
 */
package app.ui.listeners;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.ApplicationInfoFlags defaultAppInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }
}
