package app.backup2;

import kotlin.Unit;

public final class AppInitializer {
    public static final AppInitializer INSTANCE = new AppInitializer();
    public static volatile boolean initialized;

    // Double-checked so the registration runs only once per process.
    public final void ensureInitialized() {
        if (initialized) {
            return;
        }
        synchronized (this) {
            if (!initialized) {
                vq.Registry.register(new xq.Provider());
                initialized = true;
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }
}
