package app.ui.binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

// View binding of R.layout.bs_call_status_share (the sheet that asks to share Jolt).
class CallStatusShareBinding(
    private val root: FrameLayout,
    val cancel: TextView,
    val shareJolt: MaterialButton
) : ViewBinding {
    override fun getRoot(): FrameLayout = root
}
