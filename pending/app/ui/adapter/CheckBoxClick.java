/*
 * Flips a tab row's checkbox when the row is clicked and reports the new state. It reads the
 * holder's position and fetches that TabItem from the adapter. Items that are not checkable are
 * ignored. For the rest, the item and its new checked value go to the adapter's onTabAction
 * callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.ui.binding.RemoteEventData;
import model.TabItem;

public final class CheckBoxClick implements View.OnClickListener {
    public final TabAdapter.TabViewHolder holder;
    public final TabAdapter adapter;
    public final RemoteEventData binding;

    public CheckBoxClick(TabAdapter.TabViewHolder tabViewHolder, TabAdapter tabAdapter, RemoteEventData remoteEventData) {
        this.holder = tabViewHolder;
        this.adapter = tabAdapter;
        this.binding = remoteEventData;
    }

    @Override
    public final void onClick(View view) {
        final int position = this.holder.e();
        // A position of -1 ends the click before any tab is looked up.
        if (position == -1) {
            return;
        }
        TabAdapter adapter = this.adapter;
        TabItem item = adapter.getTab(position);
        if (!item.isCheckable) {
            return;
        }
        // The new state is the inverse of what the box shows now, so a checked box becomes
        // unchecked. It is set on the view before the callback, so the view already matches when
        // onTabAction runs.
        boolean checked = !((AppCompatCheckBox)this.binding.targetChanges).isChecked();
        ((AppCompatCheckBox)this.binding.targetChanges).setChecked(checked);
        adapter.onTabAction.invoke(item, checked);
    }
}
