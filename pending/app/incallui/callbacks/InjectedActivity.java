package app.incallui.callbacks;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;
import components.GeneratedComponentOwner;
import entrypoints.EntryPoints;
import viewmodels.HiltViewModelFactories;
import viewmodels.HiltViewModelFactory;

import java.util.Objects;

public abstract class InjectedActivity extends BaseActivity
    implements GeneratedComponentOwner {

  public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public InjectedActivity() {
    super();
    addOnContextAvailableListener(new InjectedActivityCallback(this));
  }

  public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.a_2(this);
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
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    HiltViewModelFactories.InternalFactoryFactory factories =
        ((HiltViewModelFactories.ActivityEntryPoint)
                EntryPoints.get(
                    this, HiltViewModelFactories.ActivityEntryPoint.class))
            .getInternalFactoryFactory();
    return new HiltViewModelFactory(
        factories.keySet,
        Objects.requireNonNull(defaultFactory),
        factories.viewModelComponentBuilder);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getComponentManager().b();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    dagger.hilt.android.internal.managers.f_2 statePreserving =
        getComponentManager().e;
    if (statePreserving != null) {
      statePreserving.a = null;
    }
  }
}
