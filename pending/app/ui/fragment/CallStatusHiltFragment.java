/*
 * Supplies Hilt plumbing for CallStatusFragment: it lazily creates one FragmentComponentManager,
 * wraps the fragment context in a FragmentContextWrapper, and injects the fragment on its first
 * attach. Both onAttach overloads create the wrapper before injecting. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views see the fragment's
 * component. Injection casts this to CallStatusFragment, so a subclass that is not one fails with
 * ClassCastException on attach.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import checks.Checks;
import components.ComponentOwner;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import factories.ViewModelFactories;
import flags.ContextFixFlags;

public abstract class CallStatusHiltFragment extends Fragment implements ComponentOwner {
      /**
       * Holds the result of ContextFixFlags.isDisabled, recorded when the wrapper is made;
       * getContext consults it when the fragment has no base context.
       */
      public boolean contextChecked;

      public final Object componentLock;

      /**
       * Set before the inject call, so the other onAttach overload, or a later attach, does not
       * inject a second time.
       */
      public boolean injected;


      /**
       * Volatile so the double-checked lock in generatedComponent publishes a fully built manager
       * to other threads.
       */
      public volatile FragmentComponentManager componentManager;

      public ViewComponentManager.FragmentContextWrapper contextWrapper;

      public CallStatusHiltFragment() {
          this.contextChecked = false;
          componentLock = new Object();
          injected = false;
      }

      public final void initContextWrapper() {
          if (contextWrapper == null) {
              // Behind the null check, so the wrapper and contextChecked are set only once, from
              // the context present at the first call.
              contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
              contextChecked = ContextFixFlags.isDisabled(super.getContext());
          }
      }


    @Override
      public final Object generatedComponent() {
          if (componentManager == null) {
              synchronized (componentLock) {
                  if (componentManager == null) {
                      componentManager = new FragmentComponentManager(this);
                  }
              }
          }
          return componentManager.generatedComponent();
      }


    @Override
      public final Context getContext() {
          // Returns null while detached unless contextChecked is true, which keeps the base
          // Fragment's null context before attach.
          if (super.getContext() == null
                  && !contextChecked) {
              return null;
          }
          initContextWrapper();
          return contextWrapper;
      }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models by wrapping the factory from the base class.
        return ViewModelFactories.fragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
      public final void onAttach(Activity activity) {
          super.onAttach(activity);
          ViewComponentManager.FragmentContextWrapper wrapper = contextWrapper;
          // Fails when a wrapper already exists for a different activity, which happens if a
          // retained fragment is reattached elsewhere.
          Checks.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                  "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
          initContextWrapper();
          if (!injected) {
              injected = true;
              ((CallStatusFragmentInjector) generatedComponent()).injectCallStatusFragment((CallStatusFragment) this);
          }
      }


    @Override
      public final void onAttach(Context context) {
          super.onAttach(context);
          initContextWrapper();
          if (!injected) {
              injected = true;
              ((CallStatusFragmentInjector) generatedComponent()).injectCallStatusFragment((CallStatusFragment) this);
          }
      }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context tied to this fragment's component, so every view
        // it inflates receives that context.
        return result.cloneInContext(new ViewComponentManager.FragmentContextWrapper(result, this));
    }
}
