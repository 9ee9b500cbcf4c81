package com.zenvovo.phoneapp.customize

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.telecom.Call
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.cache.CacheDirectories
import app.cache.CallScreenHelper
import com.yalantis.ucrop.UCrop
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.TelecomHost
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.bindCallService
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.receive
import com.zenvovo.phoneapp.ui.activities.background.BackgroundPage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundPageTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // A share to Jolt as the system's share sheet makes it: the activity that answers ACTION_SEND of [type]
    private fun share(type: String, stream: Uri?): BackgroundPage {
        val send = Intent(Intent.ACTION_SEND).setType(type).apply { stream?.let { putExtra(Intent.EXTRA_STREAM, it) } }
        val target = app.packageManager.queryIntentActivities(send, 0).single().activityInfo
        assertEquals(BackgroundPage::class.java.name, target.name)
        return Robolectric.buildActivity(BackgroundPage::class.java, send.setClassName(app, target.name)).setup().get()
    }

    @Test
    fun aSharedImageIsCroppedAndSetForAllCalls() {
        val photo = File(app.cacheDir, "beach.png").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val page = share("image/png", Uri.fromFile(photo))
        awaitTrue { idle(); shadowOf(page).peekNextStartedActivityForResult() != null }
        // the crop screen hands back its crop, then the option sheet asks where it goes
        val crop = shadowOf(page).nextStartedActivityForResult.intent
        val cropped = crop.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(cropped.path!!), overwrite = true)
        shadowOf(page).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped))
        awaitTrue { idle(); page.supportFragmentManager.findFragmentByTag("intent_options") != null }
        page.supportFragmentManager.findFragmentByTag("intent_options")!!.requireView().findViewById<View>(R.id.for_all).performClick()
        idle()

        val saved = CallScreenHelper.loadCallConfig()
        assertEquals("CB_SINGLE" to "MEDIA_IMAGE", saved.type to saved.mediaType)
        assertTrue(saved.mediaPath.startsWith(CacheDirectories.getMediaDirectory("MEDIA_IMAGE")) && File(saved.mediaPath).exists())
        assertTrue(page.binding.imageVideoSelected.isShown)
        val service = bindCallService(app)
        val call = TelecomHost().call("+15550100", Call.STATE_RINGING)
        service.receive(call)
        assertEquals(saved.mediaPath, runBlocking { service.obretiaHelper.loadConfig(call) }!!.mediaPath)
    }

    @Test
    fun aShareWithoutItsImageIsRefused() {
        val page = share("image/png", null)
        assertTrue(page.isFinishing)
        assertEquals(app.getString(R.string.unsupported_media_type), ShadowToast.getTextOfLatestToast())
    }
}
