/*
 * Back-press handler for the recently deleted screen that routes every back press to the
 * activity's handleBackPress.
 */
package app.dialer.listeners;

import androidx.activity.OnBackPressedCallback;

import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity;

public final class RecentlyDeletedBackCallback extends OnBackPressedCallback {
   public final RecentlyDeletedActivity activity;

    public RecentlyDeletedBackCallback(RecentlyDeletedActivity activity) {
        // Passing true creates the callback enabled, so it intercepts back presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        int DEFAULT_FLAG = RecentlyDeletedActivity.DEFAULT_FLAG;
        activity.handleBackPress();
    }
}
