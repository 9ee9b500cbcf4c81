/*
 * Abstract base that only passes the Application on to ApplicationBase and adds no members of its
 * own.
 */
package app.state;

import android.app.Application;

import base.ApplicationBase;

public abstract class AppViewModel<T> extends ApplicationBase<T>{

    public AppViewModel(Application application) {
        super(application);
    }
}
