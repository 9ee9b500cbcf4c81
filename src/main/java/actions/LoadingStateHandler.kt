package actions

import biz.obretia.ctunesdialer.fragments.RecentTabFragment
import common.Constants

// The overflow's "Clear recents" (loading true) shows the recents tab's bar `tl`, whose menu clears and whose close ends it
class LoadingStateHandler(private val fragment: RecentTabFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (fragment.view == null) return
        Constants.setVisible(fragment.binding.tl.root, loading == true)
    }
}
