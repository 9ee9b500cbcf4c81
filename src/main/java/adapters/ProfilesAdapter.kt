package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import profile2.ProfileScheduler

// The manage-calls screen's profiles: icon, name and what each does; a tap hands the profile to [onSelect].
class ProfilesAdapter(private val context: android.content.Context, private val onSelect: (Profile) -> Unit) :
    ListAdapter<Profile, ProfilesAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.profile_icon)
        val name: TextView = view.findViewById(R.id.profile_name)
        val label: TextView = view.findViewById(R.id.profile_label)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_profile, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val profile = getItem(position)
        holder.icon.setImageDrawable(profile.getIcon(context))
        holder.name.text = profile.name
        holder.label.text = ProfileScheduler.getProfileLabel(context, profile)
        holder.itemView.isActivated = profile.active
        holder.itemView.setOnClickListener { onSelect(profile) }
    }

    private object Diff : DiffUtil.ItemCallback<Profile>() {
        override fun areItemsTheSame(oldItem: Profile, newItem: Profile) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: Profile, newItem: Profile) = oldItem == newItem
    }
}
