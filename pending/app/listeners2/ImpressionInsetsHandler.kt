/*
 * Combines three callbacks over one untyped context, each casting it to a different type. One logs
 * whether a campaign was already impressed, one offsets a purchase screen's views from the system
 * bars, and one loads games or closes the games screen.
 */
package app.listeners2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenvovo.phoneapp.app.helpers.gone
import com.zenvovo.phoneapp.app.helpers.showToast
import com.zenvovo.phoneapp.app.util.dpToPx
import com.zenvovo.phoneapp.app.util.setViewMargins
import com.zenvovo.phoneapp.ui.activities.JoltProPackages
import com.zenvovo.phoneapp.ui.activities.games.QuizAndGamesActivity

class ImpressionInsetsHandler(
  val context: Any,
) : mt.c_2<Boolean?>,
  OnApplyWindowInsetsListener,
  OnCompleteListener<Void> {

  override fun accept(hasImpressed: Boolean?) {
    val impressionCampaign = context as yk.c_2
    // Only these two payload kinds are logged; any other kind produces no output.
    if (impressionCampaign.J() == yk.c_2.c_3.VANILLA_PAYLOAD) {
      HeadlessFiamLogger.logInfo("Already impressed campaign ${impressionCampaign.M().H()} ? : $hasImpressed")
    } else if (impressionCampaign.J() == yk.c_2.c_3.EXPERIMENTAL_PAYLOAD) {
      HeadlessFiamLogger.logInfo("Already impressed experiment ${impressionCampaign.H().H()} ? : $hasImpressed")
    }
  }

  override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    (context as JoltProPackages).apply {
      val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
      // The purchase button sits at the bottom inset plus 30 dp (converted by dpToPx), so it stays
      // clear of the navigation bar.
      binding.purchaseProNow.setViewMargins(bottom = insets.bottom + 30.dpToPx(this))
      binding.title2.setViewMargins(top = insets.top)
      binding.top.setViewMargins(top = insets.top)
    }
    // Returning CONSUMED stops these insets from being passed on to child views.
    return WindowInsetsCompat.CONSUMED
  }

  override fun onComplete(task: Task<Void>) {
    (context as QuizAndGamesActivity).apply {
      if (task.isSuccessful) {
        loadGames()
      } else {
        binding.header.flTop.gone()
        showToast("Please check your internet connection and then try again")
        finish()
      }
    }
  }
}
