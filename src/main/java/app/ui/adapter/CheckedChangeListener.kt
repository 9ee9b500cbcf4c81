/*
 * Forwards a user toggle on a holder's button to the CategoryImageAdapter's categories as a
 * Selected state for that holder's current position.
 */
package app.ui.adapter

import android.widget.CompoundButton

class CheckedChangeListener(
    private val adapter: CategoryImageAdapter,
    private val holder: CategoryImageAdapter.ImageViewHolder
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // The isPressed check skips checked changes made from code, such as during binding.
        if (buttonView.isPressed)
            adapter.categories.dispatch(CategoryImageAdapter.ViewState.Selected(holder.bindingAdapterPosition))
    }
}
