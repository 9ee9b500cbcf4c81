package com.zenvovo.phoneapp.dialer

import android.app.role.RoleManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.ui.sheets.ConfirmBottomSheet
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.FirstLaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstLaunchTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    // The README's start command: the launcher activity as a phone's launcher opens it, its window saved under target/
    @Test
    fun launcherOpensTheFirstLaunchScreen() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(FirstLaunchActivity::class.java, launch).setup()
        // the launcher entry is the chosen app icon's alias of FirstLaunchActivity
        assertEquals(FirstLaunchActivity::class.java.name, app.packageManager.resolveActivity(launch, 0)!!.activityInfo.targetActivity)
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/launcher.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Launcher screenshot: ${file.absolutePath}")
    }

    @Test
    fun newUserIsAskedForTheDialerRoleThenReachesTheMainScreen() {
        val roles = shadowOf(app.getSystemService(RoleManager::class.java))
        roles.addAvailableRole(RoleManager.ROLE_DIALER)
        val activity = Robolectric.buildActivity(FirstLaunchActivity::class.java).setup().get()

        activity.findViewById<android.view.View>(R.id.getStarted).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("perm_dialog") is ConfirmBottomSheet)
        activity.onNegativeClickedClicked()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, request.intent.action)
        assertEquals(FirstLaunchActivity.REQUEST_DEFAULT_DIALER, request.requestCode)

        // The system grants the role
        roles.addHeldRole(RoleManager.ROLE_DIALER)
        shadowOf(app.getSystemService(android.telecom.TelecomManager::class.java)).setDefaultDialerPackage(app.packageName)
        shadowOf(activity).receiveResult(request.intent, android.app.Activity.RESULT_OK, Intent())
        assertEquals(DialerActivityv2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
