package com.zenvovo.phoneapp.modules.dialer.fragments

// Implemented by the activity hosting the tabs (the main screen): takes the actions the tabs ask for.
interface OnFragmentActionListener {
    fun changeFragment(action: DialerActions)
}
