package app.dialer.listeners

import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.CallFilter
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.google.android.material.dialog.MaterialAlertDialogBuilder

// The recents' call filter dialog: one choice per call type ([labels] of [filters]), the saved one checked; a choice
// is saved and the recents list reloads with it.
class CallsFilterDialogBuilder(
    private val activity: DialerActivityv2,
    private val labels: Array<String>,
    private val filters: List<CallFilter>
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        val checked = filters.indexOfFirst { it.type == activity.joltPreference.getCallTypeFilter() }.coerceAtLeast(0)
        builder.setTitle(activity.getString(R.string.filter_calls))
        builder.setSingleChoiceItems(labels, checked) { dialog, which ->
            activity.joltPreference.setCallTypeFilter(filters[which].type)
            activity.dialerViewModel.refreshRecent()
            activity.updateFilterDot()
            dialog.dismiss()
        }
        builder.setNegativeButton(activity.getString(R.string.cancel), null)
    }
}
