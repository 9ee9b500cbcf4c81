package actions

import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import common.Constants

// Shows the recents tab's progress while the call log is read
class LoadingStateHandler(private val fragment: RecentTabFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (fragment.view == null) return
        Constants.setVisible(fragment.binding.progress, loading == true)
    }
}
