/*
 * Connects this fragment to Hilt dependency injection. It lazily builds one
 * FragmentComponentManager, wraps the host context so that callers of getContext and inflated
 * views see a context tied to this fragment, and supplies Hilt's view-model factory. Both onAttach
 * overloads create the context wrapper before injecting, so the component can reach that wrapper,
 * and a flag keeps injection to a single run.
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
import or.FragmentGetContextFix;
import qr.DefaultViewModelFactories;
import tr.GeneratedComponentManager;

public abstract class BaseAnsweringFragment extends Fragment implements GeneratedComponentManager {
    public boolean contextAvailable = false;
    public volatile FragmentComponentManager componentManager;
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ViewComponentManager.FragmentContextWrapper(super.getContext(), this);
            // The flag is computed only when the wrapper is first built, and getContext reads it
            // later.
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, with the volatile field, ensures concurrent
        // callers share a single manager.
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
        // Null is returned only when there is no base context and the flag is false; otherwise the
        // wrapper is built on demand.
        if ((super.getContext() == null) && (!contextAvailable)) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.b(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both attach overloads share this flag, so injection runs at most once per instance.
        if (!injected) {
            injected = true;
            ((SwipeListener) generatedComponent()).onSwipe((AnsweringSmallFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SwipeListener) generatedComponent()).onSwipe((AnsweringSmallFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a fragment-bound wrapper gives inflated views this fragment's
        // component context.
        return layoutInflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(layoutInflater, this));
    }
}
