/*
 * Shows settings entries as title and subtitle rows through a ListAdapter, which diffs new lists
 * with ItemDiffCallback. Binding each row also attaches a ModelClick that holds the shared
 * RepoDispatchFunction and that row's SettingItem.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zenvovo.phoneapp.R
import tabs.SettingItem
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction

class SettingsAdapter(private val settingsRepository: RepoDispatchFunction) :
    ListAdapter<SettingItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SettingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder is typed as the base ViewHolder. onCreateViewHolder only creates
        // SettingViewHolder, so this check always passes here.
        if (holder is SettingViewHolder) {
            holder.setupItem(getItem(position), settingsRepository)
        }
    }

    class SettingViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
        /**
         * Views are looked up on each bind.
         */
        fun setupItem(section: SettingItem, onSettingsClicked: RepoDispatchFunction) {
            run {
                root.findViewById<TextView>(R.id.title).text = section.title
                root.findViewById<TextView>(R.id.subTitle).text = section.subtitle
                // The listener is replaced on each bind, so a recycled row dispatches its current
                // item rather than an earlier one.
                root.setOnClickListener(ModelClick(onSettingsClicked, section))
            }
        }
    }
}
