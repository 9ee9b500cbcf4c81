/*
 * Lets the list differ treat caller-info entries with the same number as one row, and rebinds that
 * row whenever the old and new entries are not equal.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.notes.CallerInfo

class CallerInfoDiffCallback : DiffUtil.ItemCallback<CallerInfo>() {
	override fun areItemsTheSame(oldItem: CallerInfo, newItem: CallerInfo): Boolean {
		return oldItem.number == newItem.number
	}

	override fun areContentsTheSame(oldItem: CallerInfo, newItem: CallerInfo): Boolean {
		return oldItem == newItem
	}
}
