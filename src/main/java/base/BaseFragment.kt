package base

import ads3.FullScreenAdManager
import app.aftercall2.AfterCallFragment
import app.aftercall2.FragmentCallback
import app.ui.base.InjectedFragment
import javax.inject.Inject

// Hilt's generated base of the call summary (AfterCallFragment): the fragment's component from the call screen's,
// its @Inject fields filled on attach, and the full-screen ad manager it shows the after-call ad through.
abstract class BaseFragment(layoutId: Int) : InjectedFragment(layoutId) {
    @Inject
    lateinit var googleAdManager: FullScreenAdManager

    override fun injectMembers(component: Any) {
        (component as FragmentCallback).injectFragment(this as AfterCallFragment)
    }
}
