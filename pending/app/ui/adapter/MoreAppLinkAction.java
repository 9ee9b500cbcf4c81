/*
 * Callback bound to one MoreApp entry. When invoked, it builds a link string from that app's link
 * and hands it, with the adapter's context, to ViewUtils.info.
 */
package app.ui.adapter;

import android.content.Context;

import com.zenvovo.phoneapp.ui.activities.MoreApp;

import utils.ViewUtils;

public final class MoreAppLinkAction implements wu.a_2 {
    public final MoreAppsAdapter adapter;
    public final MoreApp moreApp;

    public MoreAppLinkAction(MoreAppsAdapter moreAppsAdapter, MoreApp moreApp) {
        this.adapter = moreAppsAdapter;
        this.moreApp = moreApp;
    }

    @Override
    public final Object invoke() {
        Context context = this.adapter.context;
        MoreApp moreApp = this.moreApp;
        // Links without an http or https scheme are opened as https
        ViewUtils.info(context, !fv.s_2.l(moreApp.getLink(), "http://", true) && !fv.s_2.l(moreApp.getLink(), "https://", true) ? "https://" + moreApp.getLink() : moreApp.getLink());
        // Every call returns the same static field, so the result says nothing about the link that
        // was handled.
        return iu.w_2.a;
    }
}
