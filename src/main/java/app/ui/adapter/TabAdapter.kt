/*
 * Lists tabs, each with a title, a checkbox showing whether the tab is enabled and a drag handle.
 * Binding copies enabled and editable from each TabItem onto the checkbox. TabCheckedListener
 * reports user toggles through onTabAction, and HolderLongClick handles long presses on the drag
 * handle. Submitted lists are diffed with ItemDiffCallback2.
 */
package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.list.ViewInflater
import tabs.TabItem
import app.settings.TabToggleCallback
import com.zenvovo.phoneapp.R

class TabAdapter(
	private val context: Context,
	val onTabAction: TabToggleCallback,
	val tabRepository: (RecyclerView.ViewHolder) -> Unit
) : ListAdapter<TabItem, RecyclerView.ViewHolder>(ItemDiffCallback2()) {

	class TabViewHolder(root: View) : RecyclerView.ViewHolder(root) {
		val title: TextView = root.findViewById(R.id.tabTitle)
		val check: CheckBox = root.findViewById(R.id.tabCheck)
		val dragHandle: ImageView = root.findViewById(R.id.dragHandle)
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is TabViewHolder -> {
				getItem(position).also { data ->
					holder.apply {
						title.text = context.getString(data.titleRes())
						check.isChecked = data.enabled
						// Non-editable tabs get a disabled checkbox, so the user cannot toggle
						// them. Setting isChecked above also calls the checked listener, which
						// filters that call out.
						check.isEnabled = data.editable
					}
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return TabViewHolder(ViewInflater.inflate(parent, R.layout.item_tab, parent, false)).also {
			it.apply {
				check.setOnCheckedChangeListener(TabCheckedListener(it, this@TabAdapter))
				dragHandle.setOnLongClickListener(HolderLongClick(it, this@TabAdapter))
			}
		}
	}
}
