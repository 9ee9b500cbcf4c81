package com.zenvovo.phoneapp

import android.content.Context
import androidx.work.impl.WorkManagerImpl
import com.zenvovo.phoneapp.data.room.DhunDb
import kotlinx.coroutines.cancel

// Robolectric builds a new application for each test, while the app's singletons (its database, WorkManager)
// would keep serving the previous test's: a test that used them stops the app's start-up work and closes and
// forgets them afterwards.
fun forgetAppSingletons(context: Context) {
    (context.applicationContext as AppClass).appScope.cancel()
    DhunDb.getDatabase(context).close()
    DhunDb::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
}

