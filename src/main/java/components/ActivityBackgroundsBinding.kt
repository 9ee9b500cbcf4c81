package components

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_backgrounds (the call screen's backgrounds).
class ActivityBackgroundsBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val imageBackground: FrameLayout,
    val imageSelected: ImageView,
    val videoBackground: FrameLayout,
    val videoSelected: ImageView,
    val catList: RecyclerView,
    val viewAllCategories: TextView,
    val contactList: RecyclerView,
    val viewAllContacts: TextView,
    val recentlyUsedSection: LinearLayout,
    val clearAllBtn: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBackgroundsBinding {
            val root = inflater.inflate(R.layout.activity_backgrounds, null, false) as LinearLayout
            return ActivityBackgroundsBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.imageBackground), root.findViewById(R.id.imageSelected),
                root.findViewById(R.id.videoBackground), root.findViewById(R.id.videoSelected),
                root.findViewById(R.id.catList), root.findViewById(R.id.viewAllCategories),
                root.findViewById(R.id.contactList), root.findViewById(R.id.viewAllContacts),
                root.findViewById(R.id.recentlyUsedSection), root.findViewById(R.id.clearAllBtn))
        }
    }
}
