/*
 * Produces a view adapter on demand. Whatever kind was given, invoke casts the stored target to
 * QuizAndGamesActivity and returns a new GameAdapter for it. The target must therefore be that
 * activity, or the cast throws ClassCastException.
 */
package app.incall;

import com.zenvovo.phoneapp.modules.incallui.CallItem;
import com.zenvovo.phoneapp.modules.incallui.CallManager;
import com.zenvovo.phoneapp.modules.incallui.InCallController;
import com.zenvovo.phoneapp.ui.activities.games.QuizAndGamesActivity;

import app.fragments.actions.ContactsLoaderAction;
import app.ui.adapter.GameAdapter;
import callinfo.CallDetails;
import functional.Producer;
import results.EmptyResult;

public final class CallFragmentAction implements Producer {
    public final int kind;
    public final Object target;

    public CallFragmentAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // case 0 (CallActionsFragment's video action) moved inline into CallActionsFragment
            default:
                QuizAndGamesActivity activity = (QuizAndGamesActivity) target;
                int unusedFlag = QuizAndGamesActivity.UNUSED_FLAG;

                // Each call builds a fresh adapter, paired with a ContactsLoaderAction bound to
                // the same activity with kind 1, so nothing is cached between calls.
                GameAdapter adapter = new GameAdapter(activity, new ContactsLoaderAction(activity, 1));
                return adapter;
        }
    }
}
