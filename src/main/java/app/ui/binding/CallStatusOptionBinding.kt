package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_call_status_option (the call-status options: clear, logout, share).
class CallStatusOptionBinding(
    private val root: LinearLayout,
    val clear: LinearLayout,
    val logout: LinearLayout,
    val share: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
