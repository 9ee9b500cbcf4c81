/*
 * Shows a preview of the incoming-call screen inside a fragment and links its tiles to the screens
 * that edit each part. onViewCreated binds the views and wires the tiles. onResume then rebuilds
 * the caller card from the saved layout, picks the background from the stored call config and
 * swaps in the answer-style fragment. Each of showImage, showVideo and showAudio releases the
 * current player before drawing, so the fragment holds at most one ExoPlayer at a time; onStop
 * releases it again. The call-action overrides are empty.
 */
package com.zenvovo.phoneapp.ui.fragments

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import actions.ActionToggleListener
import app.ui.listeners.CustomizeTileClickListener
import app.ui.listeners.ResultListener
import com.zenvovo.phoneapp.ui.activities.morecustomization.CallButtonsOption
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.zenvovo.phoneapp.ui.activities.galveRia.GalveRiaNew
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage
import com.zenvovo.phoneapp.ui.activities.layout.LayoutActivity
import java.io.File
import app.listeners.ReminderListener
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import app.ui.callbacks.ContactsHelper
import utils.getPrefs
import utils.setVisible
import java.util.Timer
import javax.inject.Inject
import app.ui.binding.VideoPlayerBinding
import app.galveria.listeners.AnswerStyleFragments
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.cache.CacheDirectories
import utils.ViewUtils
import app.backup2.VideoPlayerFactory
import app.cache.CallScreenHelper

class CustomizeCallScreen : CustomizeCallScreenBase(), ReminderListener {

    /**
     * Assigned in onViewCreated; any method that touches views before then throws on this
     * lateinit.
     */
    private lateinit var binding: VideoPlayerBinding

