/*
 * Click listener that runs the ActionSet's onClick callback and then, if its dismiss flag is set,
 * the model's onDismiss callback.
 */
package ui.listener;

import android.view.View;

import action.Actions.ActionSet;

public final class ClickForwarder implements View.OnClickListener {
    public final ClickModel model;

    public final ActionSet action;
    public ClickForwarder(ClickModel model, ActionSet clickAction) {
        this.model = model;
        action = clickAction;
    }

    @Override
    public final void onClick(View v) {
        action.getOnClick().invoke();
        // Dismissal is checked only after the action has run, so the action always runs first.
        if (action.getDismissOnClick()) {
            model.onDismiss.invoke();
        }
    }
}
