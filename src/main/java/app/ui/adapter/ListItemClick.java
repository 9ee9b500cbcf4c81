/*
 * Click listener for an add-video row. For a holder with a valid binding position, it passes the
 * category entry at that position and the position itself to the adapter's onVideoClick callback.
 */
package app.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public final class ListItemClick implements View.OnClickListener {
    public final AddCategoriesVideosAdapter adapter;
    public final AddCategoriesVideosAdapter.AddVideoViewHolder holder;

    public ListItemClick(AddCategoriesVideosAdapter addCategoriesVideosAdapter, AddCategoriesVideosAdapter.AddVideoViewHolder addVideoViewHolder) {
        this.adapter = addCategoriesVideosAdapter;
        this.holder = addVideoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int position = this.holder.getBindingAdapterPosition();
        // This guard keeps -1 from reaching getCategories().get as an index.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        this.adapter.getOnVideoClick().invoke(this.adapter.getCategories().get(position), position);
    }
}
