package app.dialer.list

import android.widget.ImageView
import models.RecentCall

// Background task of ContactSearchAdapter.bindImage: finds the saved contact of a recent number and, when it
// has a photo, remembers it under the row's name and shows it (if the view still shows that row).
class ContactImageLoadRunnable(
    private val adapter: ContactSearchAdapter,
    private val name: String,
    private val call: RecentCall,
    private val imageView: ImageView,
) : () -> Unit {
    override fun invoke() {
        try {
            val contact = adapter.contactsHelper.getContactByNumber(call.number)
            val url = contact?.photoUri.orEmpty()
            if (url.isEmpty()) return
            synchronized(adapter.lock) { adapter.resolvedNames[name] = url }
            imageView.post(ImageTagRunnable(imageView, name, adapter, url, call))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            synchronized(adapter.lock) { adapter.pendingNames.remove(name) }
        }
    }
}
