package app.ui.binding

import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton

// View binding of R.layout.bs_introducing_notes (the sheet that introduces the notes tab).
class IntroducingNotesBinding(
    private val root: LinearLayout,
    val continueBtn: MaterialButton
) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}
