package app.ui.listeners

import android.view.View
import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment
import com.zenvovo.phoneapp.ui.activities.JoltProPackages

class ResetSearchClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val jp = target as JoltProPackages
                jp.selectPlan(0, true)
            }
            else -> {
                val activity = target as SearchFragment
                activity.binding.searchView.searchSrcTextView.text = null
            }
        }
    }
}
