/*
 * Supplies the host activity's default ViewModelProvider factory for activity-scoped view models,
 * read only when invoked, so the fragment must be attached to an activity at that point.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class SettingsFragmentSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
