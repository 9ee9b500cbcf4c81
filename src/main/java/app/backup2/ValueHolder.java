/*
 * Holds the BaseApplication passed in at construction in a public final field.
 */
package app.backup2;

import app.di.BaseApplication;

public final class ValueHolder {

    public final BaseApplication application;

    public ValueHolder(BaseApplication baseApplication) {
        this.application = baseApplication;
    }
}
