/*
 * Click listener that sends the tag "OPEN_PEXELS" and the video at the holder's binding position,
 * taken from the adapter's getVideos list, to the adapter's onVideoClick callback.
 */
package app.ui.adapter;

import android.view.View;

public final class PexelsOpenClick implements View.OnClickListener {
    public final VideoCategoryAdapter adapter;
    public final VideoCategoryAdapter.VideoViewHolder holder;

    public PexelsOpenClick(VideoCategoryAdapter videoCategoryAdapter, VideoCategoryAdapter.VideoViewHolder videoViewHolder) {
        this.adapter = videoCategoryAdapter;
        this.holder = videoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.getOnVideoClick().invoke("OPEN_PEXELS", this.adapter.getVideos().get(this.holder.getBindingAdapterPosition()));
    }
}
