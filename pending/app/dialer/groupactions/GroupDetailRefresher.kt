/*
 * Runnable with two behaviours chosen by kind. Kind 0 fills the group detail fragment's info
 * layout with a random member's name, phone and photo, falling back to placeholder text when the
 * group is empty, and then schedules DetailRefreshTask after 2000 ms. Any other kind calls update
 * on a ConnectionStateListener.
 */
package app.dialer.groupactions

import android.widget.ImageView
import android.widget.TextView
import app.conference.ConnectionStateListener
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import java.util.Timer
import kotlin.random.Random

class GroupDetailRefresher(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
        val f = target as GroupDetailFragment
        val contactList = f.contacts
        // Preview a random member of the group
        val primary = if (contactList.isEmpty()) null
        else contactList.random(Random)
        
        val newName = if (primary != null) primary.displayName() else f.getString(R.string.dummy_name_2)
        // With no member, loadContactPhoto gets an empty URI together with the placeholder name.
        val newImage = primary?.photoUri ?: ""
        val newPhone = primary?.phoneNumber() ?: "0123 456 789"
                
                // A null infoLayout or missing view only skips that UI update, and the timer below
                // is still rescheduled.
                val infoLayout = f.infoLayout
                val photoSmall = infoLayout?.findViewById<ImageView>(R.id.photoSmall)
                val name = infoLayout?.findViewById<TextView>(R.id.name)
                val phoneNumber = infoLayout?.findViewById<TextView>(R.id.phoneNumber)
        
                name?.text = newName
                phoneNumber?.text = newPhone    
                photoSmall?.background = null
                photoSmall?.let { f.getContactsHelper().loadContactPhoto(newImage, it, newName) }
        
                f.refreshTimer?.cancel()
                f.refreshTimer = null
                f.refreshTimer = Timer().apply {
                   schedule(DetailRefreshTask(f), 2000)
                 }
            }
            else -> (target as ConnectionStateListener).update()
        }
    }
}
