/*
 * RecyclerView adapter that shows Pexels photos, each with a selection tick, a thumbnail and an
 * attribution bar, and tracks which positions are selected. Selection lives in a
 * SparseBooleanArray keyed by adapter position. PhotoToggleClick adds and removes its entries,
 * capped by maxSelection, while clearSelection and selectedPhotos read it. onCreateViewHolder
 * binds the item layout and attaches four click listeners, which route events to eventSink or
 * onOpenPhoto. onBindViewHolder draws the tick from the same array, loads the thumbnail with
 * Glide, and shows the attribution bar only for photos with a non-blank category image.
 */
package app.ui.adapter;

import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.modules.pexels.model.PexelsPhoto;
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker;

import app.dialer.list.ViewInflater;
import app.pexels.picker.PhotoClickHandler;
import app.ui.binding.ItemCategoryPhotoBinding;

import utils.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PexelPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final PexelPhotoPicker picker;
	/**
	 * Cap on selected positions: PhotoToggleClick refuses a new tick once selected.size() + 1
	 * would exceed it, so a value of 3 allows at most three ticks.
	 */
	public final int maxSelection;
	/**
	 * Selection keys are plain indexes, so they refer to whatever photo sits at that index in this
	 * list.
	 */
	public List<PexelsPhoto> photos;
	public final Function2<String, PexelsPhoto, Unit> onOpenPhoto;
	public final PhotoClickHandler eventSink;
	/**
	 * Holds only true entries because deselecting deletes the key, so size() equals the number of
	 * ticked photos.
	 */
	public final SparseBooleanArray selected;

	public PexelPhotoAdapter(PexelPhotoPicker picker, int maxSelection, List<PexelsPhoto> photos, Function2<String, PexelsPhoto, Unit> onOpenPhoto, PhotoClickHandler eventSink) {
		this.picker = picker;
		this.maxSelection = maxSelection;
		this.photos = photos;
		this.onOpenPhoto = onOpenPhoto;
		this.eventSink = eventSink;
		this.selected = new SparseBooleanArray();
	}

	public final void clearSelection() {
		// Keys are collected first because clear() discards them, and each ticked row still needs
		// a notifyItemChanged.
		final List list = new ArrayList();
		final SparseBooleanArray selected = this.selected;

		final int size = selected.size();

		for (int i = 0; i < size; ++i) {
			final int key = selected.keyAt(i);
			list.add(key);
		}

		// Clearing before notifying means each rebind reads an empty array and draws the unchecked
		// icon. For example, with keys 2 and 5, both rows redraw unticked.
		selected.clear();

		final Iterator<Integer> iterator = list.iterator();

		while (iterator.hasNext()) {
			this.notifyItemChanged(iterator.next());
		}
	}

	// The photos ticked, in the order shown
	public final ArrayList<PexelsPhoto> selectedPhotos() {
		final ArrayList<PexelsPhoto> list = new ArrayList<>();
		// Walking indexes 0 to photos.size() - 1, rather than the array's keys, drops keys at or
		// past the list's end. For example, keys {1, 4} with three photos give only photos.get(1).
		for (int i = 0; i < photos.size(); ++i) {
			if (selected.get(i, false)) list.add(photos.get(i));
		}
		return list;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Inflated without attaching, since RecyclerView attaches the row itself.
		final View inflate = ViewInflater.inflate(parent, R.layout.item_category_photo, parent,
				false);
		// resID always names the view being looked up, so when a lookup fails the nested ifs fall
		// through and the exception message names exactly that missing ID.
		int resID = R.id.attribute;
		final TextView attribute = (TextView) ViewBindings.findChildViewById(inflate, R.id.attribute);
		if (attribute != null)
		{
			resID = R.id.attributePexelsLink;
			final TextView attributePexelsLink = (TextView) ViewBindings.findChildViewById(inflate, R.id.attributePexelsLink);
			if (attributePexelsLink != null)
			{
				resID = R.id.checkImage;
				final ImageView checkImage = (ImageView) ViewBindings.findChildViewById(inflate, R.id.checkImage);
				if (checkImage != null)
				{
					resID = R.id.checkRelative;
					final RelativeLayout checkRelative = (RelativeLayout) ViewBindings.findChildViewById(inflate, R.id.checkRelative);
					if (checkRelative != null)
					{
						resID = R.id.imageview;
						final ImageView imageview = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imageview);
						if (imageview != null)
						{
							resID = R.id.pexelsAttribute;
							final LinearLayout pexelsAttribute = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.pexelsAttribute);
							if (pexelsAttribute != null)
							{
								resID = R.id.tint;
								// The tint view must be present but is not kept in the binding.
								if ((ImageView) ViewBindings.findChildViewById(inflate, R.id.tint) != null)
								{
									final ConstraintLayout constraintLayout =
											(ConstraintLayout) inflate;
									final ItemCategoryPhotoBinding itemCategoryPhotoBinding =
											new ItemCategoryPhotoBinding(constraintLayout,
													attribute,
													attributePexelsLink, checkImage,
													checkRelative,
													imageview, pexelsAttribute);
									final PhotoViewHolder holder = new PhotoViewHolder
											(itemCategoryPhotoBinding);
									// Listeners are attached once per holder and read the position
									// at click time, so they stay correct when the holder is
									// rebound to another photo.
									holder.binding.checkRelative.setOnClickListener(new PhotoToggleClick(this, holder));
									holder.binding.imageview.setOnClickListener(new PhotoClick(this, holder));
									holder.binding.attribute.setOnClickListener(new ProfileOpenClick(this, holder));
									holder.binding.attributePexelsLink.setOnClickListener(new PexelsAttributionClick(this, holder));
									return holder;
								}
							}
						}
					}
				}
			}
		}
		final String s = "Missing required view with ID: ";
		throw new NullPointerException(s.concat(inflate.getResources().getResourceName(resID)));
	}

	@Override
	public final int getItemCount() {
		return this.photos.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
		// The photo comes from getBindingAdapterPosition(), while the tick state below uses the
		// position parameter.
		final PexelsPhoto photo = this.photos.get(viewHolder.getBindingAdapterPosition());
		final ItemCategoryPhotoBinding binding = viewHolder.binding;
		final ImageView checkImage = binding.checkImage;
		final LinearLayout linearLayout = binding.pexelsAttribute;
		int imageResource;
		if (this.selected.get(position, false)) {
			imageResource = R.drawable.round_radio_button_checked_24;
		}
		else {
			imageResource = R.drawable.ic_round_radio_button_unchecked_24;
		}
		checkImage.setImageResource(imageResource);
		final PexelPhotoPicker picker = this.picker;
		// CenterCrop runs before RoundedCorners, so the corners are rounded on the already cropped
		// image, using the radius from the corner_radius integer resource.
		int cornerRadius = picker.getResources().getInteger(R.integer.corner_radius);
		Glide.with(picker).applyDefaultRequestOptions(new RequestOptions().transform(new MultiTransformation(
				new CenterCrop(), new RoundedCorners(cornerRadius)))).load(photo.getThumbnail()).into(binding.imageview);
		// A blank or whitespace-only image-for-category string hides the bar. Otherwise the bar's
		// text is built from by_pexels_name with the photographer's name, null becoming an empty
		// string, and parsed as HTML.
		if (!photo.getImageForCategory().trim().isEmpty()) {
			ViewUtils.show(linearLayout);
			final TextView attribute = binding.attribute;
			final String photographer = photo.getPhotographer();
			final String s = picker.getString(R.string.by_pexels_name, photographer == null ? "" : photographer);
			attribute.setText(Html.fromHtml(s));
		}
		else {
			ViewUtils.hide(linearLayout);
		}
	}

	/**
	 * Events sent to eventSink: a clicked position, a selection change, or a refused selection.
	 */
	public abstract static class PhotoClickEvent {

		// POSITION
		public static final class IntId extends PhotoClickEvent {
			/**
			 * The clicked holder's binding position, as read by PhotoClick.
			 */
			public final int position;

			public IntId(int position) {
				this.position = position;
			}
		}

		// SELECTION CHANGED
		public static final class SelectionChanged extends PhotoClickEvent {
			/**
			 * Carries no data, so one shared instance is sent each time.
			 */
			public static final SelectionChanged INSTANCE = new SelectionChanged();
		}

		// SELECTION LIMIT REACHED
		public static final class SelectionLimitReached extends PhotoClickEvent {
			public static final SelectionLimitReached INSTANCE = new SelectionLimitReached();
		}
	}

	/**
	 * Keeps the binding so onBindViewHolder and the click listeners reach the row's views without
	 * further lookups.
	 */
	public static final class PhotoViewHolder extends RecyclerView.ViewHolder {
		public final ItemCategoryPhotoBinding binding;

		public PhotoViewHolder(ItemCategoryPhotoBinding binding) {
			super(binding.root);
			this.binding = binding;
		}
	}
}
