/*
 * Lets the user give phone contacts their own call background and previews that background behind
 * a call-screen layout. The add button opens the system contact picker. The result passes a
 * READ_CONTACTS check through Dexter, onContactPicked reads the contact's name, photo, id and
 * numbers, and showAssignPicker then opens the assignment sheet. Assigned contacts are observed
 * from the view model's repository and shown in a two-column grid. A one-shot Timer repeatedly
 * calls showNextContact, which picks either the contact's own background or the saved call config
 * and passes it to applyBackground. onStop cancels the timer and releases the video player.
 */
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
import app.util.EdgeToEdge
import databinding.AssignContactsBinding
import app.galveria.listeners.AnswerStyleFragments
import app.callbacks.ActivityActionRunnable
import app.callbacks.AssignContactsBackgroundBase
import app.callbacks.CatImageScanner
import app.callbacks.ContactsAdapterFactory
import screens.ContactsUpdateCallback
import screens.PickerDoneCallback
import screens.RemoveAssignedContactListener
import app.cache.CallScreenHelper.CallConfigManager
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import app.backup2.VideoPlayerFactory
import app.helpers.openAppDetailsSettings
import com.karumi.dexter.Dexter
import javax.inject.Inject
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

    val categoryViewModel: CategoryViewModel by viewModels()

    /**
     * Index into adapter.currentList of the contact to preview next; showNextContact resets it to
     * INITIAL_INDEX once it passes the last index, so a shrinking list never indexes out of range.
     */
    private var currentIndex = INITIAL_INDEX
    /**
     * Inflated call layout; stays null until onCreate, and showNextContact returns early while it
     * is null.
     */
    private var contactView: View? = null
    /**
     * At most one player is kept; releasePlayer runs before showImage or showVideo change the
     * background.
     */
    private var player: ExoPlayer? = null
    /**
     * Each scheduleNext replaces this with a fresh one-shot Timer, because a cancelled Timer
     * cannot schedule again.
     */
    private var timer: Timer? = null
    @Inject
    lateinit var contactsHelper: ContactsHelper

    /**
     * Inflated on first access; NONE skips locking, so it must only be read on the main thread.
     */
    val binding: AssignContactsBinding by lazy(LazyThreadSafetyMode.NONE) { AssignContactsBinding.inflate(layoutInflater) }
    /**
     * The factory result is cast, so any other adapter type would throw on first access.
     */
    val adapter: AssignedContactsAdapter by lazy(LazyThreadSafetyMode.NONE) { ContactsAdapterFactory(this).invoke() as AssignedContactsAdapter }

    /**
     * Registered as a field initializer so registration happens before the activity starts. The
     * uri is null when the user backs out of the picker.
     */
    val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        Dexter.withContext(this).withPermission(android.Manifest.permission.READ_CONTACTS).withListener(ContactPermissionListener(uri, this)).onSameThread().check()
    }

    /**
     * The ReminderListener callbacks are all no-ops in this preview screen.
     */
    override fun remindMe(view: View) {}
    override fun answerCall() {}
    override fun declineCall() {}
    override fun silenceCall() {}
    override fun replyWithMessage() {}
    override fun closeScreen() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        EdgeToEdge.applyEdgeToEdge(binding.root, true)

        // The layout resource comes from the saved call layout setting; it is inflated without a
        // parent and attached to contactContainer below.
        val layout = layoutInflater.inflate(LayoutActivity.layoutRes(settings.getCallLayout()), null, false)
        contactView = layout
        // findViewById is nullable here, so layouts without simInfo or work_info are skipped;
        // SHOW_WORK_INFO defaults to shown.
        layout.findViewById<LinearLayout?>(R.id.simInfo)?.let { ViewUtils.beVisibleIf(it, settings.isSimInfoEnabled()) }
        layout.findViewById<TextView?>(R.id.work_info)?.let { ViewUtils.beVisibleIf(it, settings.inner.getBoolean("SHOW_WORK_INFO", true)) }

        // Clearing first keeps exactly one call layout in the container.
        binding.contactContainer.removeAllViews()
        binding.contactContainer.addView(contactView)
        showAnswerStyle()

        binding.emptyState.apply {
            ViewUtils.hide(actionButton)
            titleText.setText(getString(R.string.no_background_assigned))
            messageText.setText(getString(R.string.you_can_assign_different_background_to_different_contacts))
        }
        setupToolbar(binding.toolbarLayout.toolbar, getString(R.string.assign_to_contacts))

        binding.assignedList.apply {
            layoutManager = GridLayoutManager(this@AssignContactsBackground, 2)
            adapter = this@AssignContactsBackground.adapter
        }

        binding.addButton.setOnClickListener { contactPickerLauncher.launch(null) }

        // The observer is bound to this activity's lifecycle; ContactsUpdateCallback receives
        // every new list of assigned contacts.
        categoryViewModel.assignedContactsRepo.getAllAssignedContacts().observe(this, ContactsUpdateCallback(this))
    }

    override fun onStart() {
        super.onStart()
        // With immediate false, the first contact appears only after the two-second delay.
        scheduleNext(immediate = false)
        showAnswerStyle()
    }

    override fun onStop() {
        super.onStop()
        // Nulling the field lets the next onStart build a new Timer instead of reusing the
        // cancelled one.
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

    /**
     * Needs at least one phone number; otherwise it shows a toast and opens no sheet.
     * onContactPicked passes true, and the Change option passes false.
     */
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
        // The callback is set on the fragment instance rather than in the argument bundle.
        picker.onDone = doneCallback
        picker.show(supportFragmentManager, "set_something")
    }

    /**
     * Releases any playing video, swaps the video container for the image view, and lets Glide
     * center-crop the path with a black placeholder and a cross-fade.
     */
    fun showImage(path: String?) {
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

    fun showVideo(path: String?) {
        try {
            releasePlayer()
            binding.backgroundImage.setVisibility(View.GONE)
            binding.videoContainer.setVisibility(View.VISIBLE)
            // A null path becomes an empty string; the remaining arguments are passed to the
            // factory unchanged.
            player = VideoPlayerFactory.create(this, path.orEmpty(), null, 500)
            binding.playerView.setPlayer(player)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure<Unit>(e)
        }
    }

    /**
     * Reads "ans_style" from the app preferences, falls back to AS_MATERIAL_3 when the app
     * instance or the stored value is null, and replaces the fragment tagged answer_style. Any
     * exception is swallowed, for example a commit after state has been saved.
     */
    private fun showAnswerStyle() {
        try {
            supportFragmentManager.beginTransaction().apply {
                val containerId = binding.answerStyleContainer.getId()
                var style = "AS_MATERIAL_3"
                val app = AppClass.instance
                if (app != null) {
                    val savedStyle = ViewUtils.getPreferences(app).getString("ans_style", "AS_MATERIAL_3")
                    if (savedStyle != null) style = savedStyle
                }
                replace(containerId, AnswerStyleFragments.fromStyle(style), "answer_style")
                commit()
            }
        } catch (_: Exception) {
        }
    }

    // Cycles the preview through the assigned contacts every two seconds.
    fun scheduleNext(immediate: Boolean) {
        // When immediate, showNextContact runs first and schedules its own timer. The lines below
        // cancel that timer and replace it, so only one pending task remains.
        if (immediate) showNextContact()
        timer?.cancel()
        timer = null
        // Timer tasks run on a background thread, so the work is posted to the UI thread.
        timer = Timer().apply {
            schedule(timerTask {
                this@AssignContactsBackground.runOnUiThread(ActivityActionRunnable(this@AssignContactsBackground, 0))
            }, 2_000L)
        }
    }

    fun showNextContact() {
        val layout = contactView ?: return
        // With a list of three and currentIndex 3, the index wraps to 0 and the first contact is
        // shown. An empty list yields null, which leads to a dummy name and number, an empty photo
        // URL and the default background.
        val currentAssignedContact = adapter.currentList.takeIf { it.isNotEmpty() }?.let { list ->
            if (currentIndex > list.lastIndex) currentIndex = INITIAL_INDEX
            list[currentIndex]
        }

        val name = currentAssignedContact?.contact_name ?: getString(R.string.dummy_name_2)
        // Only the first stored number is shown.
        val numberStr = currentAssignedContact?.contactNumbers()?.let { numbers ->
            numbers.firstOrNull()
        } ?: "0123 456 789"
        val imgUrl = currentAssignedContact?.contact_id?.let { id -> ViewUtils.contactPhotoUri(id) } ?: ""

        val imgView = layout.findViewById<ImageView?>(R.id.photoSmall)
        layout.findViewById<TextView?>(R.id.name)?.setText(name)
        layout.findViewById<TextView?>(R.id.phoneNumber)?.setText(numberStr)
        imgView?.setBackground(null)
        imgView?.let { iv -> contactsHelper.loadAvatar(imgUrl, iv, name) }

        // A missing contact and a contact with an empty type both fall back to the globally saved
        // call config.
        if (currentAssignedContact == null) {
            val config = CallConfigManager.loadCallConfig()
            applyBackground(config.type, config.categoryName, config.mediaType, config.mediaPath)
        } else if (currentAssignedContact.type.isEmpty()) {
            val config = CallConfigManager.loadCallConfig()
            applyBackground(config.type, config.categoryName, config.mediaType, config.mediaPath)
        } else {
            applyBackground(currentAssignedContact.type, currentAssignedContact.categoryName, currentAssignedContact.mediaType, currentAssignedContact.mediaPath)
        }

        // Incremented after display, so with two contacts the indices go 0, 1, then 2, which wraps
        // to 0 on the next call.
        currentIndex++
        scheduleNext(immediate = false)
    }

    /**
     * CB_CATEGORY takes precedence over mediaType, and the category scan runs in lifecycleScope,
     * so it stops when the activity is destroyed. Any other combination leaves the current
     * background unchanged.
     */
    fun applyBackground(type: String?, category: String?, mediaType: String?, mediaPath: String?) {
        if (type == "CB_CATEGORY") {
            lifecycleScope.launch { CatImageScanner(category.orEmpty(), this@AssignContactsBackground).scan() }
        } else if (mediaType == "MEDIA_IMAGE") {
            showImage(mediaPath)
        } else if (mediaType == "MEDIA_VIDEO") {
            showVideo(mediaPath)
        }
    }

    fun onContactPicked(uri: Uri) {
        try {
            ViewUtils.logEvent(AnalyticsEvent("ASSIGNED_CONTACT_PICKED", 1))
            val data = ContactPickerData()
            // A null projection returns all columns. The names used below are the contacts
            // provider's display_name, photo_uri, _id and has_phone_number.
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val displayName = cursor.getString(cursor.getColumnIndex("display_name"))
                    val photoUri = cursor.getString(cursor.getColumnIndex("photo_uri"))
                    val contactId = cursor.getString(cursor.getColumnIndex("_id"))
                    // Null fields fall back to an empty id, "#" as the name and an empty image.
                    data.contact_id = contactId ?: ""
                    data.contact_name = displayName ?: "#"
                    data.contact_image = photoUri ?: ""
                    val hasPhoneNumber: String = cursor.getString(cursor.getColumnIndex("has_phone_number"))
                    // Numbers are fetched only when has_phone_number is positive, by querying the
                    // Phone table for rows whose contact_id matches; data1 holds the number.
                    if (hasPhoneNumber.toInt() > 0) {
                        val phoneCursor = contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "contact_id = ?",
                            arrayOf(contactId ?: "null"),
                            null
                        )
                        // Each phone row adds one number, so a contact with home and mobile
                        // numbers contributes both.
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

    /**
     * Handles the options sheet for one assigned contact. Change reopens the picker as an edit,
     * and Delete asks for confirmation in a non-cancelable dialog whose remove button hands off to
     * RemoveAssignedContactListener.
     */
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
                        setMessage(context.getString(R.string.are_you_sure_you_want_to_remove_custom_background_from_this_contact_default_will_be_used_after_this))
                        setPositiveButton(context.getString(R.string.menu_remove), RemoveAssignedContactListener(this@AssignedOptionListener.background, contact))
                        // Cancel only dismisses the dialog.
                        setNegativeButton(context.getString(R.string.lbl_cancel)) { _, _ -> }
                    }
                    de.create().show()
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Bridges the Dexter result back to the activity. On grant the contact is read only when a uri
     * exists, a permanent denial opens the app's settings page, and any other denial shows a
     * toast.
     */
    class ContactPermissionListener(
        private val uri: Uri?,
        private val background: AssignContactsBackground
    ) : PermissionListener {

        override fun onPermissionGranted(response: PermissionGrantedResponse?) {
            uri?.let { background.onContactPicked(it) }
        }

        override fun onPermissionDenied(response: PermissionDeniedResponse?) {
            if (response != null && response.isPermanentlyDenied) {
                openAppDetailsSettings(background, false)
            } else {
                ViewUtils.showToast(background, background.getString(R.string.without_permission_you_can_t_set_background))
            }
        }

        /**
         * No rationale is shown; the request simply continues.
         */
        override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
            token?.continuePermissionRequest()
        }
    }
}
