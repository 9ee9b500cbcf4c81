/*
 * Click listener that wraps the holder's current binding position in a PositionAction and sends it
 * to the adapter's onVideoSelect handler.
 */
package app.ui.adapter;

import android.view.View;

public final class CategoryPhotoClick implements View.OnClickListener {
    public final VideoCategoryAdapter adapter;
    public final VideoCategoryAdapter.VideoViewHolder holder;

    public CategoryPhotoClick(VideoCategoryAdapter videoCategoryAdapter, VideoCategoryAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = videoCategoryAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is passed on as read, including -1 when the holder has no binding position.
        this.adapter.getOnVideoSelect().onItemClicked(new VideoCategoryAdapter.VideoAction.PositionAction(this.holder.getBindingAdapterPosition()));
    }
}
