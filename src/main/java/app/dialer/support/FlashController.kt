/*
 * Blinks the device torch from a coroutine and can switch it off, using the camera service taken
 * from the given RingtoneService. startFlash launches a loop that flips the torch every 300 ms
 * until its scope is no longer active, and torchOn records which state was last set. Both paths
 * find the camera through ensureCameraId, which caches the first camera id in cameraId, and they
 * catch camera errors so a failing torch does not end the loop.
 */
package app.dialer.support

import android.content.Context
import android.hardware.camera2.CameraManager
import com.zenvovo.phoneapp.modules.dialer.services.RingtoneService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class FlashController(val service: RingtoneService) {

    var torchOn = false
    var torchJob: Job? = null
    var cameraId: String = ""

    fun getCameraManager(): CameraManager? = try {
        service.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    } catch (_: Exception) {
        null
    }

    /**
     * Returns true once a camera id is known. While cameraId is empty, each call asks the camera
     * service again and takes the first listed id, so on a device that lists no cameras it keeps
     * returning false.
     */
    fun ensureCameraId(): Boolean {
        return try {
            if (cameraId.isEmpty()) {
                val manager = getCameraManager()
                val cameraIds = manager?.cameraIdList
                if (!cameraIds.isNullOrEmpty()) cameraId = cameraIds[0]
            }
            cameraId.isNotEmpty()
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun turnOff() {
        try {
            if (!ensureCameraId()) return
            val manager = getCameraManager()
            manager?.let {
                try {
                    it.setTorchMode(cameraId, false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // torchOn is cleared even when setTorchMode throws, so the loop's next pass tries
                // to switch the torch on again.
                torchOn = false
            }
        } catch (_: Exception) { }
    }

    /** Starts blinking the torch in [scope], keeping the job in [torchJob]. */
    fun startFlash(scope: CoroutineScope) {
        torchJob = scope.launch { flashTorchLoop() }
    }

    // Toggles the torch every 300 ms while the scope is active
    private suspend fun CoroutineScope.flashTorchLoop() {

        while (isActive) {
            if (torchOn)
                turnOff()
            else {
                try {
                    if (ensureCameraId()) {
                        val manager = getCameraManager()
                        manager?.let {
                            try {
                                it.setTorchMode(cameraId, true)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            torchOn = true
                        }
                    }
                } catch (_: Exception) { }
            }
            kotlinx.coroutines.delay(300)
        }
    }


}
