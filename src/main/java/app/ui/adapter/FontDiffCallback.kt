/*
 * Matches AppFont rows by id and redraws a matched row when equals finds any changed field.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.AppFont

class FontDiffCallback : DiffUtil.ItemCallback<AppFont>() {
    override fun areItemsTheSame(oldItem: AppFont, newItem: AppFont): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: AppFont, newItem: AppFont): Boolean {
        return oldItem == newItem
    }
}
