package app.ui.listeners2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.fragment.AnalyticsEvent
import com.zenvovo.phoneapp.app.extensions.logEvent
import app.ui.sheets.FeedbackSheet

class ClickHandler(private val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            // kind 0 (the contact picker's done button) is ContactPickerActivity.returnSelection
            else -> {
                val feedback = target as FeedbackSheet
                logEvent(AnalyticsEvent("LEAVE_REVIEW_CLICKED", 1))
                feedback.dismiss()
                val uri = Uri.parse("market://details?id=" + (feedback.activity?.packageName))
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                )
                try {
                    feedback.startActivity(goToMarket)
                } catch (e: ActivityNotFoundException) {
                    feedback.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + (feedback.activity?.packageName))))
                }
            }
        }
    }
}
