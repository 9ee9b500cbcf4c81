/*
 * Implements the screen where the user picks a call-screen background: a single image, a single
 * video or a category. Picked images go through UCrop cropping and videos or audio through the
 * trim builders. Each result reaches saveNewConfig, which builds a CallScreenConfig and persists
 * it with CallConfigManager, then applyConfig refreshes the selection marks, the category grid and
 * the assigned-contacts grid. Category actions chosen in the CategorieOptionBs sheet arrive in
 * onActionSelected. LiveData observers set up in onCreate keep allCategories and the contact list
 * current, and binding must be inflated there before any refresh method runs.
 */
package com.zenvovo.phoneapp.ui.activities.background

import app.ui.adapter.AssignedContactsAdapter
import app.ui.adapter.CategoryAdapter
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
import utils.logDebug
import utils.logEvent
import utils.ViewUtils.setVisible
import utils.ViewUtils.showError
import utils.ViewUtils.showToast
import app.util.applyEdgeToEdge
import app.ui.callbacks.ContactsHelper
import app.callbacks.ClickDispatcher
import javax.inject.Inject
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.CategorieOptionBs
import app.cache.CacheDirectories
import app.cache.CallScreenHelper.CallConfigManager
import app.backup2.TrialManager
import com.zenvovo.phoneapp.utils.jolthelpers.JoltHelpers.JoltConfigValues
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

class Backgrounds : BackgroundsBase(), CategorieOptionBs.CategorieActionListener {

    /**
     * Must be injected before backgroundAdapter is first read, because the lazy adapter captures
     * it at construction.
     */
    @Inject
    lateinit var contactsHelper: ContactsHelper

    lateinit var binding: ActivityBackgroundsBinding

    /**
     * Holds the category and assigned-contacts repositories used by the observers and by category
     * deletion.
     */
    val backgroundsViewModel: CategoryViewModel by viewModels()
    val callConfigViewModel: CallConfigViewModel by viewModels()

