/*
 * Shows each per-app call style entry as a row with its icon, app name, package name and a status
 * line, and reports a tapped row's app to the caller. The status text comes only from
 * statusFormatter, and PerAppCallStyleDiffCallback decides row identity and changes when a list is
 * submitted.
 */
package app.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.dialer.list.ViewInflater
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.PerAppCallStyleApp
import app.ui.binding.ItemPerAppCallStyleBinding
import androidx.recyclerview.widget.RecyclerView

class PerAppCallStyleAdapter(
    private val statusFormatter: (PerAppCallStyleApp) -> CharSequence,
    private val onSelectionChanged: (PerAppCallStyleApp) -> Unit
) :
	ListAdapter<PerAppCallStyleApp, PerAppCallStyleAdapter.AppViewHolder>(PerAppCallStyleDiffCallback()) {

	inner class AppViewHolder(val binding: ItemPerAppCallStyleBinding) : RecyclerView.ViewHolder(binding.root)

	override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
		val item = getItem(position)
		holder.binding.appIcon.setImageDrawable(item.icon)
		holder.binding.appName.text = item.appName
		holder.binding.packageName.text = item.packageName
		holder.binding.statusText.text = statusFormatter(item)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
		val binding = ItemPerAppCallStyleBinding.bind(ViewInflater.inflate(parent, R.layout.item_per_app_call_style, parent, false))
		val holder = AppViewHolder(binding)
		// The listener is attached once per holder, so it reads the holder's position at tap time.
		// NO_POSITION means the row is being removed or is not yet laid out.
		holder.itemView.setOnClickListener {
			val pos = holder.bindingAdapterPosition
			if (pos != RecyclerView.NO_POSITION) onSelectionChanged(getItem(pos))
		}
		return holder
	}
}
