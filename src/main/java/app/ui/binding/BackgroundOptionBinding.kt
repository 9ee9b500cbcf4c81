package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

// View binding of R.layout.bs_intent_background_option (where shared media goes: the whole call screen or a contact).
class BackgroundOptionBinding(
    private val root: LinearLayout,
    val cancel: LinearLayout,
    val forAll: LinearLayout,
    val forContact: LinearLayout
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
