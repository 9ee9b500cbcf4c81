/*
 * Shows the small answering layout with a slide-to-answer control and a dismiss control, inflated
 * into a binding that lives from onCreateView until onDestroyView clears it. The shimmer effect
 * runs only while the fragment is resumed: onResume starts it and onPause stops it, and both rely
 * on the view already existing.
 */
package answering

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.IPhoneAnsweringBinding
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import dagger.hilt.android.AndroidEntryPoint
import extensions.visibility
import javax.inject.Inject

@AndroidEntryPoint
class IPhoneAnsweringSmallFragment : BaseIPhoneAnsweringFragment() {
    private var binding: IPhoneAnsweringBinding? = null

    @Inject
    lateinit var settings: JoltPreference
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = IPhoneAnsweringBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Stopping here pairs with the start in onResume, so the shimmer does not keep animating
        // while the fragment is paused.
        binding!!.shimmerViewContainer.stopShimmer()
    }

    override fun onResume() {
        super.onResume()
        binding!!.shimmerViewContainer.startShimmer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.remindMe.visibility(settings.isRemindMeEnabled())
        binding!!.slideAnswer.visibility(true)
        binding!!.dismiss.visibility(true)

        binding!!.slideAnswer.b()
        binding!!.extraOptions.visibility = View.VISIBLE
    }
}
