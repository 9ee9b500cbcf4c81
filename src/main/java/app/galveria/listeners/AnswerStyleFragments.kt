package app.galveria.listeners

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.call.answer.AnswerFragment
import app.call.answer.MaterialAnswerFragment
import app.call.answer.GlowAnswerFragment
import app.call.answer.SimpleAnswerFragment
import app.dialer.ui.AnsweringFragment
import app.handlers.CallOverlayFragment
import app.handlers.SamsungAnswerFragment
import com.zenvovo.phoneapp.modules.dialer.fragments.answeringpackage.SwipeUp

/**
 * The answer area of the chosen answering style (setting "ans_style", saved by AnswerStyleSaveAction): the call
 * screen and the style previews ask it for the fragment to show.
 */
object AnswerStyleFragments {

    /** The answer fragment of [style]; a style whose own fragment is not in the build gets the default one (AS_HUAWEI,
     * AS_IPHONE: the first commit has only their settings previews, SwipeAnswerFragment and IPhoneAnsweringSmallFragment). */
    @JvmStatic
    fun forStyle(style: String): Fragment = when (style) {
        "AS_MATERIAL_3" -> MaterialAnswerFragment()
        "AS_GOOGLE_L" -> GlowAnswerFragment()
        "AS_SAMSUNG" -> SamsungAnswerFragment()
        "AS_SIMPLE_YOU" -> SimpleAnswerFragment()
        "AS_ASUS" -> AnsweringFragment()
        "AS_GLIDE" -> CallOverlayFragment()
        "AS_AURA" -> CallOverlayFragment().apply { arguments = bundleOf("aura" to true) }
        "AS_SWIPE" -> SwipeUp()
        else -> AnswerFragment()
    }

    /** The chooser's preview of [style] (GalveRiaNew): the style's own answer area, as the next call shows it. */
    @JvmStatic
    fun fromStyle(style: String): Fragment = forStyle(style)
}
