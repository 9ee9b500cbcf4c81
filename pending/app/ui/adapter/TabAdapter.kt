package app.ui.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dialer.list.ViewInflater
import app.model.TabItem
import app.settings.TabToggleCallback
import app.ui.binding.RemoteEventData
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.repo.RepoCallbackFunction

class TabAdapter(
	private val context: Context,
	val onTabAction: TabToggleCallback,
	val tabRepository: RepoCallbackFunction
) : ListAdapter<TabItem, RecyclerView.ViewHolder>(ItemDiffCallback2()) {

	class TabViewHolder(val binding: RemoteEventData) : RecyclerView.ViewHolder(binding.documentUpdates)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is TabViewHolder -> {
				getItem(position).also { data ->
					holder.binding.apply {
						resolvedLimboDocuments.text = context.getString(data.titleResId)
						targetChanges.isChecked = data.checked
						targetChanges.isEnabled = data.enabled
					}
				}
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return TabViewHolder(RemoteEventData.bind(ViewInflater.inflate(parent, R.layout.item_tab, parent, false))).also {
			it.binding.apply {
				it.binding.documentUpdates.setOnClickListener(TabClickListener(it, this@TabAdapter, it.binding))
				targetChanges.setOnCheckedChangeListener(TabCheckedListener(it, this@TabAdapter))
				targetMismatches.setOnLongClickListener(HolderLongClick(it, this@TabAdapter))
			}
		}
	}
}
