/*
 * Inflates the small answering layout, wraps its root view in a SmallAnsweringBinding, and shows
 * remindMe only when settings.p() returns true. The binding lives only between onCreateView and
 * onDestroyView.
 */
package answering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.binding.SmallAnsweringBinding
import extensions.setVisibleIf
import javax.inject.Inject

class SmallAnsweringFragment : SmallAnsweringFragmentBase() {
    @Inject
    lateinit var settings: JoltPreference

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: SmallAnsweringBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Despite its name, this local holds the inflated root View; attachToRoot is false because
        // the fragment returns the view rather than adding it to container itself.
        val binding = inflater.inflate(
            R.layout.material_3_answering_small_fragment,
            container,
            false
        )

        _binding = SmallAnsweringBinding.bind(binding)

        return binding
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Safe to force here only because onCreateView always assigns _binding before
        // onViewCreated runs.
        val binding = _binding!!

        binding.remindMe.setVisibleIf(settings.p())
    }


}
