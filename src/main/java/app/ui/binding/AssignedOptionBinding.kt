package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_assigned_option (change or remove a contact's or group's assigned background).
class AssignedOptionBinding(
    private val root: LinearLayout,
    val cancel: LinearLayout,
    val change: LinearLayout,
    val delete: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
