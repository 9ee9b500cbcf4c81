package results

import android.Manifest
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.karumi.dexter.Dexter
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewer
import com.zenvovo.phoneapp.ui.activities.background.FullscreenImageViewerPermissionListener

// The contact picked for the viewer's image (AdsFreeRewardHandler's Uri branch): read after asking for the contacts
// permission, then offered the image as its background.
class ImagePickerResultCallback(private val viewer: FullscreenImageViewer) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        Dexter.withContext(viewer)
            .withPermission(Manifest.permission.READ_CONTACTS)
            .withListener(FullscreenImageViewerPermissionListener(uri, viewer))
            .onSameThread()
            .check()
    }
}
