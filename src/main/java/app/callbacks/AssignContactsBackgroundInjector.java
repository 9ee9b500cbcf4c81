/*
 * Injection entry point that AssignContactsBackgroundBase casts its generated component to.
 */
package app.callbacks;

import com.zenvovo.phoneapp.ui.activities.background.AssignContactsBackground;

public abstract interface AssignContactsBackgroundInjector {
    void injectAssignContactsBackground(AssignContactsBackground assignContactsBackground);
}
