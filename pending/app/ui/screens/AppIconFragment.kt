/*
 * Binds the avatar view and loads into it, through Glide, the icon of the first app icon entry
 * marked as selected.
 */
package app.ui.screens

import android.os.Bundle
import android.view.View
import bp.NumberChooserListener
import app.listeners.Logger
import com.bumptech.glide.Glide
import app.ui.binding.AvatarBinding

class AppIconFragment: NumberChooserListener(1) {
    lateinit var viewBinding: AvatarBinding


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = AvatarBinding.bind(view)

        // This is null when no entry is selected, and the safe call then hands that null on to
        // Glide.
        val icon = Logger.appIcons(requireContext()).firstOrNull{ it.selected }

        Glide.with(this)
            .load(icon?.icon)
            .into(viewBinding.avatar)
    }
}
