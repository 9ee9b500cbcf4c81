package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_assign_contacts_background (AssignContactsBackground): the views
// AssignContactsBackgroundBinder finds, under the names the screen uses.
class AssignContactsBinding(
    private val root: RelativeLayout,
    val addButton: FloatingActionButton,
    val answerStyleContainer: FrameLayout,
    val backgroundImage: ImageView,
    val contactContainer: LinearLayout,
    val assignedList: RecyclerView,
    val emptyState: NativeAdBinding,
    val toolbarLayout: ToolbarBinding3,
    val videoContainer: RelativeLayout,
    val playerView: PlayerView
) : ViewBinding {
    override fun getRoot(): RelativeLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): AssignContactsBinding {
            val root = inflater.inflate(R.layout.activity_assign_contacts_background, null, false) as RelativeLayout
            return AssignContactsBinding(root, root.findViewById(R.id.add_assigned_background), root.findViewById(R.id.answerStyleFragment),
                root.findViewById(R.id.ctuneImage), root.findViewById(R.id.layout_stub), root.findViewById(R.id.list),
                NativeAdBinding.bind(root.findViewById(R.id.placeholder)), ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.videoLayout), root.findViewById(R.id.videoViewGallery))
        }
    }
}
