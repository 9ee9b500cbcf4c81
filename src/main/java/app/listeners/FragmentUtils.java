package app.listeners;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Utilities for finding a "host" for a callback.  A "host" may be a parent fragment, the host
 * activity, or an object provided by the host activity.
 */
public final class FragmentUtils {

    /**
     * An interface to be implemented by an activity that provides a host for its fragments.
     */
    public interface HostProvider {

        Object getHost();
    }

    /**
     * Finds a host's interface, via a fragment, its parent fragment, its container
     * activity, or the host provided by that activity.
     * <p>
     * Note: the host provided by a {@link HostProvider} is returned without checking its type.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getHost(Fragment fragment, Class<T> clazz) {
        if (!clazz.isInstance(null)) {
            // check if the host was the fragment's parent fragment.
            // getParentFragment() returns null if the parent is an Activity
            Fragment parent = fragment.getParentFragment();
            if (clazz.isInstance(parent)) {
                return (T) parent;
            }

            // otherwise check if the host was the current fragment's activity.
            Activity activity = fragment.getActivity();
            if (clazz.isInstance(activity)) {
                return (T) activity;
            }

            // finally ask the activity for a host
            if (fragment.getActivity() instanceof HostProvider) {
                HostProvider hostSource = (HostProvider) fragment.getActivity();
                return (T) hostSource.getHost();
            }
        }

        return null;
    }
}
