package com.zenvovo.phoneapp

import android.content.Context
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import com.zenvovo.phoneapp.data.room.DhunDb
import com.zenvovo.phoneapp.modules.incallui.CallManager
import com.zenvovo.phoneapp.modules.incallui.ContactCache
import com.zenvovo.phoneapp.modules.incallui.InCallPresenter
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import kotlinx.coroutines.cancel
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

// Robolectric builds a new application for each test, while the app's singletons (its databases, WorkManager, the calls)
// would keep serving the previous test's: a test that used them stops the app's start-up work and closes and
// forgets them afterwards.
fun forgetAppSingletons(context: Context) {
    (context.applicationContext as AppClass).appScope.cancel()
    DhunDb.getDatabase(context).close()
    DhunDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    InCallPresenter.getInstance().clear()
    CallManager.shared.clear()
    ContactCache.getInstance(context).clear()
    WelviTroDb.getDatabase(context).close()
    WelviTroDb::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
}


// Waits (running the main looper) until the app's background work made the condition true.
fun awaitTrue(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 20_000
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}
