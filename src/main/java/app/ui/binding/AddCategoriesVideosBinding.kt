package app.ui.binding

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zenvovo.phoneapp.R

// View binding of the new video category screen (activity_add_categories_videos), bound by AddCategoriesVideos
class AddCategoriesVideosBinding(private val root: LinearLayout) : ViewBinding {
    val tl: ToolbarBinding3 = ToolbarBinding3.bind(root.findViewById(R.id.tl))
    val categoryNameInput: EditText = root.findViewById(R.id.categoryName)
    val videosList: RecyclerView = root.findViewById(R.id.videosList)
    val saveButton: android.view.View = root.findViewById(R.id.addCategory)
    val progressBar: ProgressBar = root.findViewById(R.id.progress)

    override fun getRoot(): LinearLayout = root

    companion object {
        fun inflate(inflater: LayoutInflater) =
            AddCategoriesVideosBinding(inflater.inflate(R.layout.activity_add_categories_videos, null, false) as LinearLayout)
    }
}
