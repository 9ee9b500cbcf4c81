/*
 * Shows the call screen background: a solid overlay in the stored overlay colour, with the launch
 * image behind it, blurred only when a positive blur radius is stored. The view binding is created
 * first because both Glide loads, which are tied to this fragment, target its views.
 */
package app.ui.screens

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import javax.inject.Inject
import app.util.CallPreferences
import app.ui.binding.CallScreenBinding

class ActiveCallFragment: BaseLayoutFragment(R.layout.fragment_active_call_screen, false) {
    lateinit var viewBinding: CallScreenBinding

    @Inject lateinit var settings: JoltPreference

    /**
     * Set at construction, so both flags are already in place before any lifecycle callback runs.
     */
    init {
        applyInsets = false
        showToolbar = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding = CallScreenBinding.bind(view)

        Glide
            .with(this)
            .load(ColorDrawable(requireContext().getColor(settings.callScreenOverlayColor())))
            .c()
            .into(viewBinding.overlay)

        // The launch image is only blurred when a blur radius is configured
        if (CallPreferences.blurRadius(requireContext()) > 0f) {
            // The radius is truncated to an Int here, so a stored 7.9 is passed on as 7.
            Glide.with(this)
                .load(R.drawable.launch_3)
                .g(o7.l_2.a)
                .c()
                .F_2(e8.f_2.E(gu.b_2(CallPreferences.blurRadius(requireContext()).toInt(), 3)))
                .into(viewBinding.image)
        } else {
            Glide.with(this)
                .load(R.drawable.launch_3)
                .g(o7.l_2.a)
                .c()
                .into(viewBinding.image)
        }
    }
}
