/*
 * Base activity that wires Hilt dependency injection. The component manager is created lazily, at
 * most once, and shared by generatedComponent and the saved-state handling. Injection itself is
 * triggered by the listener added in the constructor.
 */
package app.incallui.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class InjectedActivity extends BaseActivity
    implements GeneratedComponentManagerHolder {

  /**
   * Volatile so the double-checked locking in getComponentManager publishes a fully built instance
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Set by InjectedActivityCallback before injecting, so injection runs only once.
   */
  public boolean injected = false;

  public InjectedActivity() {
    super();
    // Registered in the constructor so injection happens as soon as a context exists, before
    // subclass onCreate code uses injected fields.
    addOnContextAvailableListener(new InjectedActivityCallback(this));
  }

  @Override
  public final ActivityComponentManager componentManager() {
    return getComponentManager();
  }

  public final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can supply ViewModels.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Saved-state work is skipped when the application is not a Hilt component holder.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      dagger.hilt.android.internal.managers.SavedStateHandleHolder holder =
          getComponentManager().getSavedStateHandleHolder();
      // Extras are set only while the holder is invalid, so a holder that is already valid keeps
      // its state.
      if (holder.isInvalid()) {
        holder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      // Released on destroy to drop the saved-state handle held for this activity.
      getComponentManager().getSavedStateHandleHolder().clear();
    }
  }
}
