/*
 * Base bottom sheet that wires Dagger Hilt injection for a SetStatusBs. On attach it builds a
 * context wrapper through FragmentComponentManager.createContextWrapper, creates the component
 * manager on first use, and injects once through the FragmentInjectorFour view of the generated
 * component. getContext returns the cached wrapper, onGetLayoutInflater clones the inflater into a
 * fresh wrapper, and view models use Hilt's default fragment factory. componentManager is exposed
 * so Hilt can reach the lazily built manager through GeneratedComponentManagerHolder.
 */
package app.ui.sheets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import ui.base.BaseBottomSheet;

public abstract class InjectedFragmentFour extends BaseBottomSheet implements GeneratedComponentManagerHolder {

    /**
     * Built once by ensureContextWrapper and returned by getContext from then on.
     */
    public ViewComponentManager.FragmentContextWrapper contextWrapper;

    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * across threads.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * True when FragmentGetContextFix reports the fix as disabled; getContext then keeps returning
     * the wrapper after detach.
     */
    public boolean hiltContext = false;

    public final Object componentManagerLock = new Object();

    /**
     * Ensures injection runs at most once, even if both onAttach overloads run.
     */
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            // createContextWrapper returns a Context, which is cast to FragmentContextWrapper so
            // it can be cached here.
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the component is first built on the first
        // call.
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: only the first caller creates the manager, and later calls skip
        // the lock.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Context getContext() {
        // When detached with the flag false, this returns null as a plain fragment would;
        // otherwise it returns the wrapper.
        if (super.getContext() == null && !this.hiltContext) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default so injected view models can be
        // built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, its activity must be the one now attaching, or checkState
        // throws IllegalStateException.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!this.injected) {
            // The flag is set before injecting. The cast requires this object to be a SetStatusBs
            // and the component to implement FragmentInjectorFour.
            this.injected = true;
            ((FragmentInjectorFour) generatedComponent()).injectFragment((SetStatusBs) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This overload builds the wrapper and injects once but does not run the same-activity
        // check.
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjectorFour) generatedComponent()).injectFragment((SetStatusBs) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each call makes a new wrapper around the inflater instead of reusing the cached field.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
