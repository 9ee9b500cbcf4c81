/*
 * Hilt-style base fragment that wraps its context in a FragmentContextWrapper, creates its
 * FragmentComponentManager lazily and injects itself once, on the first attach. Injection casts
 * the generated component to StateChangeListener and passes this instance cast to
 * SwipeUpAnsweringSmallFragment, so any subclass must be that type. Both onAttach overloads build
 * the wrapper before injecting. getContext then returns the wrapper instead of the raw context.
 * Layout inflation is redirected through a wrapped inflater, so inflated views also see the
 * component context.
 */
package answering;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import ci.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import or.ContextUtils;
import qr.ViewModelFactories;
import tr.GeneratedComponentManager;

public abstract class SwipeUpAnsweringSmallFragmentBase extends Fragment implements GeneratedComponentManager<Object> {

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from ContextUtils when the wrapper is built. When true, getContext still returns the
   * wrapper after the base context becomes null.
   */
  public boolean contextReady;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so that injection runs at most once per instance.
   */
  public boolean injected = false;

  public SwipeUpAnsweringSmallFragmentBase() {
    this.contextReady = false;
  }

  public ViewComponentManager.FragmentContextWrapper contextWrapper;

  /**
   * Builds the wrapper at most once per instance, from the base context current at that moment.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
      contextReady = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null and no wrapper exists, so null is returned instead of
    // wrapping a missing context.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Second check under the lock stops two threads that both saw null from creating two
        // managers.
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so that view models can be built through the generated component.
    return ViewModelFactories.create(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
    // A retained fragment reattached to a different activity would keep a wrapper around the old
    // one. This check fails in that case.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((StateChangeListener) generatedComponent()).onStateChange(((SwipeUpAnsweringSmallFragment) this));
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    if (!injected) {
      injected = true;
      ((StateChangeListener) generatedComponent()).onStateChange(((SwipeUpAnsweringSmallFragment) this));
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a wrapper around the inflater instead of the plain activity context.
    return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
  }

}
