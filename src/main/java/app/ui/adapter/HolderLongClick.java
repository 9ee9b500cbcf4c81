/*
 * Long-click listener for a tab row that passes its own view holder to the function returned by
 * the adapter's getTabRepository, and always consumes the long press.
 */
package app.ui.adapter;

import android.view.View;

public final class HolderLongClick implements View.OnLongClickListener {
    public final TabAdapter adapter;
    public final TabAdapter.TabViewHolder holder;

    public HolderLongClick(TabAdapter.TabViewHolder tabViewHolder, TabAdapter tabAdapter) {
        this.adapter = tabAdapter;
        this.holder = tabViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        TabAdapter tabAdapter = this.adapter;
        TabAdapter.TabViewHolder dragCallback = this.holder;
        // Any exception from the callback is printed and swallowed, so a failure there never
        // propagates into the view's long-click dispatch.
        try {
            tabAdapter.getTabRepository().invoke(dragCallback);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // True marks the press as handled even when the callback threw.
        return true;
    }
}
