/*
 * Bundles a value supplier with assertion helpers and a lookup of the NavController for a screen
 * fragment. The assertion helpers all end in fail, which throws an AssertionError instead of
 * returning.
 */
package app.analytics;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.gms.internal.measurement.zznr;

import app.ui.ScreenFragment;

public final class NavigationSupport implements ValueSupplier {
    @Override
    public Object get() {
        return zznr.zzc();
    }

    public static void checkNotNull(Object reference, String errorMessageTemplate, Object... errorMessageArgs) {
        if (reference == null) {
            fail(errorMessageTemplate, errorMessageArgs);
        }
    }

    public static void checkArgument(boolean check, String errorMessageTemplate, Object... errorMessageArgs) {
        if (!check) {
            fail(errorMessageTemplate, errorMessageArgs);
        }
    }

    public static void fail(String template, Object... args) {
        // Example: fail("x=%s", 3) throws with the message INTERNAL ASSERTION FAILED: x=3.
        throw new AssertionError("INTERNAL ASSERTION FAILED: ".concat(String.format(template, args)));
    }

    public static final NavController findNavController(ScreenFragment dialogFragment) {
        Object o;
        // Walks from the fragment up through its parents; at each level the fragment itself, then
        // its parent manager's primary navigation fragment, may supply the controller, so the
        // nearest host wins.
        for (Fragment screenFragment = dialogFragment; screenFragment != null; screenFragment = screenFragment.getParentFragment()) {
            if (screenFragment instanceof NavHostFragment) {
                return ((NavHostFragment) screenFragment).getNavController();
            }
            Fragment primaryNavigationFragment = screenFragment.getParentFragmentManager().getPrimaryNavigationFragment();
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).getNavController();
            }
        }
        // If no ancestor yields a host, the controller is looked up from the fragment's own view;
        // without a view the method throws.
        o = dialogFragment.getView();
        if (o != null) {
            return Navigation.findNavController((View) o);
        }
        throw new IllegalStateException("Fragment " + dialogFragment + " does not have a NavController set");
    }
}
