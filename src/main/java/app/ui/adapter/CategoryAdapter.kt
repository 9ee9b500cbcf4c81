/*
 * Shows category tiles, with special "add" and "view all" entries drawn in a separate layout, and
 * passes the tapped Categories entry to onCategoryClick. submitList diffs the current items
 * against a new list, then swaps items and refreshes currentKey from CallScreenHelper before
 * dispatching the updates. currentKey is the selected category name; when highlightMatches is
 * true, each normal tile shows its check mark if its name matches that key. getItemViewType and
 * onCreateViewHolder must agree on the view-type constants, and onBindViewHolder casts holders
 * based on category_type.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.cache.CallScreenHelper
import app.dialer.list.ViewInflater
import app.ui.binding.AddItemBinding
import app.ui.binding.CategoryItemBinding
import ui.base.BaseActivity
import com.bumptech.glide.RequestManager
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import utils.hide
import utils.setVisible

class CategoryAdapter(
    private val highlightMatches: Boolean,
    var items: List<Categories>,
    private val context: BaseActivity,
    private val imageLoader: RequestManager,
    private val onCategoryClick: (Categories) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once at construction; submitList keeps it up to date afterwards.
     */
    var currentKey: String? = CallScreenHelper.getCategoryName()

    fun submitList(newList: List<Categories>) {
        val callConfig = CallScreenHelper
        val key = callConfig.getCategoryName()

        // key is captured before diffing, so if the selected name changed since the last update,
        // every comparison returns false and DiffUtil treats all rows as replaced, which rebinds
        // every check mark.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = newList.size
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition] == newList[newItemPosition] && currentKey == key
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return items[oldItemPosition].category_name == newList[newItemPosition].category_name && currentKey == key
            }
        })

        // Items and key are updated before dispatching, so the rebinds triggered by
        // dispatchUpdatesTo read the new list and selection.
        this.items = newList
        this.currentKey = callConfig.getCategoryName()
        diffResult.dispatchUpdatesTo(this)
    }

    // The "add" and "view all" tiles use their own view types
    override fun getItemViewType(position: Int): Int {
        // These constants must match the cases in onCreateViewHolder; any category_type other than
        // the two special ones becomes a normal image tile.
        return when {
            items[position].category_type == "CAT_ADD" -> 1274569848
            items[position].category_type == "CAT_VIEW_ALL" -> 1963884368
            else -> 702009566
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Both special types share AddItemBinding and AddViewHolder; onBindViewHolder tells
            // them apart by category_type.
            1274569848,
            1963884368 -> {
                val binding: AddItemBinding =
                    AddItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                return AddViewHolder(binding).also { viewHolder ->
                    viewHolder.itemView.setOnClickListener { v: View? ->
                        val pos = viewHolder.bindingAdapterPosition
                        // The position is looked up at click time so rows moved by later updates
                        // still map to the right item; NO_POSITION means the holder is being
                        // removed and the tap is ignored.
                        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                        val selectedCategory = items[pos]
                        onCategoryClick(selectedCategory)
                    }
                }
            }

            else -> {
                return CategoryViewHolder(
                    CategoryItemBinding.bind(
                        ViewInflater.inflate(
                            parent,
                            R.layout.item_image_cat,
                            parent,
                            false
                        )
                    )
                ).also { viewHolder ->
                    viewHolder.itemView.setOnClickListener { v: View? ->
                        val pos = viewHolder.bindingAdapterPosition
                        if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                        val selectedCategory = items[pos]
                        onCategoryClick(selectedCategory)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Uses the holder's current adapter position instead of the position argument and skips
        // binding while that position is unknown (negative).
        if (holder.bindingAdapterPosition < 0) return

        val item = items[holder.bindingAdapterPosition]

        // This cast relies on getItemViewType having given CAT_ADD rows an AddViewHolder.
        if (item.category_type == "CAT_ADD") {
            val binding = (holder as AddViewHolder).binding
            binding.icon.setImageResource(R.drawable.add_fill)
            binding.label.text = context.getString(R.string.add)
            return
        }

        if (item.category_type == "CAT_VIEW_ALL") {
            val binding = (holder as AddViewHolder).binding
            binding.icon.setImageResource(R.drawable.ic_round_keyboard_arrow_right_24)
            binding.label.text = "+2 ${context.getString(R.string.view_all)}"
            return
        }

        val binding = (holder as CategoryViewHolder).binding
        val tvName: TextView = binding.catName
        val image = binding.image
        val ivSelected = binding.ivSelected

        tvName.text = item.category_name

        val url = item.previewImage

        // Glide's into on an ImageView replaces any earlier request for that view, so a recycled
        // tile does not keep loading the previous image.
        imageLoader.load(url).into(image)

        if (highlightMatches) {
            val key = currentKey
            // Matching trims both sides and ignores case: key " Nature " marks a tile named
            // "nature"; a null key hides every mark.
            ivSelected.setVisible(if (key != null) item.category_name.trim().equals(key.trim(), ignoreCase = true) else false)
        } else {
            ivSelected.hide()
        }

        // Set on every bind so a recycled tile does not keep the previous item's video badge.
        binding.videoIcon.setVisible(item.doesContainsVideo())
    }

    class AddViewHolder(val binding: AddItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CategoryViewHolder(val binding: CategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
