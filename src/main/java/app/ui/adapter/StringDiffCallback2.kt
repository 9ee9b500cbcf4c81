/*
 * Diffs the adapter's current category strings against a new list by value, so an edited string
 * counts as a removal plus an insertion. The old list is read from the adapter during the diff, so
 * it must run before categories is replaced.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil

class StringDiffCallback2(
    private val adapter: AddCategoriesVideosAdapter,
    private val newItems: List<String>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.categories.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newItems[newItemPosition]

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.categories[oldItemPosition] == newItems[newItemPosition]
}
