/*
 * Method an injection component implements to fill an AppearanceFragment's fields.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings;

public interface AppearanceFragment_GeneratedInjector {
    void injectAppearanceFragment(AppearanceFragment appearanceFragment);
}
