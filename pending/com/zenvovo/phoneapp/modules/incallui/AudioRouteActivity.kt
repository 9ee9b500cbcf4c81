package com.zenvovo.phoneapp.modules.incallui

import app.dialer.groupactions.ActionClickListener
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
import builders.permissionsBuilder
import com.google.api.client.util.store.n_2
import com.zenvovo.phoneapp.R
import databinding.AudioRouteBinding
import app.ui.binding.BluetoothItemBinding
import grants.isGranted
import calls.ContactCallHelper
import helpers.ShowWhenLockedHelper
import helpers.TurnScreenOnHelper
import app.incallui.callbacks.AudioRouteCloseListener
import app.incallui.callbacks.AudioRouteDeviceClickListener
import app.incallui.callbacks.AudioRouteDialogClickListener
import app.incallui.callbacks.CallLogger
import incall.CallManagerHelper
import incall.DefaultRouteClickListener
import app.incallui.callbacks.ViewCategoriesHandler
import logging.Logger
import requests.PermissionRequest
import theme.isDarkMode
import views.setTint
import views.setVisible
import views.showToast
import java.lang.reflect.InvocationTargetException

class AudioRouteActivity: AppCompatActivity(), AudioStateManager.AudioStateListener,
    CallManager.CallStateListener {
    val binding: AudioRouteBinding by lazy(LazyThreadSafetyMode.NONE) {
        AudioRouteBinding.inflate(layoutInflater)
    }

    val bluetoothPermissionRequestCode = 1


    override fun onCallStateChanged(callManager: CallManager) {
        if (callManager.hasActiveCall()) {
            updateAudioButtons()
        } else {
            finish()
        }
    }

    override fun onAudioStateChanged(audioState: CallAudioState) {
        updateAudioButtons()
    }

    override fun onStateChanged(callItem: CallItem) {
        // Ignore
    }

    override fun onRouteChanged(callItem: CallItem) {
        // Ignore
    }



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


    fun switchToBluetoothRoute(device: BluetoothDevice) {
        try {
            InCallPresenter.getInstance().setAudioRouteRequest(
                CallAudioState.ROUTE_BLUETOOTH,
                true
            )

            val audioManager = CallManagerHelper.getInstance()
            val bluetoothDevices = device.uuids
            val uuid = bluetoothDevices.first()
            val deviceName = getDeviceName(device)
            val service = audioManager.inCallService

            if (service != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    service.requestBluetoothAudio(device)
                }
            } else {
                Logger.error("error setBluetoothRoute, mInCallService is null")
            }

            finish()
        } catch (e: Exception) {
            e.printStackTrace()
            showToast(this@AudioRouteActivity, getString(R.string.unable_to_switch_devices))
        }
    }


    fun updateAudioButtons() = with(AudioStateManager) {
        refreshBluetoothDevices()

        val routeMask = supportedRouteMask
        val showSpeaker = CallAudioState.ROUTE_SPEAKER == routeMask and CallAudioState.ROUTE_SPEAKER
        val showBluetooth = CallAudioState.ROUTE_BLUETOOTH == routeMask and CallAudioState.ROUTE_BLUETOOTH

        if (!showBluetooth) {
            finish()
        }

        val speakerOn: Boolean
        val earAudioOn: Boolean
        val bluetoothAudioOn: Boolean
        if (showBluetooth) {
            if (CallAudioState.ROUTE_BLUETOOTH == currentAudioState!!.route) {
                bluetoothAudioOn = true
                speakerOn = false
                earAudioOn = false
            } else if (CallAudioState.ROUTE_SPEAKER != currentAudioState!!.route) {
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
            if (!showSpeaker) {
                CallLogger.logInContext(this@AudioRouteActivity, "updateAudioButtons - disabled...")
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
            setTint(speakerIcon, getColor(R.color.colorTextPrimary))
            setTint(earpieceIcon, getColor(R.color.colorTextPrimary))
            speakerLabel.setTextColor(getColor(R.color.colorTextPrimary))
            earpieceLabel.setTextColor(getColor(R.color.colorTextPrimary))

            speakerRow.setOnClickListener(
                AudioRouteDialogClickListener(
                    this@AudioRouteActivity,
                    0
                )
            )

            closeButton.setOnClickListener(
                AudioRouteCloseListener(this@AudioRouteActivity, 0)
            )

            if (!bluetoothAudioOn) {
                if (speakerOn) {
                    setTint(speakerIcon, getColor(R.color.dialer_theme_color))
                    speakerLabel.setTextColor(getColor(R.color.dialer_theme_color))
                } else if (earAudioOn) {
                    setTint(earpieceIcon, getColor(R.color.dialer_theme_color))
                    earpieceLabel.setTextColor(getColor(R.color.dialer_theme_color))
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            ShowWhenLockedHelper.enable(this@AudioRouteActivity)
            TurnScreenOnHelper.enable(this@AudioRouteActivity)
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

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager

                n_2.c(keyguardManager, this@AudioRouteActivity)
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, ViewCategoriesHandler(this))

        binding.root.setOnClickListener(
            ActionClickListener(this@AudioRouteActivity, 1)
        )

        updateAudioButtons()

        try {
            // Light system bar icons unless the dark theme is active
            WindowInsetsControllerCompat(window, binding.root).run {
                isAppearanceLightStatusBars = !isDarkMode(this@AudioRouteActivity)
                isAppearanceLightNavigationBars = !isDarkMode(this@AudioRouteActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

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


    override fun onStart() {
        CallManager.addListener(this@AudioRouteActivity)
        AudioStateManager.addListener(this@AudioRouteActivity)
        super.onStart()
    }

    override fun onStop() {
        CallManager.removeListener(this@AudioRouteActivity)
        AudioStateManager.removeListener(this@AudioRouteActivity)
        super.onStop()
    }



    fun refreshBluetoothDevices() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            val hasBluetoothPermission =
                ContactCallHelper.hasPermission(
                    this@AudioRouteActivity,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                )

            if (!hasBluetoothPermission && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val request = permissionsBuilder(
                    this@AudioRouteActivity,
                    android.Manifest.permission.BLUETOOTH_CONNECT
                ).build()
                request.addListener(object : PermissionRequest.PermissionResultListener {
                    override fun onPermissionResult(results: ArrayList<String>) {
                        if (isGranted(results)) {
                            // Permission granted - proceed
                            refreshBluetoothDevices()
                        }
                        request.removeListener(this)
                    }
                })
                request.send()
            }

            val audioState = AudioStateManager.currentAudioState
            val devices = audioState?.supportedBluetoothDevices?.toList()
                ?: emptyList()

            CallLogger.logTagged("BluetoothDevice", "Device connected: ${devices.size}")

            binding.apply {
                bluetoothContainer.removeAllViews()
                devices.forEach { device ->
                    val deviceName = getDeviceName(device)
                    CallLogger.logTagged(
                        "BluetoothDevice",
                        "Device connected: $deviceName, Address: ${device.address}"
                    )

                    //If audio state is currently bluetooth then change the color and only for current
                    val isConnected = audioState?.run {
                        route == CallAudioState.ROUTE_BLUETOOTH &&
                                (devices.size == 1 ||
                                        device == activeBluetoothDevice)
                    } ?: false

                    BluetoothItemBinding.inflate(layoutInflater).apply {
                        btText.text = deviceName
                        setTint(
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
                        rootLayout.setOnClickListener(
                            AudioRouteDeviceClickListener(
                                0,
                                this@AudioRouteActivity,
                                device
                            )
                        )
                        bluetoothContainer.addView(rootLayout)
                    }
                }
            }
        } else {
            binding.apply {
                bluetoothContainer.removeAllViews()
                BluetoothItemBinding.inflate(layoutInflater).apply {
                    btText.text = getString(R.string.audio_mode_bluetooth)
                    rootLayout.setOnClickListener(
                        DefaultRouteClickListener(
                            this@AudioRouteActivity,
                            0
                        )
                    )
                    bluetoothContainer.addView(rootLayout)
                }
            }
            return
        }
    }
}
