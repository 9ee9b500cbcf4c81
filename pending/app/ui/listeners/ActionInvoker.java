/*
 * Lazily produces one of two values for a target object, picked by an integer selector. The target
 * is cast to the activity type that the selector implies, then either that activity's store value
 * is read or a new personalization menu adapter is built for it.
 */
package app.ui.listeners;

import app.callbacks.MultiCallback;
import app.incall.CallActionsFragment;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import app.ui.adapter.PersonalizationMenuAdapter;
import com.zenvovo.phoneapp.ui.activities.PerAppCallStyleActivity;
import com.zenvovo.phoneapp.ui.activities.morecustomization.PersonalizeJoltActivity;

public final class ActionInvoker implements wu.a_2 {
    public final int type;
    public final Object target;

    public ActionInvoker(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        Object obj = this.target;
        // Only 0 has its own branch. Every other value, including 1, reaches the default branch,
        // so the target must then be a PersonalizeJoltActivity or the cast throws
        // ClassCastException.
        switch (i) {
            case 0:
                PerAppCallStyleActivity perAppCallStyleActivity = (PerAppCallStyleActivity) obj;
                int perAppInit = PerAppCallStyleActivity.CLASS_INIT;
                return perAppCallStyleActivity.getStore().getValue();
            // case 1 (CallActionsFragment's swap action) moved inline into CallActionsFragment
            default:
                PersonalizeJoltActivity personalizeJoltActivity = (PersonalizeJoltActivity) obj;
                int personalizeInit = PersonalizeJoltActivity.CLASS_INIT;
                // A new adapter and callback are built on every invoke call; nothing is cached
                // here.
                return new PersonalizationMenuAdapter(new MultiCallback(personalizeJoltActivity, 1));
        }
    }
}
