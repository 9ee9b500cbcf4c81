package com.zenvovo.phoneapp.categories

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.EditText
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.cache.CallScreenHelper
import app.ui.adapter.PexelPhotoAdapter
import app.ui.sheets.UnsplashGalleryBs
import com.google.common.util.concurrent.Futures
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.background.DailyRefreshCustomCategoryImageWork
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.modules.pexels.ui.activities.PexelPhotoPicker
import com.zenvovo.phoneapp.ui.activities.background.AddCategories
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ReplacementServer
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
        forgetAppSingletons(app)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun category(name: String) = runBlocking(Dispatchers.IO) { dao.getCategoryByName(name) }

    // The backgrounds' add tile, then the new category of images (app/callbacks/ClickedItemNavigator)
    private fun openAddCategories(): AddCategories {
        val backgrounds = Robolectric.buildActivity(Backgrounds::class.java, Intent(app, Backgrounds::class.java)).setup().get()
        val list = backgrounds.binding.catList
        awaitTrue { idle(); (list.adapter?.itemCount ?: 0) > 0 }
        list.apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        backgrounds.supportFragmentManager.findFragmentByTag("add_bs")!!.requireView().findViewById<android.view.View>(R.id.addImageCategory).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AddCategories::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(AddCategories::class.java, intent).setup().get()
    }

    @Test
    fun pexelsPhotosChosenInANewCategoryAreSavedInIt() {
        val screen = openAddCategories()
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
    fun theDailyRefreshPutsNewPexelsPhotosInTheCallScreensRandomCategory() {
        runBlocking(Dispatchers.IO) {
            dao.insertCategory(Categories(category_images = "${server.rootUrl}media/old.png", category_name = "sea",
                category_owner = "category_owner_user", category_type = "category_random"))
        }
        CallScreenHelper.saveCallConfig(CallScreenConfig().apply { setTypeCategory("sea"); setRingingSystem() }, notify = false, forceWipe = false)

        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), app.workerFactory,
            { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() })
        val worker = app.workerFactory.createWorker(app, DailyRefreshCustomCategoryImageWork::class.java.name, params)
            as DailyRefreshCustomCategoryImageWork
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        // The server's two sea photos ("blue sea", "sea beach") replace the old one
        assertEquals(setOf("${server.rootUrl}media/photo-4-portrait.png", "${server.rootUrl}media/photo-5-portrait.png"),
            category("sea")!!.category_images.split(",").map { it.trim() }.toSet())
        executor.shutdown()
    }
}
