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
        int bindingAdapterPosition = this.holder.e();
        CallButtonStyleAdapter callButtonStyleAdapter = this.adapter;
        final CallButtonStyle model = (CallButtonStyle) ju.t_2.A(bindingAdapterPosition, callButtonStyleAdapter.styles);
        if (model != null) {
            callButtonStyleAdapter.onStyleSelected.invoke(model, bindingAdapterPosition);
        }
    }
}
