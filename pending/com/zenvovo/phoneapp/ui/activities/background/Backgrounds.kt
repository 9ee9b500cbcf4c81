package com.zenvovo.phoneapp.ui.activities.background

import app.ui.adapter.AssignedContactsAdapter
import app.ui.adapter.CategoryAdapter
import adapters.RecentConfigsAdapter
import ads3.FullScreenAdManager
import app.ui.fragment.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.callbacks.BackgroundsBase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers
import com.yalantis.ucrop.UCrop
import components.ActivityBackgroundsBinding
import components.TrimAudioBuilder
import extensions.logDebug
import extensions.logEvent
import extensions.setVisible
import extensions.showError
import extensions.showToast
import app.util.applyEdgeToEdge
import helpers.isSameName
import settings.AppSettings
import app.ui.sheets.AssignPickerFragment
import sheets.CallConfigOptionBs
import app.ui.sheets.CategorieOptionBs
import app.cache.CacheDirectories
import app.cache.CallConfigManager
import app.backup2.TrialManager
import trimming.TrimType
import trimming.TrimVideoBuilder
import app.viewmodel.CallConfigViewModel
import app.viewmodel.CategoryViewModel
import java.io.File
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class Backgrounds : BackgroundsBase(), CategorieOptionBs.CategorieActionListener,
    CallConfigOptionBs.ScreenActionListener {

    lateinit var appSettings: AppSettings

    lateinit var binding: ActivityBackgroundsBinding

    val backgroundsViewModel: CategoryViewModel by viewModels()
    val callConfigViewModel: CallConfigViewModel by viewModels()

    // Adapters
    private val backgroundAdapter: AssignedContactsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        AssignedContactsAdapter(this)
    }
    var categoryAdapter: CategoryAdapter? = null
    var recentAdapter: RecentConfigsAdapter? = null

    // Properties
    var selectedCategory: Categories? = null
    var selectedConfig: CallScreenConfig? = null
    val allCategories: ArrayList<Categories> = ArrayList()

    val VIDEO_TRIM_REQUEST: Int = 456
    val AUDIO_TRIM_REQUEST: Int = 789

    // -------------------------------------------------------------------------
    // Activity Result Launchers
    // -------------------------------------------------------------------------

    val imageLauncher =
        registerForActivityResult(e.b_2(), ActivityResultCallback {
            hideProgress()
        })

    // Trimmed audio result
    val audioTrimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode != RESULT_OK) return@ActivityResultCallback
                val file = it.data?.extras?.getString("media_file")
                if (file != null) saveNewConfig("MEDIA_AUDIO", file) else showError(this)
            })

    // Trimmed video result
    val videoTrimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode != RESULT_OK) return@ActivityResultCallback
                val file = it.data?.extras?.getString("media_file")
                if (file != null) saveNewConfig("MEDIA_VIDEO", file) else showError(this)
            })

    // Picked image
    val pickImageLauncher =
        registerForActivityResult(e.f_2(), ActivityResultCallback<Uri?> { uri ->
            uri?.let { startImageTrim(it) }
        })

    // Picked video
    val pickVideoLauncher =
        registerForActivityResult(e.f_2(), ActivityResultCallback<Uri?> { uri ->
            uri?.let { startVideoTrim(it) }
        })

    companion object {
        const val DEFAULT_REQUEST: Int = 0
    }

    override fun onScreenAction(action: CallConfigOptionBs.ScreenAction) {
        when (action) {
            is CallConfigOptionBs.ScreenAction.SaveAction -> {
                val config = selectedConfig ?: return
                if (isTrialLimited("")) return
                config.lastUpdatedOn = System.currentTimeMillis()
                CallConfigManager.changeBackground(
                    currentConfig = config,
                    containsVideo = false,
                    switchBackground = true
                )
                applyConfig(config)
            }

            is CallConfigOptionBs.ScreenAction.RemoveAction -> {
                val config = selectedConfig ?: return
                val mediaFile = File(config.mediaPath.trim())
                CacheDirectories.deleteRecursively(mediaFile)
                callConfigViewModel.removeFromCallConfig(config.db_id)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideProgress()
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            DEFAULT_REQUEST -> {
                data?.data?.let { startImageTrim(it) }
            }

            1 -> {
                data?.data?.let { startVideoTrim(it) }
            }

            2 -> {
                data?.data?.let { startAudioTrim(it) }
            }

            69 -> {
                hideProgress()
                val croppedPath = AtomicReference<String?>()
                val outputUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (outputUri != null) {
                    lifecycleScope.launch(
                        block = ActivityResultImageCoroutine(outputUri, this, croppedPath)
                    )
                }
            }

            VIDEO_TRIM_REQUEST -> {
                val file = data?.extras?.getString("media_file")
                logDebug("Trimed Video - $file")
                if (file != null) saveNewConfig("MEDIA_VIDEO", file) else showError(this)
            }

            AUDIO_TRIM_REQUEST -> {
                val file = data?.extras?.getString("media_file")
                logDebug("Trimed Audio - $file")
                if (file != null) saveNewConfig("MEDIA_AUDIO", file) else showError(this)
            }
        }
    }

    fun startImageTrim(uri: Uri) {
        logEvent(AnalyticsEvent("IMAGE_TRIM_STARTED"))
        showProgress()
        lifecycleScope.launch(Dispatchers.IO) {
            // Cropping result comes back through onActivityResult
            val destination = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            withContext(Dispatchers.Main) {
                UCrop.of(uri, destination).start(this@Backgrounds)
            }
        }
    }

    fun startVideoTrim(uri: Uri) {
        logEvent(AnalyticsEvent("VIDEO_TRIM_STARTED"))
        val builder = TrimVideoBuilder(uri.toString())
        val options = builder.options
        options.trimType = TrimType.MIN_MAX_DURATION
        options.minToMax = longArrayOf(5, 40)
        options.hideSeekBar = true
        builder.validate()
        val intent = builder.getIntent(this)
        videoTrimLauncher.launch(intent)
    }

    private fun startAudioTrim(inputUri: Uri) {
        logEvent(AnalyticsEvent("AUDIO_TRIM_STARTED"))

        val builder = TrimAudioBuilder(inputUri.toString())
        val options = builder.options
        options.trimType = TrimType.MIN_MAX_DURATION
        options.minToMax = longArrayOf(5, 40)
        options.hideSeekBar = false
        builder.start(this, audioTrimLauncher)
    }

    override fun onCategoryAction(action: CategorieOptionBs.CategorieAction) {
        when (action) {
            is CategorieOptionBs.CategorieAction.SetAsAction -> {
                val cat = selectedCategory ?: return
                if (isTrialLimited("")) return
                val config = CallScreenConfig()
                config.setTypeCategory(cat.category_name)
                CallConfigManager.changeBackground(
                    currentConfig = config,
                    containsVideo = cat.doesContainsVideo(),
                    switchBackground = true
                )
                applyConfig(config)
            }

            is CategorieOptionBs.CategorieAction.ViewAction -> {
                startActivity(
                    Intent(this, ViewCategories::class.java).putExtra("category", selectedCategory)
                )
            }

            is CategorieOptionBs.CategorieAction.DeleteAction -> {
                val category = selectedCategory ?: return
                if (category.category_owner == "category_owner_developer") {
                    showToast(this, getString(R.string.cant_delete_def_cat))
                    return
                }
                val cat = selectedCategory
                val currentCategory = cat?.let { CallConfigManager.loadCallConfig().categoryName }
                if (cat != null && currentCategory != null && isSameName(currentCategory, cat.category_name)) {
                    showToast(
                        this, getString(
                            R.string.current_cant_delete
                        )
                    )
                    return
                }
                lifecycleScope.launch {
                    showProgress()
                    val usedContacts =
                        backgroundsViewModel.assignedContactsRepo.getCategoryUsedContacts(category.category_name)
                    hideProgress()
                    var msg = getString(R.string.delete_cat_message)
                    if (usedContacts.isNotEmpty()) {
                        msg += getString(
                            R.string.delete_cat_message_names, usedContacts.joinToString(",") {
                                it.contactNumbers().joinToString(", ")
                            }
                        )
                    }
                    val builder = MaterialAlertDialogBuilder(
                        this@Backgrounds, R.style.MaterialAlertDialog_rounded
                    )
                    builder.setCancelable(false)
                    builder.setTitle(getString(R.string.delete_category))
                    builder.setMessage(msg)
                    builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    builder.setPositiveButton(getString(R.string.delete)) { _, _ ->
                        // Remove the contacts using this category, then the category itself
                        usedContacts.forEach {
                            backgroundsViewModel.removeContactFromAssignedContacts(it.db_id)
                        }
                        selectedCategory?.let { backgroundsViewModel.removeCategory(it.db_id) }
                    }
                    builder.create().show()
                }
            }
        }
    }

    fun isTrialLimited(mediaType: String): Boolean {
        var isLimitedTrial = false
        if (TrialManager.isTrialExpired()) {
            refreshTrialState()
            isLimitedTrial = JoltHelpers.getBoolean("limit_users_after_trial")
        }
        if (isLimitedTrial && mediaType == "MEDIA_VIDEO") {
            showMessage(R.string.cant_set_video, null)
            return true
        }
        if (isLimitedTrial) showMessage(R.string.cant_more_then_day, null)
        return isLimitedTrial
    }

    fun showNumberPicker(
        assignedContact: AssignedContacts, isNewInsert: Boolean
    ) {
        if (assignedContact.contactNumbers().isEmpty()) {
            showToast(this, getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }

        val fragment = AssignPickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_assigned_contact", assignedContact)
        bundle.putBoolean("arg_new_insert", isNewInsert)
        fragment.arguments = bundle
        fragment.onDone = { updateSelectionIndicators() }
        fragment.show(supportFragmentManager, "set_something")
    }

    fun updateSelectionIndicators() {
        val config = CallConfigManager.loadCallConfig()
        setVisible(
            binding.imageSelected,
            config.type == "CB_SINGLE" && config.mediaType == "MEDIA_IMAGE"
        )
        setVisible(
            binding.videoSelected,
            config.type == "CB_SINGLE" && config.mediaType == "MEDIA_VIDEO"
        )
    }

    fun saveNewConfig(mediaType: String, originalMediaPath: String) {
        logDebug("New Call Config : Type - $mediaType Path - $originalMediaPath")
        if (isTrialLimited(mediaType)) return
        var path = originalMediaPath
        val file = File(path)
        if (mediaType == "MEDIA_IMAGE") {
            val imagesDir =
                File(CacheDirectories.getMediaDirectory(mediaType))
            val filePath = File(imagesDir, file.name)

            CacheDirectories.moveFile(file.parent, file.name, imagesDir.absolutePath)
            path = filePath.absolutePath
        }
        val configMe = CallScreenConfig()
        configMe.setTypeMedia(mediaType, path)

        CallConfigManager.changeBackground(
            currentConfig = configMe,
            containsVideo = false,
            switchBackground = mediaType == "MEDIA_IMAGE"
        )
        applyConfig(configMe)
    }

    // --- Helper Methods ---
    fun applyConfig(config: CallScreenConfig) {
        updateSelectionIndicators()
        showCategories(allCategories, config)

        val adapter = backgroundAdapter
        try {
            adapter.config = CallConfigManager.loadCallConfig()
            adapter.refresh()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showToast(this, getString(R.string.call_bg_updated))
        showOrLoadFullScreenAd(
            FullScreenAdManager.interstitialAd, "FS_AD_CUSTOMIZATION_SCREEN"
        )
    }

    fun showCategories(recents: ArrayList<Categories>, highPriority: CallScreenConfig) {
        // 1. Prepare List
        val finalList = ArrayList<Categories>()
        finalList.add(Categories(category_owner = "CAT_ADD"))
        finalList.addAll(recents)

        if (highPriority.type == "CB_CATEGORY") {
            // Move the current category right after the add item
            val categoryName = highPriority.categoryName
            val index = finalList.indexOfFirst { it.category_name == categoryName }
            if (index >= 0 && finalList.size > 1) {
                val category = finalList[index]
                finalList.removeAt(index)
                finalList.add(1, category)
            }
        }

        val truncatedList = finalList.take(6)

        setVisible(binding.viewAllCategories, finalList.size > 6)

        // 2. Setup Adapter
        if (categoryAdapter == null) {
            categoryAdapter = CategoryAdapter(
                isHome = true,
                categories = truncatedList,
                categoryListener = this,
                recentAdapter = getRecentAdapterHolder(),
                listener = { category: Categories -> selectedCategory = category })
            binding.catList.run {
                layoutManager = GridLayoutManager(this@Backgrounds, 3)
                adapter = categoryAdapter
            }
        } else {
            categoryAdapter!!.submitList(truncatedList)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackgroundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)
        setupToolbar(binding.tl.toolbar, getString(R.string.background))

        // --- Observers & Logic ---
        backgroundsViewModel.categoriesRepo.obretiaCategories?.observe(this,
            ObserverFunctionAdapter { categories: List<Categories>? ->
                allCategories.clear()
                categories?.let { allCategories.addAll(it) }
                showCategories(allCategories, CallConfigManager.loadCallConfig())
            })
        binding.contactList.run {
            layoutManager = GridLayoutManager(this@Backgrounds, 3)
            adapter = backgroundAdapter
        }
        backgroundsViewModel.assignedContactsRepo.allAssignedContacts?.observe(this,
            ObserverFunctionAdapter { assignedContacts: List<AssignedContacts>? ->
                backgroundAdapter.setList(assignedContacts.orEmpty())
            })
        callConfigViewModel.callStatusRepo.allOldCallConfig?.observe(this,
            ObserverFunctionAdapter { configs: List<*>? ->
                setVisible(binding.recentlyUsedSection, !configs.isNullOrEmpty())
            })

        //Listeners
        binding.imageBackground.setOnClickListener {
            startActivityForResult(
                Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), DEFAULT_REQUEST
            )
        }
        binding.videoBackground.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 1)
        }
        binding.clearAllBtn.setOnClickListener {
            callConfigViewModel.clearOldCallConfigs()
        }
        updateSelectionIndicators()
        binding.viewAllCategories.setOnClickListener {
            startActivity(Intent(this, ViewCategories::class.java))
        }
        binding.viewAllContacts.setOnClickListener {
            startActivity(Intent(this, ViewContacts::class.java))
        }
    }
}
