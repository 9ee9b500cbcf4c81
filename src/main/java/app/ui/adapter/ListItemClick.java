package app.ui.adapter;

import android.view.View;

public final class ListItemClick implements View.OnClickListener {
    public final AddCategoriesVideosAdapter adapter;
    public final AddCategoriesVideosAdapter.AddVideoViewHolder holder;

    public ListItemClick(AddCategoriesVideosAdapter addCategoriesVideosAdapter, AddCategoriesVideosAdapter.AddVideoViewHolder addVideoViewHolder) {
        this.adapter = addCategoriesVideosAdapter;
        this.holder = addVideoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnVideoClick().invoke(this.adapter.getCategories().get(this.holder.getBindingAdapterPosition()), this.holder.getBindingAdapterPosition());
    }
}
