/*
 * Builds the view binding for the recently deleted screen. It inflates activity_recently_deleted,
 * looks up the list, placeholder and toolbar children in that order, wraps the placeholder and
 * toolbar in their own bindings, and returns an ActivityRecentlyDeletedBinding. The first child it
 * cannot find ends the search with a NullPointerException naming that view's resource.
 */
package app.dialer.listeners;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import bindings.ActivityRecentlyDeletedBinding;
import app.ui.binding.NativeAdBinding;
import bindings.ToolbarLayoutBinding;
import views.ViewFinder;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.dialer.activities.RecentlyDeletedActivity;
import functions.Function0;

public final class RecentlyDeletedViewFactory implements Function0 {
   public final RecentlyDeletedActivity activity;

    public RecentlyDeletedViewFactory(RecentlyDeletedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int DEFAULT_FLAG = RecentlyDeletedActivity.DEFAULT_FLAG;
        // Inflated with no parent and attachToRoot false, so the root is returned unattached for
        // the caller to place.
        View inflatedView = activity.getLayoutInflater().inflate(R.layout.activity_recently_deleted, null, false);
        // resId is updated before each lookup so that on failure it still holds the id not found;
        // a missing placeholder, for example, leaves resId at R.id.placeholder for the message.
        int resId = R.id.list;
        RecyclerView listView;
        if ((listView = (RecyclerView) ViewFinder.findChildViewById(inflatedView, resId)) != null) {
            resId = R.id.placeholder;
            View placeholderView;
            if ((placeholderView = ViewFinder.findChildViewById(inflatedView, resId)) != null) {
                NativeAdBinding nativeAdBinding = NativeAdBinding.bind(placeholderView);
                resId = R.id.tl;
                View toolbarView;
                if ((toolbarView = ViewFinder.findChildViewById(inflatedView, resId)) != null) {
                    ToolbarLayoutBinding toolbarBinding = ToolbarLayoutBinding.bind(toolbarView);
                    // The cast assumes the layout's root element is a RelativeLayout.
                    return new ActivityRecentlyDeletedBinding((RelativeLayout)inflatedView, listView, nativeAdBinding, toolbarBinding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(resId)));
    }
}
