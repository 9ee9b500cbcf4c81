/*
 * Wires Hilt into a binding fragment. It wraps the host context in a fragment context wrapper,
 * lazily builds the fragment component, injects the fragment once on its first attach, and routes
 * the ViewModel factory and layout inflater through Hilt. The wrapper must exist before injection,
 * so each onAttach creates it first, and the injected flag is shared by both onAttach overloads.
 */
package app.dialer.accounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import checks.Preconditions;
import components.GeneratedComponentOwner;
import contextfix.ContextChecks;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import viewbinding.ViewBinding;
import viewmodels.HiltViewModelFactories;

public abstract class HiltBaseFragment<VB extends ViewBinding> extends BindingFragment<VB> implements GeneratedComponentOwner {
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Copied from ContextChecks when the wrapper is built; when true, getContext returns the
     * wrapper even after the fragment has no base context.
     */
    public boolean useContextWrapper = false;

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public final void initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            useContextWrapper = ContextChecks.isGetContextFixDisabled(super.getContext());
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
        if (super.getContext() == null && !useContextWrapper) {
            return null;
        }
        initializeComponentContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper contextWrapper = this.contextWrapper;
        // Rejects reattachment to a different activity, because the wrapper built earlier still
        // holds the first one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // The generated component is cast to AccountFragmentComponent and this fragment to
        // AccentPickerDialog, so any subclass that is not that dialog fails the cast on attach.
        if (!injected) {
            injected = true;
            ((AccountFragmentComponent) generatedComponent()).inject((AccentPickerDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((AccountFragmentComponent) generatedComponent()).inject((AccentPickerDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a new wrapper so that views inflated by this fragment can
        // reach its Hilt component.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(onGetLayoutInflater, this));
    }
}
