/*
 * Runs as a coroutine body that turns a picked image URI into a file path and saves it as the
 * MEDIA_IMAGE background config. The path is also stored in a reference shared with the caller,
 * and any failure to resolve it shows an error on the screen.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.net.Uri
import files.FileHelper
import kotlinx.coroutines.CoroutineScope
import utils.ViewUtils
import java.util.concurrent.atomic.AtomicReference

class ActivityResultImageCoroutine(
        private val uri: Uri,
        private val backgrounds: Backgrounds,
        private val pathRef: AtomicReference<String?>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A URI that FileHelper cannot resolve yields null and goes straight to the outer error
        // branch.
        FileHelper.getPathFromUri(uri)?.let {
            pathRef.set(it)
            ViewUtils.log("Result image - $uri")
            ViewUtils.log("Result image path - ${pathRef.get()}")
            // The path is read back from the shared reference, so the inner error shows only if it
            // was cleared after being set.
            pathRef.get()?.let { path ->
                backgrounds.saveNewConfig("MEDIA_IMAGE", path)
            } ?: ViewUtils.showError(backgrounds)
        } ?: ViewUtils.showError(backgrounds)
    }

}
