package com.zenvovo.phoneapp.ui.activities.background

import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.ContactPickerData
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import app.listeners.ReminderListener
import app.ui.fragment.AnalyticsEvent
import app.ui.callbacks.ContactsHelper
import app.ui.listeners.AssignContactsBackgroundBinder
import app.util.EdgeToEdge
import databinding.AssignContactsBinding
import app.galveria.listeners.AnswerStyleFragments
import clicks.ActivityClickListener
import app.callbacks.ActivityActionRunnable
import app.callbacks.AssignContactsBackgroundBase
import app.callbacks.CatImageScanner
import screens.ContactPickedCallback
import app.callbacks.ContactsAdapterFactory
import screens.ContactsUpdateCallback
import screens.PickerDoneCallback
import screens.RemoveAssignedContactListener
import app.cache.CallConfigManager
import layouts.ContactLayouts
import player.VideoPlayerHelper
import utils.AudioUtils
import utils.ViewUtils
import app.viewmodel.CategoryViewModel
import app.ui.adapter.AssignedContactsAdapter
import app.ui.sheets.AssignPickerFragment
import app.ui.sheets.AssignedOptionBs
import java.util.Timer
import kotlin.concurrent.timerTask
import kotlinx.coroutines.launch

class AssignContactsBackground :
    AssignContactsBackgroundBase(),
    ReminderListener {

    private val categoryViewModel: CategoryViewModel by viewModels()

    private var currentIndex = INITIAL_INDEX
    private var contactView: LinearLayout? = null
    private var player: ExoPlayer? = null
    private var timer: Timer? = null
    lateinit var contactsHelper: ContactsHelper

    private val binding: AssignContactsBinding by lazy(LazyThreadSafetyMode.NONE) { AssignContactsBackgroundBinder(this, 1).invoke() }
    private val adapter: AssignedContactsAdapter by lazy(LazyThreadSafetyMode.NONE) { ContactsAdapterFactory(this).invoke() }

    val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact(), ContactPickedCallback(this))

    override fun remindMe(view: View) {}
    override fun shouldShowAds() = false
    override fun onRefresh() {}
    override fun onReminderDismissed() {}
    override fun onReminderCancelled() {}
    override fun onReminderSet() {}
    override fun onReminderShown() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EdgeToEdge.applyInsets(binding.root, true)

        val layout = ContactLayouts.inflate(layoutInflater, callScreenSettings().contactLayoutStyle())
        contactView = layout
        layout.findViewById<LinearLayout?>(R.id.simInfo)?.let { ViewUtils.beVisibleIf(it, callScreenSettings().showSimInfo()) }
        layout.findViewById<TextView?>(R.id.work_info)?.let { ViewUtils.beVisibleIf(it, callScreenSettings().showWorkInfo()) }

        binding.contactContainer.removeAllViews()
        binding.contactContainer.addView(contactView)
        showAnswerStyle()

        binding.emptyState.apply {
            ViewUtils.beGone(actionButton)
            title.setText(getString(R.string.no_background_assigned))
            subtitle.setText(getString(R.string.you_can_assign_different_background_to_different_contacts))
        }
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.assign_to_contacts))

        binding.assignedList.apply {
            layoutManager = GridLayoutManager(this@AssignContactsBackground, 2)
            adapter = this@AssignContactsBackground.adapter
        }

        binding.addButton.setOnClickListener(ActivityClickListener(this, 2))

        categoryViewModel.repository.getAllAssignedContacts()?.observe(this, ContactsUpdateCallback(this))
    }

    override fun onStart() {
        super.onStart()
        scheduleNext(immediate = false)
        showAnswerStyle()
    }

    override fun onStop() {
        super.onStop()
        timer?.cancel()
        timer = null
        releasePlayer()
    }

    private fun releasePlayer() {
        try {
            player?.stop()
            player?.release()
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showAssignPicker(contact: AssignedContacts, isNewAssignment: Boolean) {
        val numbers = contact.contactNumbers()
        if (numbers.isEmpty()) {
            ViewUtils.showToast(this, getString(R.string.no_phone_numbers_found_in_this_contact))
            return
        }
        val doneCallback = PickerDoneCallback(this)
        val picker = AssignPickerFragment()
        val bundle = Bundle()
        bundle.putParcelable("arg_assigned_contact", contact)
        bundle.putBoolean("arg_new_insert", isNewAssignment)
        picker.arguments = bundle
        picker.onDoneListener = doneCallback
        picker.show(supportFragmentManager, "set_something")
    }

    private fun showImage(path: String?) {
        try {
            releasePlayer()
            binding.videoContainer.setVisibility(View.GONE)
            binding.backgroundImage.setVisibility(View.VISIBLE)
            Glide.with(this)
                .load(path)
                .apply(RequestOptions().centerCrop().placeholder(R.color.black))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.backgroundImage)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    private fun showVideo(path: String?) {
        try {
            releasePlayer()
            binding.backgroundImage.setVisibility(View.GONE)
            binding.videoContainer.setVisibility(View.VISIBLE)
            player = VideoPlayerHelper.createPlayer(this, path, null, 500)
            binding.playerView.setPlayer(player)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    private fun showAnswerStyle() {
        try {
            supportFragmentManager.beginTransaction().apply {
                val containerId = binding.answerStyleContainer.getId()
                var style = "AS_MATERIAL_3"
                val app = AppClass.instance
                if (app != null) {
                    val savedStyle = ViewUtils.getPrefs(app).getString("ans_style", "AS_MATERIAL_3")
                    if (savedStyle != null) style = savedStyle
                }
                replace(containerId, AnswerStyleFragments.create(style), "answer_style")
                commit()
            }
        } catch (_: Exception) {
        }
    }

    // Cycles the preview through the assigned contacts every two seconds.
    fun scheduleNext(immediate: Boolean) {
        if (immediate) showNextContact()
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            schedule(timerTask {
                this@AssignContactsBackground.runOnUiThread(ActivityActionRunnable(this@AssignContactsBackground, 0))
            }, 2_000L)
        }
    }

    private fun showNextContact() {
        val layout = contactView ?: return
        val currentAssignedContact = adapter.currentList.takeIf { it.isNotEmpty() }?.let { list ->
            if (currentIndex > list.lastIndex) currentIndex = INITIAL_INDEX
            list[currentIndex]
        }

        val name = currentAssignedContact?.contact_name ?: getString(R.string.dummy_name_2)
        val numberStr = currentAssignedContact?.contactNumbers()?.let { numbers ->
            numbers.firstOrNull()
        } ?: "0123 456 789"
        val imgUrl = currentAssignedContact?.contact_id?.let { id -> AudioUtils.contactPhotoUri(id) } ?: ""

        val imgView = layout.findViewById<ImageView?>(R.id.photoSmall)
        layout.findViewById<TextView?>(R.id.name)?.setText(name)
        layout.findViewById<TextView?>(R.id.phoneNumber)?.setText(numberStr)
        imgView?.setBackground(null)
        imgView?.let { iv -> contactsHelper.loadContactPhoto(imgUrl, iv, name) }

        if (currentAssignedContact == null) {
            val config = CallConfigManager.loadCallConfig()
            applyBackground(config.getType(), config.getCategoryName(), config.getMediaType(), config.getMediaPath())
        } else if (currentAssignedContact.type.isEmpty()) {
            val config = CallConfigManager.loadCallConfig()
            applyBackground(config.getType(), config.getCategoryName(), config.getMediaType(), config.getMediaPath())
        } else {
            applyBackground(currentAssignedContact.type, currentAssignedContact.categoryName, currentAssignedContact.mediaType, currentAssignedContact.mediaPath)
        }

        currentIndex++
        scheduleNext(immediate = false)
    }

    fun applyBackground(type: String?, category: String?, mediaType: String?, mediaPath: String?) {
        if (type == "CB_CATEGORY") {
            lifecycleScope.launch(block = CatImageScanner(category, this))
        } else if (mediaType == "MEDIA_IMAGE") {
            showImage(mediaPath)
        } else if (mediaType == "MEDIA_VIDEO") {
            showVideo(mediaPath)
        }
    }

    private fun onContactPicked(uri: Uri) {
        try {
            ViewUtils.logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKED", 1))
            val data = ContactPickerData()
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val displayName = cursor.getString(cursor.getColumnIndex("display_name"))
                    val photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"))
                    val contactId = cursor.getString(cursor.getColumnIndex("_id"))
                    data.contact_id = contactId ?: ""
                    data.contact_name = displayName ?: "#"
                    data.contact_image = photoUri ?: ""
                    val hasPhoneNumber: String = cursor.getString(cursor.getColumnIndex("has_phone_number"))
                    if (hasPhoneNumber.toInt() > 0) {
                        val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            arrayOf(contactId ?: "null"),
                            null
                        )
                        while (phoneCursor!!.moveToNext()) {
                            val number = phoneCursor.getString(phoneCursor.getColumnIndex("data1"))!!
                            data.addContactNumber(number)
                        }
                        phoneCursor.close()
                    }
                }
                ViewUtils.log("Contact Picker : $data")
                showAssignPicker(data.toAssignedContact(), true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ViewUtils.showToast(this, getString(R.string.unknown_error_occurred_contact_developers))
        }
    }

    class AssignedOptionListener(
        private val background: AssignContactsBackground,
        private val contact: AssignedContacts,
    ) : AssignedOptionBs.OptionListener {
        override fun onOptionSelected(option: AssignedOptionBs.AssignedOption) {
            when (option) {
                is AssignedOptionBs.AssignedOption.Change -> background.showAssignPicker(contact, isNewAssignment = false)
                is AssignedOptionBs.AssignedOption.Delete -> {
                    val de = MaterialAlertDialogBuilder(background, R.style.MaterialAlertDialog_rounded).apply {
                        setCancelable(false)
                        setMessage(background.getString(R.string.are_you_sure_you_want_to_remove_custom_background_from_this_contact_default_will_be_used_after_this))
                        setPositiveButton(background.getString(R.string.menu_remove), RemoveAssignedContactListener(background, contact))
                        setNegativeButton(background.getString(R.string.lbl_cancel)) { _, _ -> }
                    }
                    de.create().show()
                }
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }

    class ContactPermissionListener(
        private val uri: Uri?,
        private val background: AssignContactsBackground
    ) : PermissionListener {

        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            uri?.let { background.onContactPicked(it) }
        }

        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
            if (response != null && response.isPermanentlyDenied) {
                AudioUtils.openAppSettings(background, false)
            } else {
                ViewUtils.showToast(background, background.getString(R.string.without_permission_you_can_t_set_background))
            }
        }

        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
            token?.continuePermissionRequest()
        }
    }
}
