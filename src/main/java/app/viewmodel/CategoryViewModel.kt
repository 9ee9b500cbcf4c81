/*
 * Forwards category removals, category time updates and assigned-contact removals to their
 * repositories. Each call is launched in viewModelScope and returns before the work finishes, and
 * pending work is cancelled when the view model is cleared. Adding categories is handled
 * elsewhere, by suspending extensions that call the repository directly.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.repo.AssignedContactsRepo
import com.zenvovo.phoneapp.data.repo.CategoriesRepo
import kotlinx.coroutines.launch

class CategoryViewModel(val repo: CategoriesRepo,
                        val assignedContactsRepo: AssignedContactsRepo
                        ) : ViewModel() {

    fun removeCategory(myctunesCategories: Categories) {
        viewModelScope.launch {
            repo.removeCategory(myctunesCategories)
        }
    }

    fun updateCategoryTime(categories: Categories) {
        viewModelScope.launch {
            repo.updateCategoryTime(categories)
        }
    }

    /**
     * Removes an assigned contact by its database id string; the batch method below takes the
     * contact objects instead.
     */
    fun removeFromAssignedContacts(db_id: String) {
        viewModelScope.launch {
            assignedContactsRepo.removeFromAssignedContacts(db_id)
        }
    }

    fun removeMultipleAssignedContacts(assignedContacts: List<AssignedContacts>) {
        viewModelScope.launch {
            assignedContactsRepo.removeMultipleAssignedContacts(assignedContacts)
        }
    }

}
