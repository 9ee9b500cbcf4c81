package databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_call_status_intro (CallStatusIntro: the phone preview with one's status, the
// turn-on button and, once verified, the update-status and more-options chips).
class ActivityCallStatusIntroBinding(
    private val root: RelativeLayout,
    val toolbarLayout: ToolbarBinding3,
    val answerStyleContainer: FrameLayout,
    val backgroundImage: ImageView,
    val phoneImage: ShapeableImageView,
    val phoneFrame: ShapeableImageView,
    val statusEmoji: TextView,
    val statusText: TextView,
    val phoneNumber: TextView,
    val loggedInOptions: LinearLayout,
    val actionButton: MaterialButton,
    val moreOptions: ImageView,
    val turnOn: MaterialButton
) : ViewBinding {
    override fun getRoot(): RelativeLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCallStatusIntroBinding {
            val root = inflater.inflate(R.layout.activity_call_status_intro, null, false) as RelativeLayout
            return ActivityCallStatusIntroBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.answerStyleFragment), root.findViewById(R.id.backgroundImage),
                root.findViewById(R.id.insideBackground), root.findViewById(R.id.tintInsideImageView),
                root.findViewById(R.id.emoji), root.findViewById(R.id.status), root.findViewById(R.id.number),
                root.findViewById(R.id.loggedInOptions), root.findViewById(R.id.updateStatus),
                root.findViewById(R.id.moreOptions), root.findViewById(R.id.turnOn))
        }
    }
}
