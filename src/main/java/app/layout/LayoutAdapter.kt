package app.layout

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AnswerStyleItemBinding
import utils.ViewUtils
import utils.showIf

/**
 * Lists the available answer layouts and marks the one the user selected.
 */

class LayoutAdapter(private val context: Context, private val changeListener: LayoutUpdateHandler) :
    ListAdapter<Layout, RecyclerView.ViewHolder>(LayoutDiffCallback()) {
    private var selectedLayout = PreferenceManager.getDefaultSharedPreferences(context).getString("layout_answering", null) ?: "LAYOUT_COMPACT"

    fun selectLayoutAt(position: Int) {
        //Find Old Layout
        val oldPosition = currentList.indexOfFirst { l -> l.id == selectedLayout }
        //Select New Layout
        changeListener(getItem(position),oldPosition,position)
        selectedLayout = getItem(position).id
    }
    /**
     * Inflate an Answer Style item and wire its click and check listeners
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AnswerStyleItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return LayoutViewHolder(binding).apply { itemView.setOnClickListener(LayoutClickListener(this, this@LayoutAdapter)) }
            .also { holder ->
                holder.binding.selectRadio.setOnCheckedChangeListener(LayoutCheckListener(this, holder))
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LayoutViewHolder) {
            val item = this.getItem(position)
            holder.bind(item, context, selectedLayout)
        }
    }

    /**
     * Holds the views of a single layout row
     */
    class LayoutViewHolder(val binding: AnswerStyleItemBinding) : RecyclerView.ViewHolder(binding.rootLayout) {
        fun bind(layout: Layout, context: Context, selectedLayout: String) {
            with(binding) {
                ViewUtils.show(contentLayout)
                descriptionText.text = layout.name
                with(titleText) {
                    text = layout.info
                    showIf(layout.info.isNotEmpty())
                }
                selectRadio.isChecked = layout.id == selectedLayout
            }
        }
    }

    /**
     * Compares list items when the list is updated
     */
    class LayoutDiffCallback : DiffUtil.ItemCallback<Layout>() {
        /**
         * Called to check whether two items represent the same Item
         */
        override fun areItemsTheSame(oldItem: Layout, newItem: Layout): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Called to check whether two items have the same data; always reports a change
         */
        override fun areContentsTheSame(oldItem: Layout, newItem: Layout): Boolean {
            return false
        }
    }
}
