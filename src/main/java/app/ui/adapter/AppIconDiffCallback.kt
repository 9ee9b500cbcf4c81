/*
 * Reports that no two AppIcon values are the same item, so DiffUtil removes every old row and
 * inserts every new one on each update.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.AppIcon

class AppIconDiffCallback : DiffUtil.ItemCallback<AppIcon>() {
    override fun areItemsTheSame(oldItem: AppIcon, newItem: AppIcon): Boolean {
        return false
    }
    override fun areContentsTheSame(oldItem: AppIcon, newItem: AppIcon): Boolean {
        return false
    }
}
