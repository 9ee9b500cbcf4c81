/*
 * Shows call-background categories in a two-column grid, with an "add" tile first, and handles the
 * actions chosen from the category option sheet. onCreate reads picker mode from the intent and
 * then observes the repository's category list. Each emission replaces the local list and rebuilds
 * the grid through updateCategoryList, which uses the saved call config to pull the applied
 * category forward. onActionSelected works on selectedCategory: applying a category saves the
 * config and refreshes the grid, while deleting first loads the contacts assigned to that category
 * and then asks for confirmation.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.CategoryAdapter
import ui.base.BaseActivity
import app.cache.CallScreenHelper
import app.callbacks.CategoryPickCallback
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
import utils.ViewUtils
import databinding.ViewAllCaegoriesBinding
import kotlinx.coroutines.launch
import app.ui.sheets.CategorieOptionBs
import app.backup2.TrialManager
import utils.applyInsets
import app.viewmodel.CategoryViewModel

class ViewAllCaegories : BaseActivity(), CategorieOptionBs.CategorieActionListener {
    private lateinit var binding: ViewAllCaegoriesBinding
    /**
     * Target of every option-sheet action. When it is null, SetAsAction and DeleteAction do
     * nothing, and ViewCategoryAction passes a null extra.
     */
    var selectedCategory: Categories? = null
    private var categoriesAdapter: CategoryAdapter? = null
    /**
     * Changes the toolbar title and is passed negated as the adapter's first argument.
     */
    var pickerMode = false

    val viewModel by viewModels<CategoryViewModel>()
    /**
     * Local copy of the latest emission, so SetAsAction can rebuild the grid right away without
     * waiting for the repository.
     */
    private val categories = ArrayList<Categories>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewAllCaegoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets()
        // The comparison with true treats a missing intent or a missing extra as false.
        pickerMode = intent?.getBooleanExtra("ACT_AS_PICKER", false) == true
        setupToolbar(
            binding.tl.toolbar,
            getString(if (pickerMode) R.string.choose_category else R.string.categories)
        )
        // If the repository returns null, nothing is observed and the grid is never built.
        viewModel.repo.getObretiaCategories()
            ?.let {
                it.observe(this) { list ->
                    categories.clear()
                    categories.addAll(list)
                    updateCategoryList(categories, CallScreenHelper.loadCallConfig())
                }
            }
    }

    fun updateCategoryList(list: ArrayList<Categories>, config: CallScreenConfig) {
        val updated = ArrayList<Categories>()
        // Placeholder tile with only its type set; it always sits at index 0.
        updated.add(Categories(category_type = "CAT_ADD"))
        updated.addAll(list)
        if (config.type == "CB_CATEGORY") {
            // Move the currently applied category right after the "add" tile
            val sCategory = config.categoryName
            // Example: with [ADD, A, B, C] and C applied, index is 3, so C is removed and
            // reinserted at 1, giving [ADD, C, A, B]. If no name matches, index is -1 and the
            // order is unchanged. Only the first match moves.
            val index = updated.indexOfFirst { it.category_name == sCategory }
            // The size check keeps add(1, ...) in range after the removal.
            if (index >= 0 && updated.size > 1) {
                updated.removeAt(index).also { updated.add(1, it) }
            }
        }

        // The adapter and layout manager are created only once. Later emissions go through
        // submitList.
        if (categoriesAdapter == null) {
            categoriesAdapter = CategoryAdapter(
                !pickerMode,
                updated,
                this,
                glideApp,
                CategoryPickCallback(this)
            )
            binding.catList.layoutManager = GridLayoutManager(this, 2)
            binding.catList.adapter = categoriesAdapter
        } else {
            categoriesAdapter?.submitList(updated)
        }
    }

    override fun onActionSelected(action: CategorieOptionBs.CategorieAction) {
        when (action) {
            is CategorieOptionBs.CategorieAction.SetAsAction -> selectedCategory?.let {
                var isTrialLimited = false
                // The limit applies only when the trial is locked and the remote flag is also
                // true. In that case the pro dialog is shown and the config is left as it is.
                if (TrialManager.isTrialLocked()) {
                    if (JoltConfigValues.getBoolean("limit_users_after_trial")) isTrialLimited =
                        true
                }

                if (isTrialLimited) {
                    showProDialog(R.string.cant_more_then_day, null)
                }

                if (!isTrialLimited) {
                    // Loads the current config, switches it to this category and saves it with the
                    // category's video flag. The grid is then rebuilt from c, so the new choice
                    // moves to position 1 at once.
                    val c = CallScreenHelper.loadCallConfig()
                    //define category type
                    c.setTypeCategory(it.category_name)

                    CallScreenHelper.saveCallConfig(
                        c,
                        isVideoCategory = it.doesContainsVideo()
                    )
                    updateCategoryList(categories, c)
                    ViewUtils.showToast(this, getString(R.string.call_bg_updated))
                    showFullScreenAd(
                        JoltConfigValues.getString("uq_background_updated_from_categories"),
                        "FS_AD_CUSTOMIZATION_SCREEN"
                    )
                    viewModel.updateCategoryTime(it)
                }
            }

            is CategorieOptionBs.CategorieAction.ViewCategoryAction ->
                startActivity(Intent(this, ViewCategories::class.java).apply {
                    // Passes selectedCategory, which may be null.
                    putExtra("category", selectedCategory)
                })

            is CategorieOptionBs.CategorieAction.DeleteAction -> selectedCategory?.let {
                // Developer-owned categories can never be deleted.
                if (it.category_owner == "category_owner_developer")
                    ViewUtils.showToast(this, getString(R.string.cant_delete_def_cat))
                else {
                    // Names are trimmed and compared without case, so " Nature" and "nature "
                    // count as the applied category and get the toast instead of the delete flow.
                    if (selectedCategory?.let { current ->
                            CallScreenHelper.loadCallConfig().categoryName
                                .trim().equals(current.category_name.trim(), ignoreCase = true)
                        } != true)
                        // The contact lookup runs in lifecycleScope, so it is cancelled if the
                        // activity is destroyed.
                        lifecycleScope.launch {
                            showFullScreenAdFailure()
                            val used_names =
                                viewModel.assignedContactsRepo.getCategoryUsedContacts(it.category_name)
                            hideProgressBar()
                            var message = getString(R.string.delete_cat_message)
                            // Contact names are appended to the message only when at least one
                            // contact uses the category.
                            if (used_names.isNotEmpty())
                                message += getString(
                                    R.string.delete_cat_message_names,
                                    used_names.joinToString(",") { name -> name.toString() }
                                )

                            MaterialAlertDialogBuilder(
                                this@ViewAllCaegories,
                                R.style.MaterialAlertDialog_rounded
                            ).apply {
                                // Not cancelable, so the user must pick one of the two buttons.
                                setCancelable(false)
                                setTitle(getString(R.string.delete_category))
                                setMessage(message)
                                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                setPositiveButton(
                                    getString(R.string.delete),
                                ) { _, _ ->
                                    used_names.forEach { contact -> viewModel.removeFromAssignedContacts(contact.db_id) }
                                    viewModel.removeCategory(it)
                                }
                                create().show()
                            }
                        }
                    else ViewUtils.showToast(this, getString(R.string.current_cant_delete))
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
