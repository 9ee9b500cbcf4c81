package app.ui.listeners

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment

// A tile of the customize hub (CustomizeCallScreen) opens its chooser; the hub's preview refreshes on return.
class CustomizeTileClickListener(private val fragment: Fragment, private val screen: Class<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireContext(), screen))
    }
}
