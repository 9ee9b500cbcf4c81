/*
 * Supplies creation extras for activity-scoped view models, using the caller's producer when one
 * is given and it returns non-null, and otherwise the host activity's default extras.
 */
package com.zenvovo.phoneapp.modules.dialer.fragments.settings

import androidx.fragment.app.Fragment

class SettingsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val extrasProducer: (() -> a2.a_2)?, private val fragment: Fragment) : () -> a2.a_2 {
    override fun invoke(): a2.a_2 {
        val ext = extrasProducer?.invoke()
        // requireActivity throws IllegalStateException if the fragment isn't attached when this
        // runs.
        return ext ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