    // Adapters
    private val backgroundAdapter: AssignedContactsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // the contacts' own screen assigns and changes them (BackgroundsContactsClickHandler waits in pending/)
        AssignedContactsAdapter(contactsHelper, this) { startActivity(Intent(this, ViewAllAssignedContacts::class.java)) }
    }
    /**
     * Stays null until the first showCategories call builds it, and later calls only submit a new
     * list.
     */
    var categoryAdapter: CategoryAdapter? = null

    // Properties
    var selectedCategory: Categories? = null
    /**
     * Holds the category the delete, view and set actions work on.
     */
    var selectedConfig: CallScreenConfig? = null
    /**
     * Mirrors the latest observed category list so applyConfig can redraw the grid without
     * querying again.
     */
    val allCategories: ArrayList<Categories> = ArrayList()

    /**
     * 456 and 789 differ from the other handled request codes (0, 1, 2 and the UCrop code 69), so
     * each when branch in onActivityResult stays unambiguous.
     */
    val VIDEO_TRIM_REQUEST: Int = 456
    val AUDIO_TRIM_REQUEST: Int = 789

    // -------------------------------------------------------------------------
    // Activity Result Launchers
    // -------------------------------------------------------------------------

    val imageLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact(), ActivityResultCallback {
            // This launcher's result only hides the progress bar and carries no data into any
            // config.
            hideProgressBar()
        })

    // Trimmed audio result
    val audioTrimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                // A cancelled trim is dropped silently, and only an OK result without a path shows
                // an error.
                if (it.resultCode != RESULT_OK) return@ActivityResultCallback
                // Both trim launchers read the same "trimmed_video_path" extra, and only the
                // config media type differs.
                val file = it.data?.extras?.getString("trimmed_video_path")
                if (file != null) saveNewConfig("MEDIA_AUDIO", file) else showError(this)
            })

    // Trimmed video result
    val videoTrimLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback {
                if (it.resultCode != RESULT_OK) return@ActivityResultCallback
                val file = it.data?.extras?.getString("trimmed_video_path")
                if (file != null) saveNewConfig("MEDIA_VIDEO", file) else showError(this)
            })

    // Picked image
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultCallback<Uri?> { uri ->
            uri?.let { startImageTrim(it) }
        })

    // Picked video
    val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), ActivityResultCallback<Uri?> { uri ->
            uri?.let { startVideoTrim(it) }
        })

    companion object {
        // Request code 0 is used for the image picker started from the image background button.
        const val DEFAULT_REQUEST: Int = 0
    }

    /**
     * Routes legacy activity results by request code. Codes 0 and 1 come from the GET_CONTENT
     * buttons in onCreate, 2 starts an audio trim, 69 is the UCrop crop result, and 456/789 carry
     * a trimmed file path in "media_file". Any non-OK result stops here after the progress bar is
     * hidden.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hideProgressBar()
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
                hideProgressBar()
                val croppedPath = AtomicReference<String?>()
                // "com.yalantis.ucrop.OutputUri" is the extra in which UCrop returns the cropped
                // file's Uri, and the non-null assertion relies on an OK result carrying data.
                val outputUri = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")
                if (outputUri != null) {
                    // Handling of the cropped file is handed to a coroutine block that receives
                    // the output Uri, this activity and the shared reference.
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

    /**
     * Sends the picked image to UCrop. The crop result comes back to onActivityResult as request
     * 69.
     */
    fun startImageTrim(uri: Uri) {
        logEvent(AnalyticsEvent("IMAGE_TRIM_STARTED", 1))
        showFullScreenAdFailure()
        lifecycleScope.launch(Dispatchers.IO) {
            // Cropping result comes back through onActivityResult
            val destination = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            withContext(Dispatchers.Main) {
                // UCrop.start launches an activity, so it is called back on the main dispatcher.
                UCrop.of(uri, destination).start(this@Backgrounds)
            }
        }
    }

    fun startVideoTrim(uri: Uri) {
        logEvent(AnalyticsEvent("VIDEO_TRIM_STARTED", 1))
        // The trimmer is set to min-max duration mode with bounds 5 and 40 and a hidden seek bar,
        // and its intent goes through videoTrimLauncher.
        val builder = TrimVideoBuilder(uri.toString())
        val options = builder.options
        options.trimType = TrimType.MIN_MAX_DURATION
        options.minToMax = longArrayOf(5, 40)
        options.hideSeekBar = true
        builder.build()
        val intent = builder.createIntent(this)
        videoTrimLauncher.launch(intent)
    }

    /**
     * Uses the same 5 to 40 duration bounds as the video trimmer but keeps the seek bar visible.
     * The builder starts the trim through audioTrimLauncher itself.
     */
    private fun startAudioTrim(inputUri: Uri) {
        logEvent(AnalyticsEvent("AUDIO_TRIM_STARTED", 1))

        val builder = TrimAudioBuilder(inputUri.toString())
        val options = builder.options
        options.trimType = TrimType.MIN_MAX_DURATION
        options.minToMax = longArrayOf(5, 40)
        options.hideSeekBar = false
        builder.start(this, audioTrimLauncher)
    }

    /**
     * Handles the option picked in the category sheet for selectedCategory. Each branch that needs
     * a category returns quietly when none is selected.
     */
    override fun onActionSelected(action: CategorieOptionBs.CategorieAction) {
        when (action) {
            is CategorieOptionBs.CategorieAction.SetAsAction -> {
                val cat = selectedCategory ?: return
                // An empty media type means an expired, limited trial shows the general limit
                // dialog, never the video one.
                if (isTrialLimited("")) return
                val config = CallScreenConfig()
                config.setTypeCategory(cat.category_name)
                // Saves a category-type config. ignoreMedia is true and the video flag comes from
                // the category's own content check.
                CallConfigManager.saveCallConfig(
                    config,
                    isVideoCategory = cat.doesContainsVideo(),
                    ignoreMedia = true
                )
                applyConfig(config)
            }

            is CategorieOptionBs.CategorieAction.ViewCategoryAction -> {
                startActivity(Intent(this, ViewCategories::class.java).putExtra("category", selectedCategory))
            }

            is CategorieOptionBs.CategorieAction.DeleteAction -> {
                val category = selectedCategory ?: return
                // Categories owned by the developer cannot be deleted and only show a toast.
                if (category.category_owner == "category_owner_developer") {
                    showToast(this, getString(R.string.cant_delete_def_cat))
                    return
                }
                val cat = selectedCategory
                val currentCategory = cat?.let { CallConfigManager.loadCallConfig().categoryName }
                // Blocks deleting the category the saved config currently uses. The names are
                // compared trimmed and case-insensitively, so " Nature" matches "nature".
                if (cat != null && currentCategory != null && currentCategory.trim().equals(cat.category_name.trim(), ignoreCase = true)) {
                    showToast(
                        this, getString(
                            R.string.current_cant_delete
                        )
                    )
                    return
                }
                lifecycleScope.launch {
                    showFullScreenAdFailure()
                    // Runs inside lifecycleScope, so the contacts lookup finishes before the
                    // dialog is built and the work stops if the activity is destroyed.
                    val usedContacts =
                        backgroundsViewModel.assignedContactsRepo.getCategoryUsedContacts(category.category_name)
                    hideProgressBar()
                    var msg = getString(R.string.delete_cat_message)
                    if (usedContacts.isNotEmpty()) {
                        // Lists the affected numbers. Contacts are joined with "," and each
                        // contact's numbers with ", ", for example "111, 222,333".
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
                            backgroundsViewModel.removeFromAssignedContacts(it.db_id)
                        }
                        selectedCategory?.let { backgroundsViewModel.removeCategory(it) }
                    }
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Returns true and shows a pro dialog only when the trial has expired and the
     * "limit_users_after_trial" remote flag is on. An expired trial with mediaType "MEDIA_VIDEO"
     * shows cant_set_video, and any other media type shows cant_more_then_day. An active trial
     * returns false and shows no dialog.
     */
    fun isTrialLimited(mediaType: String): Boolean {
        var isLimitedTrial = false
        if (TrialManager.isTrialExpired()) {
            isLimitedTrial = JoltConfigValues.getBoolean("limit_users_after_trial")
        }
        if (isLimitedTrial && mediaType == "MEDIA_VIDEO") {
            showProDialog(R.string.cant_set_video, null)
            return true
        }
        if (isLimitedTrial) showProDialog(R.string.cant_more_then_day, null)
        return isLimitedTrial
    }

    fun showNumberPicker(
        assignedContact: AssignedContacts, isNewInsert: Boolean
    ) {
        // A contact with no phone numbers cannot be assigned, so the picker is never opened for
        // it.
        if (assignedContact.contactNumbers().isEmpty()) {
            showToast(this, getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }

        val fragment = AssignPickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_assigned_contact", assignedContact)
        bundle.putBoolean("arg_new_insert", isNewInsert)
        fragment.arguments = bundle
        // When the picker finishes, the image and video marks are redrawn from the saved config.
        fragment.onDone = { updateSelectionIndicators() }
        fragment.show(supportFragmentManager, "set_something")
    }

    /**
     * Reads the saved config rather than a passed one. A mark shows only for a single-media config
     * of the matching type, so a "CB_CATEGORY" config hides both marks.
     */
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

    /**
     * Persists a single image, video or audio config after the trial check and then applies it.
     */
    fun saveNewConfig(mediaType: String, originalMediaPath: String) {
        logDebug("New Call Config : Type - $mediaType Path - $originalMediaPath")
        if (isTrialLimited(mediaType)) return
        var path = originalMediaPath
        val file = File(path)
        // Only images are moved into the media directory under their own file name, for example
        // /cache/crop_1.jpg becomes <mediaDir>/crop_1.jpg. Video and audio keep the path they
        // arrived with.
        if (mediaType == "MEDIA_IMAGE") {
            val imagesDir =
                File(CacheDirectories.getMediaDirectory(mediaType))
            val filePath = File(imagesDir, file.name)

            CacheDirectories.moveFile(file.parent, file.name, imagesDir.absolutePath)
            path = filePath.absolutePath
        }
        val configMe = CallScreenConfig()
        configMe.setTypeMedia(mediaType, path)

        // ignoreMedia is set only for images, whose file has already been moved above.
        CallConfigManager.saveCallConfig(
            configMe,
            isVideoCategory = false,
            ignoreMedia = mediaType == "MEDIA_IMAGE"
        )
        applyConfig(configMe)
    }

    // --- Helper Methods ---
    fun applyConfig(config: CallScreenConfig) {
        updateSelectionIndicators()
        showCategories(allCategories, config)

        val adapter = backgroundAdapter
        try {
            // The adapter gets the freshly loaded saved config, not the argument. Every cell may
            // change, so the whole list is redrawn, and an exception here is only printed so the
            // toast and ad still follow.
            adapter.config = CallConfigManager.loadCallConfig()
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        showToast(this, getString(R.string.call_bg_updated))
        showFullScreenAd(
            FullScreenAdManager.FullScreenAdHelper.getBackgroundUpdatedKey(), "FS_AD_CUSTOMIZATION_SCREEN"
        )
    }

    /**
     * Builds the grid list as the add tile, then the categories, with the active category moved to
     * slot 1. For example, A to F with C active gives ADD,C,A,B,D,E,F, which take(6) cuts to
     * ADD,C,A,B,D,E. The 7 entries exceed 6, so "view all" is shown.
     */
    fun showCategories(recents: ArrayList<Categories>, highPriority: CallScreenConfig) {
        // 1. Prepare List
        val finalList = ArrayList<Categories>()
        finalList.add(Categories(category_type = "CAT_ADD"))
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
            // Each category tap goes through a ClickDispatcher bound to this activity with id 0.
            categoryAdapter = CategoryAdapter(
                highlightMatches = true,
                items = truncatedList,
                context = this,
                imageLoader = glideApp,
                onCategoryClick = ClickDispatcher(this, 0))
            binding.catList.run {
                layoutManager = GridLayoutManager(this@Backgrounds, 3)
                adapter = categoryAdapter
            }
        } else {
            categoryAdapter!!.submitList(truncatedList)
        }
    }

    /**
     * Inflates the binding first because every observer callback and the final
     * updateSelectionIndicators call touch its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBackgroundsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyEdgeToEdge(binding.root, true)
        setupToolbar(binding.tl.toolbar, getString(R.string.background))

        // --- Observers & Logic ---
        backgroundsViewModel.repo.getObretiaCategories()?.observe(this,
            ObserverFunctionAdapter { categories: Any? ->
                allCategories.clear()
                (categories as List<Categories>?)?.let { allCategories.addAll(it) }
                // The categories are redrawn against the saved config. A null emission leaves
                // allCategories empty, so only the add tile remains.
                showCategories(allCategories, CallConfigManager.loadCallConfig())
            })
        binding.contactList.run {
            layoutManager = GridLayoutManager(this@Backgrounds, 3)
            adapter = backgroundAdapter
        }
        backgroundsViewModel.assignedContactsRepo.getAllAssignedContacts().observe(this,
            ObserverFunctionAdapter { assignedContacts: Any? ->
                backgroundAdapter.submitList((assignedContacts as List<AssignedContacts>?).orEmpty())
            })
        // The recently-used section is hidden whenever the old-config list is null or empty, so
        // clearing it also hides the section.
        callConfigViewModel.repo.allOldCallConfig?.observe(this,
            ObserverFunctionAdapter { configs: Any? ->
                setVisible(binding.recentlyUsedSection, !(configs as List<*>?).isNullOrEmpty())
            })

        //Listeners
        binding.imageBackground.setOnClickListener {
            // Image and video picks return through onActivityResult with codes 0 and 1, which
            // start the crop or trim.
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
            startActivity(Intent(this, ViewAllCaegories::class.java))
        }
        binding.viewAllContacts.setOnClickListener {
            startActivity(Intent(this, ViewAllAssignedContacts::class.java))
        }
    }
}
