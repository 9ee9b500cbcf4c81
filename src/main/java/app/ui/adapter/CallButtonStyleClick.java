/*
 * Click listener for a call button style row. It looks up the style at the holder's current
 * binding position and, when one exists, passes the style and that position to the adapter's
 * onStyleSelected callback.
 */
package app.ui.adapter;

import android.view.View;

import com.zenvovo.phoneapp.data.model.CallButtonStyle;

public final class CallButtonStyleClick implements View.OnClickListener {
    public final CallButtonStyleAdapter adapter;
    public final CallButtonStyleAdapter.CallButtonStyleViewHolder holder;

    public CallButtonStyleClick(CallButtonStyleAdapter callButtonStyleAdapter, CallButtonStyleAdapter.CallButtonStyleViewHolder callButtonStyleViewHolder) {
        this.adapter = callButtonStyleAdapter;
        this.holder = callButtonStyleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
        CallButtonStyleAdapter callButtonStyleAdapter = this.adapter;
        // getOrNull returns null for any index outside the list, including -1
        // (RecyclerView.NO_POSITION) when the holder is unbound, so such a click is ignored
        // instead of throwing.
        final CallButtonStyle model = kotlin.collections.CollectionsKt.getOrNull(callButtonStyleAdapter.getStyles(), bindingAdapterPosition);
        if (model != null) {
            callButtonStyleAdapter.getOnStyleSelected().invoke(model, bindingAdapterPosition);
        }
    }
}
