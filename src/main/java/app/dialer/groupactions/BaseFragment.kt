package app.dialer.groupactions

import androidx.fragment.app.Fragment

// Base of the groups screens: a fragment showing [layoutId]; [flag] marks the screens shown from the main screen.
abstract class BaseFragment(layoutId: Int, val flag: Boolean) : Fragment(layoutId)
