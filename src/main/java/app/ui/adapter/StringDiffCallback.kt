/*
 * Compares strings for the list differ, reporting every pair as different items with different
 * contents.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback : DiffUtil.ItemCallback<String>() {
	override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = false

	override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = false
}
