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
import androidx.media3.exoplayer.d_2
import bp.ActionToggleListener
import bp.BufferClickListener
import bp.CustomTimeClickListener
import bp.NumberChooserListener
import bp.OpenStatusEditorListener
import bp.RepeatEndClickListener
import bp.RepeatStartClickListener
import bp.ResultListener
import bp.loadCategory
import app.listeners.ReminderListener
import com.bumptech.glide.Glide
import com.google.common.collect.ImmutableList
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.activities.AppSetup
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage
import com.zenvovo.phoneapp.utils.jolthelpers.JoltPreference
import e2.y_2
import app.ui.callbacks.ContactsHelper
import e8.GlideOptions
import fp.applyAppSetupStyle
import fp.applyDefaultStyle
import fp.applyPageStyle
import fp.setVisibleIf
import fp.sharedPrefs
import java.util.Timer
import javax.inject.Inject
import app.util.getDummyNameInitial
import app.ui.binding.VideoPlayerBinding
import app.galveria.listeners.AnswerStyleFragments
import kotlinx.coroutines.launch
import app.backup2.VideoPlayerFactory
import oe.AnswerStyleImages
import app.cache.CallScreenHelper
import x7.f_2

class CustomizeCallScreen : NumberChooserListener(0), ReminderListener {

    private lateinit var binding: VideoPlayerBinding

    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultListener(this)
        )

    @Inject
    lateinit var contactsHelper: ContactsHelper

    @Inject
    lateinit var settings: JoltPreference

    private var player: d_2? = null

    private var timer: Timer? = null

    private var mediaPrepared = false

    fun releasePlayer() {
        try {
            player?.apply {
                G0()
                release()
            }
            player = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showImage(path: String) {
        cancelTimer()
        releasePlayer()
        binding.sideBar.visibility = View.GONE
        binding.endCardLayout.visibility = View.GONE
        binding.posterImage.visibility = View.VISIBLE


        Glide.with(this)
            .load(path)
            .apply(
                GlideOptions()
                    .c()
                    .r(R.color.black)
            )
            .transition(f_2.b())
            .into(binding.posterImage)
    }

    fun showVideo(path: String) {
        if (activity == null) {
            return
        }
        releasePlayer()
        binding.posterImage.visibility = View.GONE
        binding.sideBar.visibility = View.GONE
        binding.endCardLayout.visibility = View.VISIBLE
        cancelTimer()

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
        AnswerStyleImages.inflate(layoutInflater, settings.answerStyleName()).also { answerView ->
            answerView.findViewById<LinearLayout>(R.id.simInfo)
                ?.setVisibleIf(settings.simInfoVisible())

            answerView.findViewById<TextView>(R.id.work_info)
                ?.setVisibleIf(settings.workInfoVisible())

            with(binding.progressRow) {
                removeAllViews()
                addView(answerView)
            }
            answerView.findViewById<ImageView>(R.id.photoSmall)?.apply {
                background = null

                contactsHelper.loadAvatar("", this, getDummyNameInitial(requireContext()))
            }
        }

        cancelTimer()
        if (settings.isCustomCallScreen()) {
            val config = CallScreenHelper.callConfig.current()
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
        if (activity == null) {
            return
        }
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(
                binding.playerFrame.id,
                AnswerStyleFragments.newInstance(
                    AppClass.getInstance()?.let {
                        it.sharedPrefs().getString("ans_style", "AS_MATERIAL_3")
                    } ?: "AS_MATERIAL_3"
                ),
                "answer_style"
            )
            transaction.commit()
        } catch (ignored: Exception) {
        }
    }

    fun showAudio(path: String): Unit {
        if (activity == null) {
            return
        }
        releasePlayer()
        binding.endCardLayout.visibility = View.GONE
        binding.posterImage.visibility = View.GONE
        binding.sideBar.visibility = View.VISIBLE
        cancelTimer()


        Glide.with(this)
            .load(R.drawable.music_placeholder)
            .into(binding.thumbnailImage)
        player?.apply {
            val audioItem = ImmutableList.of(y_2.b(Uri.parse(path)))
            this.V(audioItem)
            U(1)
            s(true)
            O(0L)
            e()
        }

    }

    fun cancelTimer() {
        (timer)?.cancel()
        timer = null
    }

    override fun onDecline() {

    }

    override fun onAccept() {

    }

    override fun onMessage() {

    }

    override fun isCallActive(): Boolean {
        return false
    }

    override fun onSwipeStarted() {

    }

    override fun onSwipeCancelled() {

    }

    override fun remindMe(view: View) {

    }

    override fun onStop() {
        super.onStop()
        cancelTimer()
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoPlayerBinding.bind(view)



        Glide.with(this)
            .load(ColorDrawable(requireContext().getColor(settings.backgroundColorRes())))
            .c()
            .into(binding.callScreenOverlay)
        binding.chooseLayout.applyDefaultStyle()
        binding.answeringLayout.applyDefaultStyle()
        binding.callButtons.applyDefaultStyle()
        binding.ringtoneLayout.applyDefaultStyle()
        binding.backgroundLayout.applyDefaultStyle()

        binding.overlayLayout.setOnClickListener(CustomTimeClickListener(this, 0))

        binding.controlsLayout
            .setOnClickListener(ActionToggleListener(this, 0))

        binding.bufferLayout.setOnClickListener(BufferClickListener(this, 0))


        binding.loadingLayout
            .setOnClickListener(RepeatStartClickListener(this, 0))


        binding.errorLayout
            .setOnClickListener(RepeatEndClickListener(this, 0))


        binding.topBar.setOnClickListener(OpenStatusEditorListener(this, 0))
        if (activity is AppSetup) {
            binding.bottomRow.weightSum = 3F
            binding.errorLayout.applyAppSetupStyle()
            binding.loadingLayout.applyAppSetupStyle()
            binding.bufferLayout.applyAppSetupStyle()
            binding.topBar.applyPageStyle()
        } else if (activity is CustomizeCallScreenPage) {
            binding.bottomRow.weightSum = 5F
            binding.errorLayout.applyPageStyle()
            binding.loadingLayout.applyPageStyle()
            binding.bufferLayout.applyPageStyle()
            binding.topBar.applyAppSetupStyle()
        }

    }
}
