/*
 * Deferred avatar load for a recent call's image view.
 */
package app.dialer.list

import android.widget.ImageView
import models.RecentCall

class ImageTagRunnable(
    private val imageView: ImageView,
    private val tag: String,
    private val adapter: ContactSearchAdapter,
    private val url: String,
    private val call: RecentCall,
) : Runnable {
    override fun run() {
        // Loads only if the tag is unchanged, so a view re-tagged in the meantime keeps its newer
        // avatar.
        if (imageView.tag == tag) {
            adapter.contactsHelper.loadAvatar(
                url,
                imageView,
                call.number,
            )
        }
    }
}
