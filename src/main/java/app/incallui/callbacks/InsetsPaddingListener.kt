/*
 * Applies window insets to the call screen. The top inset is the larger of the system bar top and,
 * on API 28 and up, the cutout safe top. It is sent with the bottom bar inset to CallViewModel and
 * set as top padding on lockedContent or mainContent, depending on the trial lock. Returning
 * CONSUMED stops the insets from reaching child views.
 */
package app.incallui.callbacks

import android.os.Build
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.dialer.viewmodel.CallViewModel
import app.backup2.TrialManager
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity

class InsetsPaddingListener(private val activity: MainCallActivity) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Ignoring visibility keeps the padding the same when the bars are hidden.
        val systemBars = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars())
        val displayCutout = insets.displayCutout
        val top = if (displayCutout != null && Build.VERSION.SDK_INT >= 28) {
            displayCutout.safeInsetTop
        } else {
            0
        }
        // For example, a 24 px status bar and a 32 px cutout give 32.
        val paddingTop = maxOf(systemBars.top, top)
        (activity.viewModelLazy.value as CallViewModel).updateInsets(
            paddingTop, systemBars.bottom
        )

        if (TrialManager.isTrialLocked()) {
            activity.binding.lockedContent.apply {
                // Only the top padding changes; the other sides keep their current values.
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        } else {
            activity.binding.mainContent.apply {
                setPadding(
                    paddingLeft,
                    paddingTop,
                    paddingRight,
                    paddingBottom
                )
            }
        }
        return WindowInsetsCompat.CONSUMED
    }
}
