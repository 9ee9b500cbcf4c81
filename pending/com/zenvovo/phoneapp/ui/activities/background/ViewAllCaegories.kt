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
import app.callbacks.DialogConfirmListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelper
import utils.ViewUtils
import databinding.ViewAllCaegoriesBinding
import kotlinx.coroutines.launch
import app.ui.sheets.CategorieOptionBs
import app.backup2.TrialManager
import util.applyInsets
import util.equalsIgnoreCaseTrimmed
import app.viewmodel.CategoryViewModel

class ViewAllCaegories : BaseActivity(), CategorieOptionBs.CategorieActionListener {
    private lateinit var binding: ViewAllCaegoriesBinding
    private var selectedCategory: Categories? = null
    private var categoriesAdapter: CategoryAdapter? = null
    private var pickerMode = false

    val viewModel by viewModels<CategoryViewModel>()
    private val categories = ArrayList<Categories>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ViewAllCaegoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.applyInsets(actionBar = true)
        pickerMode = intent?.getBooleanExtra("ACT_AS_PICKER", false) == true
        setupToolbar(
            binding.tl.toolbar,
            getString(if (pickerMode) R.string.choose_category else R.string.categories)
        )
        viewModel.categoriesRepo.getObretiaCategories()
            ?.let {
                it.observe(this) { list ->
                    categories.clear()
                    categories.addAll(list)
                    updateCategoryList(categories, CallScreenHelper.getCallConfig())
                }
            }
    }

    fun updateCategoryList(list: ArrayList<Categories>, config: CallScreenConfig) {
        val updated = ArrayList<Categories>()
        updated.add(Categories(type = "CAT_ADD"))
        updated.addAll(list)
        if (config.type == "CB_CATEGORY") {
            // Move the currently applied category right after the "add" tile
            val sCategory = config.categoryName
            val index = updated.indexOfFirst { it.category_name == sCategory }
            if (index >= 0 && updated.size > 1) {
                updated.removeAt(index).also { updated.add(1, it) }
            }
        }

        if (categoriesAdapter == null) {
            categoriesAdapter = CategoryAdapter(
                !pickerMode,
                updated,
                this,
                itemLoader(),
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
                if (TrialManager.isTrialLocked()) {
                    onTrialLocked()
                    if (JoltHelper.getBoolean("limit_users_after_trial")) isTrialLimited =
                        true
                }

                if (isTrialLimited) {
                    showMessage(R.string.cant_more_then_day, null)
                }

                if (!isTrialLimited) {
                    val c = CallScreenHelper.getCallConfig()
                    //define category type
                    c.setTypeCategory(it.category_name)

                    CallScreenHelper.saveCallConfig(
                        c,
                        fetchContactInfo = it.doesContainsVideo(),
                        displayErr = true
                    )
                    updateCategoryList(categories, c)
                    ViewUtils.showToast(this, getString(R.string.call_bg_updated))
                    loadInterAdsAndCallback1(
                        JoltHelper.getValue("uq_background_updated_from_categories"),
                        "FS_AD_CUSTOMIZATION_SCREEN"
                    )
                    viewModel.updateCategoryTime(it)
                }
            }

            is CategorieOptionBs.CategorieAction.ViewCategoryAction ->
                startActivity(Intent(this, ViewCategories::class.java).apply {
                    putExtra("category", selectedCategory)
                })

            is CategorieOptionBs.CategorieAction.DeleteAction -> selectedCategory?.let {
                if (it.category_owner == "category_owner_developer")
                    ViewUtils.showToast(this, getString(R.string.cant_delete_def_cat))
                else {
                    if (selectedCategory?.let { current ->
                            CallScreenHelper.getCallConfig().categoryName
                                .equalsIgnoreCaseTrimmed(current.category_name)
                        } != true)
                        lifecycleScope.launch {
                            showProgress()
                            val used_names =
                                viewModel.assignedContactsRepo.getCategoryUsedContacts(it.category_name)
                            hideProgress()
                            var message = getString(R.string.delete_cat_message)
                            if (used_names.isNotEmpty())
                                message += getString(
                                    R.string.delete_cat_message_names,
                                    used_names.joinToString(",") { name -> name.toString() }
                                )

                            MaterialAlertDialogBuilder(
                                this@ViewAllCaegories,
                                R.style.MaterialAlertDialog_rounded
                            ).apply {
                                setCancelable(false)
                                setTitle(getString(R.string.delete_category))
                                setMessage(message)
                                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                setPositiveButton(
                                    getString(R.string.delete),
                                    DialogConfirmListener2(this@ViewAllCaegories, used_names)
                                )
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
