package com.zenvovo.phoneapp.customize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.telecom.Call
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import app.ui.adapter.FullscreenImageAdapter
import app.ui.sheets.AssignPickerFragment
import com.yalantis.ucrop.UCrop
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.incallui.MainCallActivity
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.CustomizeCallScreenPage
import com.zenvovo.phoneapp.ui.activities.background.Backgrounds
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.zenvovo.phoneapp.ui.activities.background.ViewAllCaegories
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundsTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun picture(file: File) = file.apply {
        parentFile!!.mkdirs()
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    // The drawer's "Customize call screen", then the hub's background tile
    private fun openBackgrounds(): Backgrounds {
        val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
        main.binding.navView.menu.performIdentifierAction(R.id.drawer_customize, 0)
        next(CustomizeCallScreenPage::class.java).findViewById<View>(R.id.buffer_layout).performClick()
        return next(Backgrounds::class.java)
    }

    // The next incoming call's screen, with the background it draws
    private fun nextCallScreen(): MainCallActivity {
        bindCallService(app).receive(TelecomHost().call("+15550100", Call.STATE_RINGING))
        return Robolectric.buildActivity(MainCallActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also {
            awaitTrue { idle(); it.binding.callBackground.drawable != null }
        }
    }

    // A downloaded category: its row and its downloaded picture
    private fun flowerCategory(): File {
        runBlocking(Dispatchers.IO) {
            DhunDb.getDatabase(app).categoriesDao().insertCategory(Categories(category_images = "https://example.com/flower.png",
                category_name = "flower", category_owner = "category_owner_user", category_type = "category_custom"))
        }
        return picture(File(CacheDirectories.getCategoryCacheDirectory("flower"), "flower.png"))
    }

    // Taps the category after the list's add tile
    private fun RecyclerView.tapFirstCategory() {
        awaitTrue { idle(); adapter?.itemCount == 2 }
        apply { measure(0, 0); layout(0, 0, 1080, 2000) }.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
    }

    // The first category's options sheet: taps the option [id]
    private fun Backgrounds.chooseOnFirstCategory(id: Int) {
        binding.catList.tapFirstCategory()
        supportFragmentManager.findFragmentByTag("category_options")!!.requireView().findViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun aCategorySetAsBackgroundIsShownByTheNextCall() {
        val downloaded = flowerCategory()
        val screen = openBackgrounds()
        screen.chooseOnFirstCategory(R.id.setAs)

        val saved = CallScreenHelper.loadCallConfig()
        assertEquals("CB_CATEGORY" to "flower", saved.type to saved.categoryName)
        val callScreen = nextCallScreen()
        assertEquals(downloaded.absolutePath, runBlocking { callScreen.callConfigLoader.loadConfig(null) }!!.getPreviewImage())
    }

    @Test
    fun viewCategoryShowsTheCategorysImages() {
        val downloaded = flowerCategory()
        val screen = openBackgrounds()
        screen.chooseOnFirstCategory(R.id.viewCategory)

        val images = next(ViewCategories::class.java).binding.imageList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        assertEquals(1, images.adapter!!.itemCount)
        assertTrue(images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imageview).drawable != null)
        assertEquals(listOf(downloaded.absolutePath), (images.adapter as app.ui.adapter.CategoryImageAdapter).paths)
    }

    // A tap on the category's image in its own screen opens it full screen: the viewer and its pager, laid out
    private fun openCategoryImageFullscreen(): Pair<FullscreenImageViewer, RecyclerView> {
        openBackgrounds().chooseOnFirstCategory(R.id.viewCategory)
        val images = next(ViewCategories::class.java).binding.imageList.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.imageview).performClick()
        val viewer = next(FullscreenImageViewer::class.java)
        return viewer to viewer.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 2000) }
    }

    @Test
    fun aTappedCategoryImageIsShownFullScreen() {
        val downloaded = flowerCategory()
        val (viewer, pager) = openCategoryImageFullscreen()

        assertEquals(listOf(downloaded.absolutePath), viewer.imageAdapter!!.items)
        val page = pager.findViewHolderForAdapterPosition(0) as FullscreenImageAdapter.ImageViewHolder
        assertTrue(page.binding.image.drawable != null)
    }

    @Test
    fun aFullScreenImageAssignedToAPickedContactIsShownOnItsCallOnly() {
        flowerCategory()
        val contacts = FakeProvider.contacts()
        contacts.addContact(1, "Alice Moreau", "5550101")
        contacts.add(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID to 1, ContactsContract.Contacts.DISPLAY_NAME to "Alice Moreau",
            ContactsContract.Contacts.PHOTO_URI to null, ContactsContract.Contacts.HAS_PHONE_NUMBER to "1")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        val (viewer, pager) = openCategoryImageFullscreen()

        (pager.findViewHolderForAdapterPosition(0) as FullscreenImageAdapter.ImageViewHolder).binding.assignToContact.performClick()
        shadowOf(viewer).receiveResult(shadowOf(viewer).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")))
        awaitTrue { idle(); viewer.supportFragmentManager.findFragmentByTag("set_something") != null }
        (viewer.supportFragmentManager.findFragmentByTag("set_something") as AssignPickerFragment).ui.saveConfig.performClick()
        awaitTrue { idle(); viewer.pendingPath.isEmpty() }

        val service = bindCallService(app)
        fun background(number: String) = TelecomHost().call(number, Call.STATE_RINGING).let { call ->
            service.receive(call)
            runBlocking { service.obretiaHelper.loadConfig(call) }!!
        }
        val alice = background("5550101")
        assertEquals("MEDIA_IMAGE", alice.mediaType)
        assertTrue(File(alice.mediaPath).exists())
        assertFalse(background("5550202").customAssigned)
    }

    @Test
    fun aGalleryImageIsCroppedSavedAndShownByTheNextCall() {
        val screen = openBackgrounds()
        while (shadowOf(screen).nextStartedActivityForResult != null) Unit // the hub's start of the screen
        screen.binding.imageBackground.performClick()
        val photo = picture(File(app.cacheDir, "beach.png"))
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        awaitTrue { idle(); shadowOf(screen).peekNextStartedActivityForResult() != null }
        // the crop screen hands back its crop
        val crop = shadowOf(screen).nextStartedActivityForResult.intent
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(screen).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        awaitTrue { idle(); CallScreenHelper.loadCallConfig().mediaType == "MEDIA_IMAGE" }

        val saved = CallScreenHelper.loadCallConfig()
        assertTrue(File(saved.mediaPath).exists())
        assertTrue(saved.mediaPath.startsWith(CacheDirectories.getMediaDirectory("MEDIA_IMAGE")))
        assertTrue(screen.binding.imageSelected.isShown)
        assertEquals(saved.mediaPath, runBlocking { nextCallScreen().callConfigLoader.loadConfig(null) }!!.mediaPath)
    }

    // As the assign sheet's category row starts it: a tapped category is handed back, not set
    @Test
    fun allCategoriesAsAPickerHandBackTheTappedCategory() {
        flowerCategory()
        val picker = Robolectric.buildActivity(ViewAllCaegories::class.java,
            Intent(app, ViewAllCaegories::class.java).putExtra("ACT_AS_PICKER", true)).setup().get()
        picker.findViewById<RecyclerView>(R.id.catList).tapFirstCategory()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("flower", (shadowOf(picker).resultIntent.getSerializableExtra("CATEGORY") as Categories).category_name)
        assertTrue(picker.isFinishing)
        assertEquals("Nature", CallScreenHelper.loadCallConfig().categoryName)
    }
}
