/*
 * Returns the host activity's ViewModelStore, so view models requested through it are shared at
 * activity scope instead of per fragment, and requireActivity throws if the fragment is detached.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class SettingsFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
