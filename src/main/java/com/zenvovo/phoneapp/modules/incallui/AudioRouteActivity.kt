/*
 * Shows a picker for the call audio route that can appear over the lock screen, listing speaker,
 * earpiece and each supported Bluetooth device taken from the current CallAudioState in
 * AudioStateManager. While started, the activity listens to CallManager and AudioStateManager, and
 * every call or audio change reruns updateAudioButtons. That method first rebuilds the Bluetooth
 * rows and then highlights the active route. Choosing a Bluetooth row switches the route through
 * InCallPresenter and, on Android P and later, asks the in-call service for that specific device
 * before closing. The screen closes once no call remains active.
 */
package com.zenvovo.phoneapp.modules.incallui

import android.app.KeyguardManager
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.telecom.CallAudioState
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.zenvovo.phoneapp.R
import databinding.AudioRouteBinding
import android.Manifest
import androidx.core.view.WindowInsetsCompat
import app.incallui.callbacks.AudioRouteBindingFactory
import app.ui.binding.BluetoothItemBinding
import calls.ContactCallHelper
import app.incallui.callbacks.AudioRouteCloseListener
import app.incallui.callbacks.AudioRouteDialogClickListener
import app.incallui.callbacks.CallLogger
import callsupport.CallManagerHelper
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import utils.isDarkMode
import utils.applyTint
import utils.ViewUtils.setVisible
import utils.ViewUtils.showToast
import java.lang.reflect.InvocationTargetException

