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
            case 0:
                CallActionsFragment fragment = (CallActionsFragment) target;
                CallManager callManager = InCallController.getInstance().getCallManager();
                CallItem callItem = null;
                if (callManager != null) {
                    callItem = callManager.getCurrentCall();
                }
                if (callItem != null && fragment.isActionAvailable(callItem)) {
                    CallDetails details = callItem.getDetails();
                    fragment.requireActivity();
                    details.refresh();
                }

                fragment.refreshActionAvailability();
                return EmptyResult.INSTANCE;

            default:
                QuizAndGamesActivity activity = (QuizAndGamesActivity) target;
                int unusedFlag = QuizAndGamesActivity.UNUSED_FLAG;

                GameAdapter adapter = new GameAdapter(activity, new ContactsLoaderAction(activity, 1));
                return adapter;
        }
    }
}
