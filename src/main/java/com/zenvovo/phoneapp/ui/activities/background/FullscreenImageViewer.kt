/*
 * Shows a fullscreen viewer for image paths passed in the launching intent, along with a category
 * name, a start index and a center-crop flag. onCreate reads those extras and closes the screen
 * with a toast if the list is empty. Otherwise it draws the content behind transparent system bars
 * and leaves insets to a FullscreenInsetsListener. Playback state lives in the shared PlayerCache.
 * Every cached player is paused on pause and released on destroy, and on resume the last player
 * restarts only when wasPaused is set.
 */
package com.zenvovo.phoneapp.ui.activities.background

import app.ui.adapter.FullscreenImageAdapter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.backup2.CategoryPhotoCache
import app.backup2.PexelsPhotoCache
import app.backup2.PexelsVideoCache
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.databinding.ActivityFullscreenImageViewerBinding
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.RequestManager
import results.ImagePickerResultCallback
import screens.BaseFullscreenActivity
import app.callbacks.FullscreenInsetsListener
import app.helpers.PlayerCache
import utils.ViewUtils
import app.viewmodel.CategoryViewModel

@AndroidEntryPoint
class FullscreenImageViewer : BaseFullscreenActivity() {
    lateinit var binding: ActivityFullscreenImageViewerBinding
    private val viewModel by viewModels<CategoryViewModel>()
    var imageAdapter: FullscreenImageAdapter? = null
    lateinit var imageLoader: RequestManager
    lateinit var categoryPhotoCache: CategoryPhotoCache
    lateinit var pexelsPhotoCache: PexelsPhotoCache
    lateinit var pexelsVideoCache: PexelsVideoCache
    lateinit var playerManager: PlayerCache
    var wasPaused: Boolean = false

    var imagePaths: ArrayList<String> = ArrayList()
    var startPosition: Int = 0
    var centerCrop: Boolean = true
    val selectedImages: ArrayList<String> = ArrayList()
    var pendingPath: String = ""
    var categoryName: String = ""
    /**
     * Registration happens in a field initializer, before the activity starts, as the Activity
     * Result API requires. The PickContact contract hands the callback the chosen contact's Uri,
     * or null when the user backs out.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickContact(), ImagePickerResultCallback(this@FullscreenImageViewer))

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityFullscreenImageViewerBinding.inflate(layoutInflater)

        // Lets the layout draw under the status and navigation bars; the insets listener installed
        // at the end of onCreate is what keeps content clear of them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        intent?.extras?.let {
            categoryName = it.getString("CAT_NAME") ?: ""
            imagePaths = it.getStringArrayList("images") as ArrayList<String>
            startPosition = it.getInt("start_position")
            // With no extras at all the field keeps its default of true, but extras that lack this
            // key yield false, so a caller that wants cropping must pass true explicitly.
            centerCrop = it.getBoolean("should_center_crop", false)
        }

        // An empty list leaves nothing to show, so the screen closes at once and skips all of the
        // window setup below.
        if (imagePaths.size <= 0) {
            finish()
            ViewUtils.showToast(this, getString(R.string.pass_images))
            return
        }

        binding.root.let { view ->
            try {
                //  status bar color and light icon setup
                window.statusBarColor = getColor(R.color.colorTransAlbum)
                window.navigationBarColor = getColor(android.R.color.transparent)
                WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = false
                WindowInsetsControllerCompat(window, view).isAppearanceLightNavigationBars = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FullscreenInsetsListener(this));

    }

    override fun onDestroy() {
        // Players are released here, before the activity goes away; onPause only pauses them.
        PlayerCache.players.forEach { (_, exo) -> exo.release() }
        super.onDestroy()
    }


    override fun onPause() {
        super.onPause()
        PlayerCache.pauseAll()
    }

    override fun onResume() {
        super.onResume()
        // Only the most recently used player is restarted, and only when wasPaused is true.
        if (wasPaused) PlayerCache.lastPlayer?.second?.playWhenReady = true
    }

    companion object{
        const val DEFAULT_FLAG = 0x0

    }
}
