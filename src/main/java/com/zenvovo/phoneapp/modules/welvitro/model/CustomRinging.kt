/*
 * Holds ringing settings: volume, an optional ringtone URI, and vibration, which is on by default.
 */
package com.zenvovo.phoneapp.modules.welvitro.model

import android.net.Uri

data class CustomRinging(
    var volume: Int = 0,
    var ringtoneUri: Uri? = null,
    var vibrateCalls: Boolean = true
)
