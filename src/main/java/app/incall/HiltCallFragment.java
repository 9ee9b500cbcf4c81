/*
 * Base for call fragments that take their dependencies from Hilt. It creates one
 * FragmentComponentManager lazily under a lock, wraps the fragment's context in a Hilt context
 * wrapper, and on the first attach injects itself through the generated component cast to
 * CallFragmentInjector. The layout inflater and the default ViewModel factory are both routed
 * through Hilt. Injection casts this to CallControlsFragment, so a subclass of any other type
 * throws ClassCastException on attach.
 */
package app.incall;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.incallui.callbacks.CallPresenter;
import app.incallui.callbacks.CallView;
import callbase.BaseCallFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltCallFragment<T extends CallPresenter, U extends CallView> extends BaseCallFragment<T, U> implements GeneratedComponentManagerHolder {
    /** Context wrapper returned from {@link #getContext()}. */
    public ContextWrapper fragmentContextWrapper;
    /** Lazily created Hilt component manager. */
    public volatile FragmentComponentManager componentManager;
    /** When set, {@link #getContext()} returns the wrapper even while the base context is null. */
    public boolean contextAttached = false;
    /** Lock for component manager and getting the component. */
    public final Object componentLock = new Object();
    /** Used to make injection not happen more than once. */
    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked first read see a fully
        // built manager, and the second check inside the lock stops two threads from each creating
        // one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Same lazy creation as componentManager(), so either method may run first and both share
        // one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public final void ensureFragmentContext() {
        if (this.fragmentContextWrapper == null) {
            // The wrapper is built only once, from the base context; contextAttached comes from
            // Hilt's get-context-fix flag read from that same context.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.fragmentContextWrapper;
        // Throws IllegalStateException if a wrapper already exists for a different activity, which
        // can only happen when this fragment instance is attached again to a new host.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureFragmentContext();
        // The androidx Fragment's onAttach(Context) also calls onAttach(Activity), so both
        // overrides can run in one attach; the flag limits injection to a single call.
        if (!this.injected) {
            this.injected = true;
            ((CallFragmentInjector) generatedComponent()).inject((CallControlsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureFragmentContext();
        if (!this.injected) {
            this.injected = true;
            ((CallFragmentInjector) generatedComponent()).inject((CallControlsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater into a wrapper context means views inflated for this fragment
        // receive the Hilt-aware context rather than the plain activity.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null; with contextAttached false this returns null,
        // while with it true the method goes on and returns the wrapper.
        if (super.getContext() == null && !this.contextAttached) {
            return null;
        }
        ensureFragmentContext();
        return this.fragmentContextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
