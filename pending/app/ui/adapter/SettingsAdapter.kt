package app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.SettingItem
import app.ui.binding.ItemSettingBinding
import com.zenvovo.phoneapp.data.repo.RepoDispatchFunction

class SettingsAdapter(private val settingsRepository: RepoDispatchFunction) :
    ListAdapter<SettingItem, RecyclerView.ViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SettingViewHolder) {
            holder.setupItem(getItem(position), settingsRepository)
        }
    }

    class SettingViewHolder(val binding: ItemSettingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setupItem(section: SettingItem, onSettingsClicked: RepoDispatchFunction) {
            with(binding) {
                title.text = section.title
                subTitle.text = section.subtitle
                root.setOnClickListener(ModelClick(onSettingsClicked, section))
            }
        }
    }
}
