/*
 * Click listener for AddCategoriesVideosAdapter's VideoViewHolder. When the holder has a binding
 * position, it sends the category entry at that position, together with the position, to the
 * adapter's onVideoClick callback.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListItemHolderClick implements View.OnClickListener {
    public final AddCategoriesVideosAdapter adapter;
    public final AddCategoriesVideosAdapter.VideoViewHolder holder;

    public ListItemHolderClick(AddCategoriesVideosAdapter addCategoriesVideosAdapter, AddCategoriesVideosAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = addCategoriesVideosAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // Unbound holders report NO_POSITION, and returning here keeps that -1 out of the list
        // lookup.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.getOnVideoClick().invoke(this.adapter.getCategories().get(position), position);
    }
}
