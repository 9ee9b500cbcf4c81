/*
 * Runs after a delete is confirmed; the argument to invoke is never read, and the data comes from
 * the constructor's selection. Mode 0 deletes CategoriesActivity's selected category, its images
 * and any contacts passed in as a list. Any other mode copies the ManagedCall rows marked selected
 * into a new list, deletes them in a coroutine on the view model's scope and closes the action
 * mode.
 */
package app.callbacks

import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.modules.welvitro.activities.ManagedCalls
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall
import com.zenvovo.phoneapp.ui.activities.background.CategoriesActivity
import ui.base.BaseActivity
import app.calls.viewmodel.DeleteLogsCoroutine
import app.selection.ManagedCallSelection
import kotlinx.coroutines.launch

// mode selects which delete confirmation this instance handles
class DeleteSelectionLambda(
    private val owner: BaseActivity,
    private val selection: Any,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            0 -> {
                val activity = this.owner as CategoriesActivity
                val innerClient = selection as List<*>
                val selectedCategory = activity.selectedCategory
                // With no selected category nothing is removed, not even the contacts in the list.
                if (selectedCategory != null) {
                    selectedCategory.deleteCategoryImages()
                    activity.viewModel.removeCategory(selectedCategory)
                    if (!innerClient.isEmpty()) {
                        activity.viewModel.removeMultipleAssignedContacts(innerClient)
                    }
                }
            }

            else -> {
                val calls = this.owner as ManagedCalls
                val logSelection = selection as ManagedCallSelection
                val manageCallViewmodel = calls.viewModel
                val items = logSelection.items
                // Filtering happens before the launch, so the coroutine gets a fixed list of the
                // rows selected at this moment.
                val arrayList = ArrayList<Any?>()
                for (next in items) {
                    if ((next as ManagedCall).isSelected()) {
                        arrayList.add(next)
                    }
                }
                manageCallViewmodel.viewModelScope.launch(
                    block = DeleteLogsCoroutine(manageCallViewmodel, arrayList),
                )
                // When actionMode is null this step does nothing.
                calls.actionMode?.finish()
            }
        }
    }
}
