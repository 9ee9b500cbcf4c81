/*
 * Entry point that BackgroundPageBase casts its generated component to for injection.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage;

public abstract interface BackgroundPageInjector {
    void injectBackgroundPage(BackgroundPage backgroundPage);
}
