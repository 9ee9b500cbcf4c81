package app.incallui.callbacks;

import config.BuildSettings;

public final class Flags {
    public static final boolean ENABLED;

    static {
        // Reading the field makes sure BuildSettings is initialized first.
        int level = BuildSettings.level;
        ENABLED = true;
    }
}
