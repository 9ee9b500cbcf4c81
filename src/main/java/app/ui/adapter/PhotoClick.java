/*
 * Click listener on a photo thumbnail that sends an IntId event holding the holder's binding
 * position to the adapter's eventSink. It leaves selection untouched, since ticking is done by
 * PhotoToggleClick.
 */
package app.ui.adapter;

import android.view.View;

public final class PhotoClick implements View.OnClickListener {
    public final PexelPhotoAdapter adapter;
    public final PexelPhotoAdapter.PhotoViewHolder holder;

    public PhotoClick(PexelPhotoAdapter pexelPhotoAdapter, PexelPhotoAdapter.PhotoViewHolder photoViewHolder) {
        this.adapter = pexelPhotoAdapter;
        this.holder = photoViewHolder;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.eventSink.onItemClicked(new PexelPhotoAdapter.PhotoClickEvent.IntId(this.holder.getBindingAdapterPosition()));
    }
}
