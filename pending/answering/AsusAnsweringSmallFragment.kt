/*
 * Shows the answering screen in its small layout. The view is inflated into a binding that is held
 * only from onCreateView until onDestroyView clears it. onViewCreated then sets which controls are
 * visible, with the remind-me control following the injected preference.
 */
package answering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.AsusAnsweringBinding
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import extensions.visibility
import javax.inject.Inject

@AndroidEntryPoint
class AsusAnsweringSmallFragment : BaseAnsweringFragment() {
    private var binding: AsusAnsweringBinding? = null

    @Inject
    lateinit var settings: JoltPreference
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AsusAnsweringBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remind-me control's visibility is read from the stored setting each time the view is
        // created.
        binding!!.remindMe.visibility(settings.isRemindMeEnabled())
        binding!!.answeringLayout.visibility(true)
        binding!!.extraOptions.visibility = View.VISIBLE
    }
}
