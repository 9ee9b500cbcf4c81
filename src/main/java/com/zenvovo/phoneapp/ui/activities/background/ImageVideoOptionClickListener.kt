package com.zenvovo.phoneapp.ui.activities.background

import android.view.View
import app.ui.sheets.ImageVideoBs

// BackgroundPage's image/video tile (ViewClickDispatcher's branch for it): the image-or-video sheet, whose choice opens
// the matching picker.
class ImageVideoOptionClickListener(private val page: BackgroundPage) : View.OnClickListener {
    override fun onClick(view: View) {
        val handler = BackgroundPage.PermissionResultHandler(page)
        val sheet = ImageVideoBs()
        sheet.listener = handler
        sheet.show(page.supportFragmentManager, "image_video_option")
    }
}