    /**
     * Registered while the fragment is constructed, because result launchers must exist before the
     * fragment reaches STARTED; ResultListener gets the returned results.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultListener(this)
        )

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var settings: JoltPreference

    private var player: ExoPlayer? = null

    private var timer: Timer? = null

    private var mediaPrepared = false

    /**
     * Stops and frees the player and clears the reference; any exception is printed rather than
     * rethrown.
     */
    fun releasePlayer() {
        try {
            player?.apply {
                stop()
                release()
            }
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides the video end card and audio sidebar, then shows the image centre-cropped with a
     * cross-fade.
     */
    fun showImage(path: String) {
        cancelTimer()
        releasePlayer()
        binding.sideBar.visibility = View.GONE
        binding.endCardLayout.visibility = View.GONE
        binding.posterImage.visibility = View.VISIBLE


        Glide.with(this)
            .load(path)
            .apply(
                RequestOptions()
                    .centerCrop()
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.posterImage)
    }

    /**
     * Skips all work once the fragment is detached, because requireContext would throw.
     */
    fun showVideo(path: String) {
        if (activity == null) {
            return
        }
        releasePlayer()
        binding.posterImage.visibility = View.GONE
        binding.sideBar.visibility = View.GONE
        binding.endCardLayout.visibility = View.VISIBLE
        cancelTimer()

        // The factory builds and configures the player for this path; attaching it to playerView
        // makes the frames visible.
        player = VideoPlayerFactory.create(
            requireContext(),
            path,
            null,
            500
        )
        binding.playerView.player = player

    }

    override fun onResume() {
        super.onResume()
        // The caller card is inflated without a parent and placed in progressRow, so each resume
        // replaces the previous card instead of stacking another one.
        layoutInflater.inflate(LayoutActivity.layoutRes(settings.getCallLayout()), null, false).also { answerView ->
            answerView.findViewById<LinearLayout>(R.id.simInfo)
                ?.setVisible(settings.isSimInfoEnabled())

            answerView.findViewById<TextView>(R.id.work_info)
                ?.setVisible(settings.inner.getBoolean("SHOW_WORK_INFO", true))

            with(binding.progressRow) {
                removeAllViews()
                addView(answerView)
            }
            answerView.findViewById<ImageView>(R.id.photoSmall)?.apply {
                background = null

                // An empty number and the preview caller name stand in for a real contact's
                // avatar.
                contactsHelper.loadAvatar("", this, getString(R.string.preview_caller_name))
            }
        }

        cancelTimer()
        // With backgrounds disabled, none of the media branches run and the previous poster or
        // player is left as it was.
        if (settings.isBackgroundEnabled()) {
            val config = CallScreenHelper.loadCallConfig()
            // Category backgrounds read the disk, so they load in a coroutine; a mediaType other
            // than the three listed shows nothing.
            if (config.type == "CB_CATEGORY") {
                val categoryName = config.categoryName
                lifecycleScope.launch {
                    loadCategory(categoryName)
                }
            } else {
                when (config.mediaType) {
                    "MEDIA_IMAGE" -> showImage(config.mediaPath)
                    "MEDIA_AUDIO" -> showAudio(config.mediaPath)
                    "MEDIA_VIDEO" -> showVideo(config.mediaPath)
                }
            }
        }
        // Checked again because the coroutine above does not block, and the transaction needs an
        // attached host.
        if (activity == null) {
            return
        }
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                binding.playerFrame.id,
                AnswerStyleFragments.fromStyle(
                    AppClass.instance?.let {
                        // Falls back to AS_MATERIAL_3 when the app instance is null or the key is
                        // unset.
                        it.getPrefs().getString("ans_style", "AS_MATERIAL_3")
                    } ?: "AS_MATERIAL_3"
                ),
                "answer_style"
            )
            // Failures of the transaction, such as committing after state is saved, are swallowed,
            // so the answer-style preview may simply be missing.
            transaction.commit()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Audio has no picture, so the sidebar with a music placeholder thumbnail is shown instead of
     * the poster or end card.
     */
    fun showAudio(path: String): Unit {
        if (activity == null) {
            return
        }
        releasePlayer()
        player = ExoPlayer.Builder(requireContext()).build()
        binding.endCardLayout.visibility = View.GONE
        binding.posterImage.visibility = View.GONE
        binding.sideBar.visibility = View.VISIBLE
        cancelTimer()


        Glide.with(this)
            .load(R.drawable.music_placeholder)
            .into(binding.thumbnailImage)
        player?.apply {
            // A single item with REPEAT_MODE_ONE loops the track; playWhenReady starts it as soon
            // as prepare finishes.
            val audioItem = ImmutableList.of(MediaItem.fromUri(Uri.parse(path)))
            setMediaItems(audioItem)
            repeatMode = Player.REPEAT_MODE_ONE
            playWhenReady = true
            seekTo(0L)
            prepare()
        }

    }

    fun cancelTimer() {
        (timer)?.cancel()
        timer = null
    }

    override fun declineCall() {

    }

    override fun answerCall() {

    }

    override fun replyWithMessage() {

    }

    /**
     * Always false here, so callers treat the preview as having no live call.
     */
    fun isCallActive(): Boolean {
        return false
    }

    override fun silenceCall() {

    }

    override fun closeScreen() {

    }

    override fun remindMe(view: View) {

    }

    /**
     * Stopping and releasing here keeps audio or video from playing while the fragment is off
     * screen; onResume builds the background again.
     */
    override fun onStop() {
        super.onStop()
        cancelTimer()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoPlayerBinding.bind(view)



        // The overlay colour is passed as a drawable so Glide handles it like the image
        // backgrounds.
        Glide.with(this)
            .load(ColorDrawable(requireContext().getColor(R.color.call_screen_overlay)))
            .centerCrop()
            .into(binding.callScreenOverlay)
        binding.chooseLayout.applyDefaultStyle()
        binding.answeringLayout.applyDefaultStyle()
        binding.callButtons.applyDefaultStyle()
        binding.ringtoneLayout.applyDefaultStyle()
        binding.backgroundLayout.applyDefaultStyle()

        // The tiles: answering style, caller-card layout, call buttons, ringtone and backgrounds
        binding.overlayLayout.setOnClickListener(CustomizeTileClickListener(this, CallButtonsOption::class.java))

        // Unlike the other tiles, this one toggles an action instead of opening a screen.
        binding.controlsLayout
            .setOnClickListener(ActionToggleListener(this, 0))

        binding.bufferLayout.setOnClickListener(CustomizeTileClickListener(this, Backgrounds::class.java))


        binding.loadingLayout
            .setOnClickListener(CustomizeTileClickListener(this, GalveRiaNew::class.java))


        binding.errorLayout
            .setOnClickListener(CustomizeTileClickListener(this, LayoutActivity::class.java))


        // When the host is the dedicated customize page, the bottom row is given five weight
        // units, three tiles are made visible and the top bar is hidden.
        if (activity is CustomizeCallScreenPage) {
            binding.bottomRow.weightSum = 5F
            binding.errorLayout.applyPageStyle()
            binding.loadingLayout.applyPageStyle()
            binding.bufferLayout.applyPageStyle()
            binding.topBar.applyAppSetupStyle()
        }

    }

    // The shown category's first downloaded image or video (the call screen picks among them)
    suspend fun loadCategory(categoryName: String) {
        // listFiles returns null if the directory is missing, so the function returns without
        // changing the background. Example: a.jpg and b.mp4 give a.jpg, which is then shown as an
        // image.
        val media = withContext(Dispatchers.IO) {
            File(CacheDirectories.getCategoryCacheDirectory(categoryName)).listFiles()?.filter { it.isFile }?.minByOrNull { it.name }
        } ?: return
        // Resumes on the caller's dispatcher; from lifecycleScope that is the main thread, which
        // view updates require.
        if (ViewUtils.isVideoPath(media.path)) showVideo(media.path) else showImage(media.path)
    }

    /**
     * Gives each tile the shared tile background.
     */
    private fun View.applyDefaultStyle() = setBackgroundResource(R.drawable.customize_tile)

    private fun View.applyPageStyle() = setVisible(true)

    private fun View.applyAppSetupStyle() = setVisible(false)
}
