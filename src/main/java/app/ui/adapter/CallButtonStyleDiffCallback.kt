/*
 * Compares the adapter's current styles with a new list for DiffUtil, matching rows by name and
 * treating equal items as unchanged. The old side is read live from adapter.styles, so the diff
 * must be calculated before styles is replaced with newList.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.CallButtonStyle

class CallButtonStyleDiffCallback(
	private val adapter: CallButtonStyleAdapter,
	private val newList: ArrayList<CallButtonStyle>
) : DiffUtil.Callback() {
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		return adapter.styles[oldItemPosition] == newList[newItemPosition]
	}

	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
		val anew = newList[newItemPosition]
		val aold = adapter.styles[oldItemPosition]
		return aold.name == anew.name
	}

	override fun getNewListSize(): Int {
		return newList.size
	}

	override fun getOldListSize(): Int {
		return adapter.styles.size
	}
}
