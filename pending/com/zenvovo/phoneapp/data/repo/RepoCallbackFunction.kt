/*
 * Dispatches a single-argument callback by kind, with target carrying the receiver. Kind 0 returns
 * CategoriesRepo.isNotCategoryNamed for the name in target and the given Categories. Kind 1 opens
 * this app's system settings page from the troubleshooting dialog. Kind 2 hands a tabs list view
 * holder to the activity's touchHelper. Kind 3 stores a contact's assignment and shows its call
 * screen preview. Any other kind throws IllegalArgumentException.
 */
package com.zenvovo.phoneapp.data.repo

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.q_2
import callscreen.CallScreenConfigStore
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.activities.ContactDetailActivity
import com.zenvovo.phoneapp.modules.dialer.models.CallScreenConfig
import com.zenvovo.phoneapp.ui.activities.TroubleshootActivity
import com.zenvovo.phoneapp.ui.activities.morecustomization.TabsActivity

class RepoCallbackFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CategoriesRepo.isNotCategoryNamed(target as String, p1 as Categories)
        1 -> {
            val activity = target as TroubleshootActivity
            // The cast only checks that the argument is a DialogInterface; nothing else reads it.
            p1 as DialogInterface
            // Opens the system settings page of this app
            val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
            // A package URI with this app's package name makes the details screen open for this
            // app specifically.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
            Unit
        }

        2 -> {
            val activity = target as TabsActivity
            val holder = p1 as RecyclerView.d0_2
            (activity.touchHelper as q_2).t(holder)
            Unit
        }

        3 -> {
            val activity = target as ContactDetailActivity
            val contacts = p1 as AssignedContacts?
            activity.assignedContacts = contacts
            // An assignment with an empty type counts as none, the same as null, so both cases use
            // the global configuration.
            if (contacts != null && contacts.type.isNotEmpty()) {
                activity.setupCallScreenPreview(
                    contacts.type, contacts.categoryName, contacts.mediaType, contacts.mediaPath
                )
            } else {
                // No assignment for this contact: fall back to the global call screen
                val config: CallScreenConfig = CallScreenConfigStore.currentConfig()
                activity.setupCallScreenPreview(
                    config.type, config.categoryName, config.mediaType, config.mediaPath
                )
            }
            Unit
        }

        // 4: MaterialAnswerFragment's bottom-inset padding now lives in MaterialAnswerFragment (an inline observer).
        else -> throw IllegalArgumentException("kind $kind")
    }
}
