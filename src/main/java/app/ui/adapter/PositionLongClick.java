/*
 * Long-click listener for a category image row. It dispatches an Unselected view state carrying
 * the holder's binding position through the adapter's getCategories() object, and consumes the
 * press.
 */
package app.ui.adapter;

import android.view.View;

public final class PositionLongClick implements View.OnLongClickListener {
    public final CategoryImageAdapter adapter;
    public final CategoryImageAdapter.ImageViewHolder holder;

    public PositionLongClick(CategoryImageAdapter categoryImageAdapter, CategoryImageAdapter.ImageViewHolder imageViewHolder) {
        this.adapter = categoryImageAdapter;
        this.holder = imageViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.getCategories().dispatch(new CategoryImageAdapter.ViewState.Unselected(this.holder.getBindingAdapterPosition()));
        // Returning true keeps the long press from also being delivered as an ordinary click.
        return true;
    }
}