class AudioRouteActivity: AppCompatActivity(), AudioStateManager.Listener,
    CallManager.CallListener {
    /**
     * Created on first access through AudioRouteBindingFactory with LazyThreadSafetyMode.NONE,
     * which skips synchronization, so it is meant for single-thread use; onCreate touches it first
     * through setContentView.
     */
    val binding: AudioRouteBinding by lazy(LazyThreadSafetyMode.NONE, AudioRouteBindingFactory(this))

    /**
     * Compared in onRequestPermissionsResult; results with any other request code only reach
     * super.
     */
    val bluetoothPermissionRequestCode = 1


    /**
     * Keeps the picker current while any call has not ended; once every call has ended, or the
     * call list is empty, the activity closes.
     */
    override fun onCallStateChanged(callManager: CallManager) {
        if (callManager.calls.any { !it.callState.isEnded }) {
            updateAudioButtons()
        } else {
            finish()
        }
    }

    override fun onAudioStateChanged(audioState: CallAudioState) {
        updateAudioButtons()
    }

    override fun onCallDetailsChanged(call: CallItem) {
        // Ignore
    }

    override fun onCallAudioChanged(call: CallItem) {
        // Ignore
    }



    /**
     * Reads the Bluetooth alias by reflection on the getAliasName method, made accessible first. A
     * null result, a missing method, an invocation or access failure, or any other exception all
     * end in getFallbackDeviceName instead of reaching the caller.
     */
    fun getDeviceName(device: BluetoothDevice): String {
        return try {
            val method = device.javaClass.getDeclaredMethod("getAliasName")
            method.isAccessible = true
            method.invoke(device)?.toString()
                ?: getFallbackDeviceName(device)

        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            getFallbackDeviceName(device)
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            getFallbackDeviceName(device)
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            getFallbackDeviceName(device)
        } catch (e: Exception) {
            e.printStackTrace()
            getFallbackDeviceName(device)
        }
    }

    /**
     * Returns a safe fallback device name if getAliasName() fails.
     */
    fun getFallbackDeviceName(device: BluetoothDevice): String {
        // The platform name is read only when BLUETOOTH_CONNECT is granted; without it, or if the
        // read throws, the localized generic Bluetooth label is returned.
        try {
            if (ContactCallHelper.hasPermission(
                    this@AudioRouteActivity,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )
            ) {
                return device.name
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Return a generic name instead of null/unknown
        return getString(R.string.audio_mode_bluetooth)
    }


    /**
     * Sets the Bluetooth route first, then on Android P and later asks the in-call service held by
     * CallManagerHelper for this device; a null service is logged rather than thrown. The activity
     * closes on success, while any exception keeps it open and shows a toast.
     */
    fun switchToBluetoothRoute(device: BluetoothDevice) {
        try {
            InCallPresenter.getInstance().setAudioRoute(
                CallAudioState.ROUTE_BLUETOOTH
            )

            val audioManager = CallManagerHelper.getInstance()
            val bluetoothDevices = device.uuids
            val uuid = bluetoothDevices?.firstOrNull()
            val deviceName = getDeviceName(device)
            val service = audioManager.service

            if (service != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    service.requestBluetoothAudio(device)
                }
            } else {
                CallLogger.logInCallError(this, "error setBluetoothRoute, mInCallService is null")
            }

            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(this@AudioRouteActivity, getString(R.string.unable_to_switch_devices))
        }
    }


    /**
     * Rebuilds the Bluetooth rows, derives which buttons to show from the supported route bitmask
     * and picks the active route. Infix and binds tighter than ==, so each check is ROUTE == (mask
     * and ROUTE); with mask 11 (earpiece 1, Bluetooth 2, speaker 8), 11 and 8 gives 8 and 11 and 2
     * gives 2, so both rows show.
     */
    fun updateAudioButtons() = with(AudioStateManager) {
        refreshBluetoothDevices()

        val routeMask = supportedRouteMask
        val showSpeaker = CallAudioState.ROUTE_SPEAKER == routeMask and CallAudioState.ROUTE_SPEAKER
        val showBluetooth = CallAudioState.ROUTE_BLUETOOTH == routeMask and CallAudioState.ROUTE_BLUETOOTH

        // Without a Bluetooth route the picker requests its own close, yet the rest of this call
        // still runs and updates the views.
        if (!showBluetooth) {
            finish()
        }

        val speakerOn: Boolean
        val earAudioOn: Boolean
        val bluetoothAudioOn: Boolean
        // Exactly one of the three flags ends up true; any route other than Bluetooth or speaker,
        // such as a wired headset, counts as earpiece.
        if (showBluetooth) {
            if (CallAudioState.ROUTE_BLUETOOTH == audioState.route) {
                bluetoothAudioOn = true
                speakerOn = false
                earAudioOn = false
            } else if (CallAudioState.ROUTE_SPEAKER != audioState.route) {
                // For now, don't distinguish between wired and earpiece.
                bluetoothAudioOn = false
                speakerOn = false
                earAudioOn = true
            } else {
                bluetoothAudioOn = false
                speakerOn = true
                earAudioOn = false
            }
        } else {
            // When Bluetooth is not supported, the speaker is marked active whatever the current
            // route is.
            if (!showSpeaker) {
                CallLogger.logInCallDebug(this@AudioRouteActivity, "updateAudioButtons - disabled...")
            }
            bluetoothAudioOn = false
            speakerOn = true
            earAudioOn = false
        }

        binding.run{
            val speakerButton = speakerRow
            val earpieceLabel = earpieceLabel
            val speakerLabel = speakerLabel
            val earpieceIcon = earpieceIcon
            val speakerIcon = speakerIcon
            val closeButton = closeButton

            setVisible(speakerButton, showSpeaker)
            setVisible(bluetoothContainer, showBluetooth)
            setVisible(closeButton, true)
            // Every icon and label is reset to the primary color before the active one is
            // recolored, because this method runs again on each change and would otherwise leave a
            // stale highlight.
            applyTint(speakerIcon, getColor(R.color.colorTextPrimary))
            applyTint(earpieceIcon, getColor(R.color.colorTextPrimary))
            speakerLabel.setTextColor(getColor(R.color.colorTextPrimary))
            earpieceLabel.setTextColor(getColor(R.color.colorTextPrimary))

            // Both click listeners are set again on each refresh; a view holds a single click
            // listener, so this replaces rather than stacks them.
            speakerRow.setOnClickListener(
                AudioRouteDialogClickListener(
                    this@AudioRouteActivity,
                    0
                )
            )

            closeButton.setOnClickListener(
                AudioRouteCloseListener(this@AudioRouteActivity, 0)
            )

            // When Bluetooth is active, neither the speaker row nor the earpiece row is
            // highlighted; the Bluetooth row color comes from refreshBluetoothDevices.
            if (!bluetoothAudioOn) {
                if (speakerOn) {
                    applyTint(speakerIcon, getColor(R.color.dialer_theme_color))
                    speakerLabel.setTextColor(getColor(R.color.dialer_theme_color))
                } else if (earAudioOn) {
                    applyTint(earpieceIcon, getColor(R.color.dialer_theme_color))
                    earpieceLabel.setTextColor(getColor(R.color.dialer_theme_color))
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // Lets the picker appear over the lock screen and wake the display: through the activity
        // methods from Android O_MR1, through window flags on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
        else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)

            window.addFlags(
                WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_IGNORE_CHEEK_PRESSES or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        // The keyguard dismissal request is made only from O up to, but not including, S; the
        // dismiss flag is added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

                keyguardManager.requestDismissKeyguard(this@AudioRouteActivity, null)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        // Pads only the bottom of the container by the system bar inset and returns CONSUMED, so
        // child views receive no further insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            // Apply bottom system bar (nav bar / gesture area) padding
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val container = binding.container
            val safeBottom = systemBars.bottom

            container.setPadding(
                container.paddingLeft,
                container.paddingTop,
                container.paddingRight,
                safeBottom
            )
            WindowInsetsCompat.CONSUMED
        }

        // Tapping the root outside the rows closes the picker.
        binding.root.setOnClickListener {
            finish()
        }

        // Fills the rows once before any listener callback arrives.
        updateAudioButtons()

        // Failures while setting the bar appearance are only printed, so they never abort
        // onCreate.
        try {
            // Light system bar icons unless the dark theme is active
            WindowInsetsControllerCompat(window, binding.root).run {
                isAppearanceLightStatusBars = !this@AudioRouteActivity.isDarkMode
                isAppearanceLightNavigationBars = !this@AudioRouteActivity.isDarkMode
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the first grant result is checked; on grant the Bluetooth list is rebuilt.
        if (requestCode == bluetoothPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted, refresh devices
                refreshBluetoothDevices()
            } else {
                // Permission denied, inform user
                Toast.makeText(
                    this,
                    "Bluetooth permission required to access devices",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Listeners are added in onStart and removed in onStop, so updates run only while the activity
     * is visible and each registration is paired with a removal.
     */
    override fun onStart() {
        CallManager.shared.addListener(this@AudioRouteActivity)
        AudioStateManager.addListener(this@AudioRouteActivity)
        super.onStart()
    }

    override fun onStop() {
        CallManager.shared.removeListener(this@AudioRouteActivity)
        AudioStateManager.removeListener(this@AudioRouteActivity)
        super.onStop()
    }



    /**
     * Clears and repopulates bluetoothContainer from the current audio state. On Android P and
     * later each supported device gets its own row; before P a single generic row routes to
     * Bluetooth without choosing a device.
     */
    fun refreshBluetoothDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val hasBluetoothPermission =
                ContactCallHelper.hasPermission(
                    this@AudioRouteActivity,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )

            // On Android S and later a missing BLUETOOTH_CONNECT triggers a request whose listener
            // removes itself after one result and reruns this method if granted; the list below is
            // still built right away.
            if (!hasBluetoothPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val request = this@AudioRouteActivity.permissionsBuilder(
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ).build()
                request.addListener(object : PermissionRequest.Listener {
                    override fun onPermissionsResult(result: List<PermissionStatus>) {
                        if (result.allGranted()) {
                            // Permission granted - proceed
                            refreshBluetoothDevices()
                        }
                        request.removeListener(this)
                    }
                })
                request.send()
            }

            val audioState = AudioStateManager.audioState
            // A null audio state or device collection yields an empty list, leaving the container
            // empty.
            val devices = audioState?.supportedBluetoothDevices?.toList()
                ?: emptyList()

            CallLogger.logPair("BluetoothDevice", "Device connected: ${devices.size}")

            binding.apply {
                bluetoothContainer.removeAllViews()
                devices.forEach { device ->
                    val deviceName = getDeviceName(device)
                    CallLogger.logPair(
                        "BluetoothDevice",
                        "Device connected: $deviceName, Address: ${device.address}"
                    )

                    //If audio state is currently bluetooth then change the color and only for current
                    val isConnected = audioState?.run {
                        // A row is highlighted only while the route is Bluetooth, and then either
                        // when it is the sole device or when it equals activeBluetoothDevice; with
                        // devices A and B and B active, only B is highlighted.
                        route == CallAudioState.ROUTE_BLUETOOTH &&
                                (devices.size == 1 ||
                                        device == activeBluetoothDevice)
                    } ?: false

                    BluetoothItemBinding.inflate(layoutInflater).apply {
                        btText.text = deviceName
                        applyTint(
                            btIcon,
                            if (isConnected) getColor(
                                R.color.dialer_theme_color
                            ) else getColor(
                                R.color.colorTextPrimary
                            )
                        )
                        btText.setTextColor(
                            if (isConnected) getColor(
                                R.color.dialer_theme_color
                            ) else getColor(
                                R.color.colorTextPrimary
                            )
                        )
                        btText.text = deviceName
                        rootLayout.setOnClickListener {
                            // Each tap checks the permission again; on API 31 and later a missing
                            // grant goes through BluetoothPermissionSwitchCallback with this
                            // device, while older versions, which lack BLUETOOTH_CONNECT, switch
                            // at once.
                            if (!ContactCallHelper.hasPermission(this@AudioRouteActivity, Manifest.permission.BLUETOOTH_CONNECT)) {
                                if (Build.VERSION.SDK_INT >= 31) {
                                    val request = this@AudioRouteActivity.permissionsBuilder(Manifest.permission.BLUETOOTH_CONNECT).build()
                                    val callback = BluetoothPermissionSwitchCallback(request, this@AudioRouteActivity, device)
                                    request.addListener(callback)
                                    request.send()
                                } else {
                                    switchToBluetoothRoute(device)
                                }
                            } else {
                                switchToBluetoothRoute(device)
                            }
                        }
                        // Rows are added inside the loop, so they follow the iteration order of
                        // the supported device collection.
                        bluetoothContainer.addView(rootLayout)
                    }
                }
            }
        } else {
            binding.apply {
                bluetoothContainer.removeAllViews()
                BluetoothItemBinding.inflate(layoutInflater).apply {
                    btText.text = getString(R.string.audio_mode_bluetooth)
                    rootLayout.setOnClickListener {
                        // Only the route is set here, so the platform chooses which Bluetooth
                        // device carries the audio.
                        InCallPresenter.getInstance().setAudioRoute(CallAudioState.ROUTE_BLUETOOTH)
                        finish()
                    }
                    bluetoothContainer.addView(rootLayout)
                }
            }
            return
        }
    }
}
