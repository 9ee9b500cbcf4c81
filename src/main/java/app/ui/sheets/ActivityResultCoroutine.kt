/*
 * Turns a picked image URI into a file path, stores it in the shared AtomicReference and records
 * it on the fragment as a single image selection. Any failure ends in the activity's showError.
 * The class is itself a suspend function of a CoroutineScope, so an instance can be handed to
 * launch as its block.
 */
package app.ui.sheets

import android.net.Uri
import files.FileHelper
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import utils.log
import utils.showError

class ActivityResultCoroutine(
    val uri: Uri,
    val assignPickerFragment: AssignPickerFragment,
    val imagePath: AtomicReference<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null result means the URI could not be resolved, and control falls through to the
        // error at the end.
        val path = FileHelper.getPathFromUri(uri)
        if (path != null) {
            imagePath.set(path)
            log("Result image - $uri")
            log("Result image path - ${imagePath.get()}")
            val selectedPath = imagePath.get()
            if (selectedPath != null) {
                assignPickerFragment.saveSelection("CB_SINGLE", mediaType = "MEDIA_IMAGE", mediaPath = selectedPath)
                return
            }
            val activity = assignPickerFragment.activity
            if (activity != null) {
                activity.showError()
                return
            }
        }
        assignPickerFragment.activity?.showError()
    }
}
