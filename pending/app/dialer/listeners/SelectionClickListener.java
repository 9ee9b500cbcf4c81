/*
 * One click listener for two unrelated uses, chosen by kind. Kind 0 launches a ServiceInfoTask on
 * a dialer activity; any other kind toggles one item's checked state in a VideoCategoryAdapter
 * under its selection limit. target and data are untyped and are cast according to kind.
 */
package app.dialer.listeners;

import android.util.SparseBooleanArray;
import android.view.View;

import app.pexels.picker.VideoClickHandler;
import app.ui.adapter.VideoCategoryAdapter;
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2;

import coroutines.CoroutineLauncher;
import service.ServiceInfo;

public final class SelectionClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public SelectionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Kind 0 expects target to be a DialerActivityv2 and data a ServiceInfo; the
                // launch matches LaunchDialerCoroutine.
                DialerActivityv2 activity = (DialerActivityv2) target;
                boolean sDialerReady = DialerActivityv2.sDialerReady;
                CoroutineLauncher.launch(androidx.lifecycle.x_2.q(activity), null, null,
                        new ServiceInfoTask((ServiceInfo) data, activity, null), 3);
                break;

            default:
                // Any other kind expects target to be a VideoCategoryAdapter and data one of its
                // VideoViewHolders.
                VideoCategoryAdapter adapter = (VideoCategoryAdapter) target;
                int position = ((VideoCategoryAdapter.VideoViewHolder) data).e();
                SparseBooleanArray checkedItems = adapter.checkedItems;
                VideoClickHandler handler = adapter.onVideoSelect;
                // A checked position is unchecked regardless of the limit, so deselecting always
                // works.
                if (checkedItems.get(position, false)) {
                    checkedItems.delete(position);
                    adapter.s(position);
                } else {
                    int limit = adapter.selectionLimit;
                    // With a limit of 3 and 3 already checked, 3 + 1 > 3, so the handler is told
                    // LimitReached and nothing is checked.
                    if (checkedItems.size() + 1 > limit) {
                        // Too many selected
                        handler.onItemClicked(VideoCategoryAdapter.VideoAction.LimitReached.INSTANCE);
                    } else {
                        checkedItems.put(position, true);
                        adapter.s(position);
                    }
                }
                // SelectionChanged is sent on every path, including right after LimitReached when
                // nothing changed.
                handler.onItemClicked(VideoCategoryAdapter.VideoAction.SelectionChanged.INSTANCE);
                break;
        }
    }
}
