/*
 * Handles the outcome of a Dexter permission request made for a contact Uri picked on the
 * fullscreen viewer. When the permission is granted, it turns the Uri into contact data. If that
 * contact has at least one phone number, it runs DownloadMediaCoroutine on the viewer's
 * lifecycleScope, which is cancelled when the activity is destroyed. A permanent denial sends the
 * user to the app's system settings page, and any other denial only explains the restriction in a
 * toast.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import com.zenvovo.phoneapp.R
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.launch
import app.callbacks.DownloadMediaCoroutine
import app.helpers.pickAssignedContact
import utils.ViewUtils

class FullscreenImageViewerPermissionListener(private val uri: Uri?, private val viewer: FullscreenImageViewer) :
    PermissionListener {

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // A null Uri means no contact was chosen, so a granted permission then does nothing.
        uri?.let {

            val contactPickerData = pickAssignedContact(viewer, uri)
            // A null result from pickAssignedContact is ignored silently, while a contact with
            // zero numbers gets an explanatory toast instead.
            contactPickerData?.let {
                if (it.contactNumbers().isNotEmpty()) {
                    viewer.lifecycleScope.launch { DownloadMediaCoroutine(viewer, it).run() }
                } else {
                    ViewUtils.showToast(
                        viewer,
                        viewer.getString(R.string.no_phone_numbers_found_in_this_contact)
                    )
                }
            }
        }
    }


    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        if (response != null && response.isPermanentlyDenied) {
            val intent =
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri =
                Uri.fromParts("package", viewer.packageName, null)
            intent.data = uri
            try {
                // The catch covers devices where no activity can handle the application-details
                // settings intent.
                viewer.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                ViewUtils.showToast(
                    viewer,
                    viewer.getString(R.string.no_app_cound)
                )
            }
        } else {
            ViewUtils.showToast(
                viewer,
                viewer.getString(R.string.without_permission_you_can_t_set_background)
            )
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        request: PermissionRequest?,
        token: PermissionToken?
    ) {
        // Continuing without a custom rationale lets the system permission dialog appear straight
        // away.
        token?.continuePermissionRequest()
    }
}
