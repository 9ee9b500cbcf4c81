/*
 * Tells the list differ that two per-app entries are the same row when their package names match,
 * and unchanged when app name, custom flag and selected style all match.
 */
package app.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import com.zenvovo.phoneapp.data.model.PerAppCallStyleApp

class PerAppCallStyleDiffCallback : DiffUtil.ItemCallback<PerAppCallStyleApp>() {
	override fun areItemsTheSame(oldItem: PerAppCallStyleApp, newItem: PerAppCallStyleApp): Boolean {
		return oldItem.packageName == newItem.packageName
	}

	override fun areContentsTheSame(oldItem: PerAppCallStyleApp, newItem: PerAppCallStyleApp): Boolean {
		// The icon is not compared, so a change to the icon alone does not rebind the row.
		return oldItem.appName == newItem.appName && oldItem.isCustom == newItem.isCustom && oldItem.selectedStyle == newItem.selectedStyle
	}
}
