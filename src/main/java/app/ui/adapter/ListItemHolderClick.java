package app.ui.adapter;

import android.view.View;

public final class ListItemHolderClick implements View.OnClickListener {
    public final AddCategoriesVideosAdapter adapter;
    public final AddCategoriesVideosAdapter.VideoViewHolder holder;

    public ListItemHolderClick(AddCategoriesVideosAdapter addCategoriesVideosAdapter, AddCategoriesVideosAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = addCategoriesVideosAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnVideoClick().invoke(this.adapter.getCategories().get(this.holder.getBindingAdapterPosition()), this.holder.getBindingAdapterPosition());
    }
}
