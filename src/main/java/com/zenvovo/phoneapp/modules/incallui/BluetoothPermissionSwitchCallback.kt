/*
 * Handles the result of a permission request made before switching audio to a Bluetooth device. If
 * every permission is granted, it routes audio to that device; otherwise it shows a toast and
 * opens the app's system settings page.
 */
package com.zenvovo.phoneapp.modules.incallui

import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zenvovo.phoneapp.R
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.request.PermissionRequest
import utils.ViewUtils.showToast

class BluetoothPermissionSwitchCallback(
    private val request: PermissionRequest,
    private val activity: AudioRouteActivity,
    private val device: BluetoothDevice
) : PermissionRequest.Listener {

    override fun onPermissionsResult(result: List<PermissionStatus>) {
        val granted = result.allGranted()
        if (granted) {
            activity.switchToBluetoothRoute(device)
        } else {
            showToast(activity, "Allow Nearby Devices permission")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri

            try {
                // If no activity can handle the settings intent, the exception is caught and a
                // toast is shown instead.
                activity.startActivityForResult(intent, 101)
            } catch (e: Exception) {
                showToast(activity, activity.getString(R.string.no_app_cound))
            }
        }
        // Detaching after the first result means this listener reacts only once per request.
        request.removeListener(this)
    }
}
