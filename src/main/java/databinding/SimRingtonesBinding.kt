package databinding

import android.view.LayoutInflater
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import app.ui.binding.ToolbarBinding3
import com.zenvovo.phoneapp.R

// View binding of R.layout.sim_ringtones (the SIMs with their ringtones, and the stub of the issue card).
class SimRingtonesBinding(
    private val root: LinearLayout,
    val appBar: ToolbarBinding3,
    val issuesStub: ViewStub,
    val simList: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SimRingtonesBinding {
            val root = inflater.inflate(R.layout.sim_ringtones, null, false) as LinearLayout
            return SimRingtonesBinding(root, ToolbarBinding3.bind(root.findViewById(R.id.appBar)),
                root.findViewById(R.id.issuesStub), root.findViewById(R.id.simList))
        }
    }
}
