/*
 * Runnable whose role picks its action: for role 0 it builds a SetCategoryImageCoroutine from the
 * message text and a CategoriesActivity owner and hands it to i_2.b, and for any other role it
 * casts owner and message and passes the message on.
 */
package app.callbacks;

import androidx.lifecycle.x_2;

import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity;

import hv.i_2;

public final class ActivityRunnable implements Runnable {

    public final int role;

    public final Object ownerActivity;

    public final Object message;

    public ActivityRunnable(int role, Object owner, Object message) {
        this.role = role;
        ownerActivity = owner;
        this.message = message;
    }

    @Override
    public void run() {
        // Casts are unchecked, so the owner and message types must match the role or run throws
        // ClassCastException.
        switch (role) {
            default:
                ((ti.p_2) ownerActivity).a((ps.a_2.a_3) message);
                break;
            case 0:
                CategoriesActivity activity = (CategoriesActivity) ownerActivity;
                String text = (String) message;
                i_2.b(x_2.q(activity), null, null,
                        new SetCategoryImageCoroutine(text, activity, null), 3);
                break;
        }
    }
}
