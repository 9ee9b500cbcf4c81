package com.zenvovo.phoneapp.categories

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.ui.adapter.CategoryImageAdapter
import app.ui.adapter.PexelPhotoAdapter
import app.ui.adapter.VideoCategoryAdapter
import app.ui.sheets.UnsplashGalleryBs
import com.google.common.util.concurrent.Futures
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork
import com.zenvovo.phoneapp.background.DownloadWork
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelVideoPicker
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.background.AddCategoriesVideos
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ReplacementServer
import java.io.File
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()
    private val server = ReplacementServer.start()
    private val dao get() = DhunDb.getDatabase(app).categoriesDao()

    @Before
    fun pointTheAppAtTheServer() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pexels_base_url", server.rootUrl).commit()
    }

    @After
    fun stop() {
        server.stop()
        executor.shutdown()
        forgetAppSingletons(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private val executor = Executors.newSingleThreadExecutor()

    private fun <T : CoroutineWorker> worker(work: Class<T>): T {
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        return work.cast(app.workerFactory.createWorker(app, work.name, params))!!
    }

    private fun category(name: String) = runBlocking(Dispatchers.IO) { dao.getCategoryByName(name) }

    // The backgrounds' tile [position] (the add tile, then the categories), then [choice] on its sheet [sheet]
    private fun <T : Activity> openFromBackgrounds(position: Int, sheet: String, choice: Int, screen: Class<T>): T {
        val backgrounds = Robolectric.buildActivity(Backgrounds::class.java, Intent(app, Backgrounds::class.java)).setup().get()
        val list = backgrounds.binding.catList
        awaitTrue { idle(); (list.adapter?.itemCount ?: 0) > position }
        list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        backgrounds.supportFragmentManager.findFragmentByTag(sheet)!!.requireView().findViewById<android.view.View>(choice).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get().also { idle() }
    }

    // The backgrounds' add tile, then the new category of images or videos (app/callbacks/ClickedItemNavigator)
    private fun <T : Activity> openAddCategories(choice: Int = R.id.addImageCategory, screen: Class<T>): T =
        openFromBackgrounds(0, "add_bs", choice, screen)

    // The category "flower" with downloaded images of [links]: its screen, from the category's "View category"
    private fun openFlowerCategory(vararg links: String): ViewCategories {
        runBlocking(Dispatchers.IO) {
            dao.insertCategory(Categories(category_images = links.joinToString(","), category_name = "flower",
                category_owner = "category_owner_user", category_type = "category_custom"))
        }
        links.forEach { File(CacheDirectories.getCategoryCacheDirectory("flower"), CacheDirectories.buildCacheFileName(it)).apply {
            parentFile!!.mkdirs()
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        } }
        return openFromBackgrounds(1, "category_options", R.id.viewCategory, ViewCategories::class.java)
    }

    @Test
    fun pexelsPhotosChosenInANewCategoryAreSavedInIt() {
        val screen = openAddCategories(screen = AddCategories::class.java)
        screen.findViewById<EditText>(R.id.categoryName).setText("flower")
        screen.findViewById<android.view.View>(R.id.addImageMain).performClick()
        idle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("choose_where") as UnsplashGalleryBs
        sheet.requireView().findViewById<android.view.View>(R.id.unsplash).performClick()
        idle()

        val pickerIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(PexelPhotoPicker::class.java, pickerIntent).setup().get()
        val list = picker.binding.customPhotosList
        awaitTrue { (list.adapter?.itemCount ?: 0) > 0 }
        // Only the server's photos whose title holds the word
        val adapter = list.adapter as PexelPhotoAdapter
        assertEquals(listOf("Photographer 1", "Photographer 2", "Photographer 3"), adapter.photos.map { it.photographer })

        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<android.view.View>(R.id.checkRelative).performClick()
        list.getChildAt(2).findViewById<android.view.View>(R.id.checkRelative).performClick()
        picker.binding.doneSelection.performClick()
        shadowOf(screen).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        screen.findViewById<android.view.View>(R.id.addCategory).performClick()
        awaitTrue { category("flower") != null }
        val saved = category("flower")!!
        assertEquals(listOf(adapter.photos[0].imageForCategory, adapter.photos[2].imageForCategory),
            saved.category_images.split(",").map { it.trim() })
        assertEquals("category_custom", saved.category_type)
    }

    @Test
    fun aSearchWithNoMatchingPhotoShowsTheEmptyState() {
        val screen = openAddCategories(screen = AddCategories::class.java)
        screen.findViewById<EditText>(R.id.categoryName).setText("flower")
        screen.findViewById<android.view.View>(R.id.addImageMain).performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("choose_where") as UnsplashGalleryBs)
            .requireView().findViewById<android.view.View>(R.id.unsplash).performClick()
        val picker = Robolectric.buildActivity(PexelPhotoPicker::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        awaitTrue { idle(); (picker.binding.customPhotosList.adapter?.itemCount ?: 0) > 0 }

        picker.binding.searchInput.setText("zzzz")
        val notFound = arrayListOf<android.view.View>()
        awaitTrue {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
            picker.window.decorView.findViewsWithText(notFound, app.getString(R.string.pexels_photo_not_found), android.view.View.FIND_VIEWS_WITH_TEXT)
            notFound.isNotEmpty()
        }
        assertEquals(0, picker.binding.customPhotosList.adapter!!.itemCount)
    }

    @Test
    fun aPexelsVideoPickedForANewVideoCategoryIsSavedAndDownloaded() {
        val screen = openAddCategories(R.id.addVideoCategory, AddCategoriesVideos::class.java)
        screen.binding.categoryNameInput.setText("forest")
        screen.binding.videosList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).performClick()

        val pickerIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(PexelVideoPicker::class.java, pickerIntent).setup().get()
        val list = picker.binding.customPhotosList
        awaitTrue { (list.adapter?.itemCount ?: 0) > 0 }
        // Only the server's video whose title holds the word ("waterfall forest")
        val video = (list.adapter as VideoCategoryAdapter).videos.single()
        assertEquals("${server.rootUrl}media/video-4.mp4", video.videoForCategory.link)
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(0).findViewById<android.view.View>(R.id.checkRelative).performClick()
        picker.binding.doneSelection.performClick()
        shadowOf(screen).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        screen.binding.saveButton.performClick()
        awaitTrue { category("forest") != null }
        assertEquals("${server.rootUrl}media/video-4.mp4", category("forest")!!.category_images)
        assertEquals(true, category("forest")!!.doesContainsVideo())
        // The queued download puts the server's video into the category's folder
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(DownloadWork::class.java).doWork() })
        val saved = File(CacheDirectories.getCategoryCacheDirectory("forest")).listFiles()!!.single()
        assertEquals(64L, saved.length())
    }

    // Scrolled to its end, the video picker's grid is told of the server's next page of the category's videos
    @Test
    fun theVideoPickersNextPageIsAddedBelowTheFirst() {
        repeat(11) { server.videos += "forest ${it + 1}" }
        val screen = openAddCategories(R.id.addVideoCategory, AddCategoriesVideos::class.java)
        screen.binding.categoryNameInput.setText("forest")
        screen.binding.videosList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.getChildAt(0).performClick()
        val picker = Robolectric.buildActivity(PexelVideoPicker::class.java, shadowOf(screen).nextStartedActivityForResult.intent).setup().get()
        val list = picker.binding.customPhotosList
        awaitTrue { (list.adapter?.itemCount ?: 0) == 10 }
        val inserted = mutableListOf<Pair<Int, Int>>()
        list.adapter!!.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        list.measure(0, 0); list.layout(0, 0, 1080, 1000)
        list.scrollBy(0, 100_000)
        awaitTrue { inserted.isNotEmpty() }
        assertEquals(listOf(10 to 2), inserted)
        assertEquals(12, (list.adapter as VideoCategoryAdapter).videos.size)
    }

    @Test
    fun aPexelsPhotoAddedInACategorysScreenIsSavedAndDownloadedIntoIt() {
        val old = "${server.rootUrl}media/old.png"
        val screen = openFlowerCategory(old)
        screen.binding.addImages.performClick()
        idle()
        (screen.supportFragmentManager.findFragmentByTag("choose_where") as UnsplashGalleryBs).requireView()
            .findViewById<android.view.View>(R.id.unsplash).performClick()
        val pickerIntent = shadowOf(screen).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(PexelPhotoPicker::class.java, pickerIntent).setup().get()
        val list = picker.binding.customPhotosList
        awaitTrue { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        list.getChildAt(1).findViewById<android.view.View>(R.id.checkRelative).performClick()
        picker.binding.doneSelection.performClick()
        shadowOf(screen).receiveResult(pickerIntent, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        val photo = (list.adapter as PexelPhotoAdapter).photos[1].imageForCategory
        awaitTrue { idle(); category("flower")!!.imageList.size == 2 }
        assertEquals(listOf(old, photo), category("flower")!!.imageList)
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(DownloadWork::class.java).doWork() })
        assertTrue(File(CacheDirectories.getCategoryCacheDirectory("flower"), CacheDirectories.buildCacheFileName(photo)).exists())
    }

    @Test
    fun imagesChosenInACategorysScreenAreDeletedFromIt() {
        val (first, second) = listOf("${server.rootUrl}media/a.png", "${server.rootUrl}media/b.png")
        val screen = openFlowerCategory(first, second)
        val images = screen.binding.imageList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        val adapter = images.adapter as CategoryImageAdapter
        val firstFile = File(CacheDirectories.getCategoryCacheDirectory("flower"), CacheDirectories.buildCacheFileName(first))
        val position = adapter.paths.indexOf(firstFile.absolutePath)
        images.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.view.View>(R.id.imageview).performLongClick()
        shadowOf(screen).clickMenuItem(R.id.deleteSelected)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitTrue { idle(); category("flower")!!.category_images == second }
        assertFalse(firstFile.exists())
        assertEquals(listOf(File(firstFile.parentFile, CacheDirectories.buildCacheFileName(second)).absolutePath), adapter.paths)
    }

    @Test
    fun theDailyRefreshPutsNewPexelsPhotosInTheCallScreensRandomCategory() {
        runBlocking(Dispatchers.IO) {
            dao.insertCategory(Categories(category_images = "${server.rootUrl}media/old.png", category_name = "sea",
                category_owner = "category_owner_user", category_type = "category_random"))
        }
        CallScreenHelper.saveCallConfig(CallScreenConfig().apply { setTypeCategory("sea"); setRingingSystem() }, notify = false, forceWipe = false)

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker(DailyRefreshCustomCategoryImageWork::class.java).doWork() })
        // The server's two sea photos ("blue sea", "sea beach") replace the old one
        assertEquals(setOf("${server.rootUrl}media/photo-4-portrait.png", "${server.rootUrl}media/photo-5-portrait.png"),
            category("sea")!!.category_images.split(",").map { it.trim() }.toSet())
    }
}
