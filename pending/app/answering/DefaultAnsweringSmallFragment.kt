/*
 * Inflates the default small answering layout and, once its views exist, shows the remind-me view
 * only when the injected preference enables it, while always showing the calling buttons and extra
 * options. The binding is non-null only between onCreateView and onDestroyView, which the non-null
 * assertions in onViewCreated rely on.
 */
package app.answering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import utils.ViewUtils
import app.ui.binding.DefaultAnsweringSmallBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DefaultAnsweringSmallFragment : BaseAnsweringFragment() {
    private var binding: DefaultAnsweringSmallBinding? = null
    @Inject
    lateinit var settings: JoltPreference

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DefaultAnsweringSmallBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewUtils.beVisibleIf(binding!!.remindMe, settings.isRemindMeEnabled())
        ViewUtils.beVisibleIf(binding!!.callingButtons, true)
        binding!!.extraOptions.visibility = View.VISIBLE
    }
}
