package com.zenvovo.phoneapp.ui.activities

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.ui.fragments.CustomizeCallScreen
import ui.base.BaseActivity

// The drawer's "Customize call screen": the hub that hosts CustomizeCallScreen (the preview of the saved call screen
// and the tiles that open the answering-style, layout and background choosers).
class CustomizeCallScreenPage : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customize_call_screen_page)
        setupToolbar(findViewById<Toolbar>(R.id.toolbar), getString(R.string.customize_call_screen))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.customize_fragment, CustomizeCallScreen(), "customize_call_screen")
                .commit()
        }
    }
}
