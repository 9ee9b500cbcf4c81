package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_call_waiting_sound (the sounds to choose from, test and save).
class ActivityCallWaitingSoundBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val soundGroup: RadioGroup,
    val testSound: MaterialButton,
    val saveSound: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCallWaitingSoundBinding {
            val root = inflater.inflate(R.layout.activity_call_waiting_sound, null, false) as LinearLayout
            return ActivityCallWaitingSoundBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.soundGroup), root.findViewById(R.id.testSound), root.findViewById(R.id.saveSound))
        }
    }
}
