/*
 * Click listener on a photo's tick area that toggles that position in the adapter's selected
 * array, enforcing maxSelection, and then reports a selection change to eventSink.
 */
package app.ui.adapter;

import android.util.SparseBooleanArray;
import android.view.View;

import app.pexels.picker.PhotoClickHandler;

public final class PhotoToggleClick implements View.OnClickListener
	{
		public final PexelPhotoAdapter adapter;
		public final PexelPhotoAdapter.PhotoViewHolder holder;

		public PhotoToggleClick(final PexelPhotoAdapter pexelPhotoAdapter, final PexelPhotoAdapter
				.PhotoViewHolder photoViewHolder) {
			this.adapter = pexelPhotoAdapter;
			this.holder = photoViewHolder;
		}

		@Override
		public final void onClick(final View view) {
			final int i = this.holder.getBindingAdapterPosition();
			final PexelPhotoAdapter adapter = this.adapter;
			final SparseBooleanArray selected = adapter.selected;
			final PhotoClickHandler eventSink = adapter.eventSink;
			// A ticked position is deleted rather than set false, which keeps size() equal to the
			// number of ticked photos for the limit check below.
			if (selected.get(i, false)) {
				selected.delete(i);
				adapter.notifyItemChanged(i);
			} else {
				final int selectedCount = selected.size();
				final int maxSelection = adapter.maxSelection;
				// With maxSelection 3 and three already ticked, 3 + 1 > 3, so the tick is refused
				// and SelectionLimitReached is sent.
				if (selectedCount + 1 > maxSelection) {
					eventSink.onItemClicked(PexelPhotoAdapter.PhotoClickEvent.SelectionLimitReached.INSTANCE);
				} else {
					selected.put(i, true);
					adapter.notifyItemChanged(i);
				}
			}
			// Sent on every click, even a refused one, so the receiver gets it right after
			// SelectionLimitReached.
			eventSink.onItemClicked(PexelPhotoAdapter.PhotoClickEvent.SelectionChanged.INSTANCE);
		}
}
