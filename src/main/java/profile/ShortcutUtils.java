/*
 * Disables the given shortcut IDs; launching a pinned one then shows "Profile deleted!" instead.
 */
package profile;

import android.content.pm.ShortcutManager;

import java.util.ArrayList;

public final class ShortcutUtils {
    public static void disableProfileShortcuts(ShortcutManager manager, ArrayList shortcuts) {
        manager.disableShortcuts(
            shortcuts,
            "Profile deleted!"
        );
    }
}
