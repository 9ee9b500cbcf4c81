/*
 * Click listener on a photo row's Pexels link. It sends the tag "OPEN_PEXELS" and the photo at the
 * holder's binding position to the adapter's onOpenPhoto callback.
 */
package app.ui.adapter;

import android.view.View;

public final class PexelsAttributionClick implements View.OnClickListener {
    public final PexelPhotoAdapter adapter;
    public final PexelPhotoAdapter.PhotoViewHolder holder;

    public PexelsAttributionClick(PexelPhotoAdapter pexelPhotoAdapter, PexelPhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = pexelPhotoAdapter;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onOpenPhoto.invoke("OPEN_PEXELS", this.adapter.photos.get(this.holder.getBindingAdapterPosition()));
    }
}
