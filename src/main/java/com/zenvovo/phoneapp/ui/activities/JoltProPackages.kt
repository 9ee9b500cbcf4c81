package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenvovo.phoneapp.R

// The Jolt Pro plans screen, opened from the trial / ads-free expiry notification.
class JoltProPackages : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.jolt_pro)
    }
}
