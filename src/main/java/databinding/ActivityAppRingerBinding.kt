package databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

// View binding of R.layout.activity_app_ringer (the app-ringer choice: the ringers' cards and the save button).
class ActivityAppRingerBinding(
    private val root: LinearLayout,
    val tl: ToolbarBinding3,
    val ringerList: LinearLayout,
    val saveRinger: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityAppRingerBinding {
            val root = inflater.inflate(R.layout.activity_app_ringer, null, false) as LinearLayout
            return ActivityAppRingerBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.tl)),
                root.findViewById(R.id.ringerList), root.findViewById(R.id.saveRinger))
        }
    }
}
