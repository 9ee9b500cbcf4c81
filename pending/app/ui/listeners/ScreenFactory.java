/*
 * Supplies an object chosen by kind. Kind 0 returns a new MoreAppsAdapter for a MoreAppsActivity,
 * and any other kind returns Unit without using target.
 */
package app.ui.listeners;

import android.content.Intent;

import com.zenvovo.phoneapp.modules.incallui.AudioModeState;
import com.zenvovo.phoneapp.modules.incallui.AudioRouteActivity;
import com.zenvovo.phoneapp.ui.activities.MoreAppsActivity;

import app.ui.adapter.MoreAppsAdapter;
import app.incall.CallActionsFragment;
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenFactory implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenFactory(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // When kind is 0, target must be a MoreAppsActivity, or this cast throws
                // ClassCastException.
                MoreAppsActivity activity = (MoreAppsActivity)obj;
                int moreAppsIndex = MoreAppsActivity.stability;
                return new MoreAppsAdapter(activity);
            // default (CallActionsFragment's speaker action) moved inline into CallActionsFragment
        }
        // Reached for every kind other than 0.
        return Unit.INSTANCE;
    }
}
