package nm

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.welvitro.model.HelpCell
import utils.setVisible

// The manage-calls help (ManageCallHelpActivity): each question; a tap shows or hides its answer.
class HelpAdapter(private val items: List<HelpCell>, private val context: Context, private val activity: Activity) :
    RecyclerView.Adapter<HelpAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.help_icon)
        val title: TextView = view.findViewById(R.id.help_title)
        val description: TextView = view.findViewById(R.id.help_description)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_help, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cell = items[position]
        holder.icon.setImageResource(cell.icon)
        holder.title.text = cell.title
        holder.description.text = cell.description
        holder.itemView.setOnClickListener { holder.description.setVisible(holder.description.visibility != View.VISIBLE) }
    }
}
