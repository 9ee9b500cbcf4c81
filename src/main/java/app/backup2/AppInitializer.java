/*
 * Installs the iOS emoji set into EmojiManager at most once per process through a shared
 * singleton.
 */
package app.backup2;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import kotlin.Unit;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    /**
     * Volatile, so the unsynchronized read in ensureInitialized sees a write made by another
     * thread.
     */
    public static volatile boolean initialized;

    // Double-checked so the registration runs only once per process.
    public final void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                EmojiManager.install(new IosEmojiProvider());
                // Set only after install returns, so if install throws the flag stays false and
                // the next call retries.
                initialized = true;
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }
}
