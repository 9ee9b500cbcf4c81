package com.zenvovo.phoneapp.customize

import android.Manifest
import android.os.Looper
import android.provider.ContactsContract
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.fragments.groups.GroupDetailFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

private fun idle() = shadowOf(Looper.getMainLooper()).idle()

// The main screen's group "Family" with Alice in it, opened from the groups tab; Bob is in no group
fun familyDetail(app: AppClass): Pair<DialerActivityv2, GroupDetailFragment> {
    val contacts = FakeProvider.contacts()
    contacts.addContact(1, "Alice Moreau", "5550101")
    contacts.addContact(2, "Bob Martin", "5550202")
    val groupId = contacts.add(ContactsContract.Groups.CONTENT_URI, ContactsContract.Groups.TITLE to "Family")
    contacts.add(ContactsContract.Data.CONTENT_URI, ContactsContract.Data.CONTACT_ID to 1, ContactsContract.Data.RAW_CONTACT_ID to 1,
        ContactsContract.Data.DISPLAY_NAME to "Alice Moreau", ContactsContract.Data.DATA1 to groupId,
        ContactsContract.Data.MIMETYPE to ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
    shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_CONTACTS,
        Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_PHONE_STATE)
    val main = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get().also { idle() }
    main.binding.searchBar.groups.performClick()
    idle()
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
    val groups = host.childFragmentManager.primaryNavigationFragment!!
    val list = groups.requireView().findViewById<RecyclerView>(R.id.list)
    awaitTrue { idle(); list.adapter!!.itemCount == 1 }
    list.apply { measure(0, 0); layout(0, 0, 1000, 2000) }.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    idle()
    return main to host.childFragmentManager.primaryNavigationFragment as GroupDetailFragment
}

fun GroupDetailFragment.tapBackgroundMenu() {
    requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.change_background, 0)
    idle()
}

fun GroupDetailFragment.stored() = runBlocking { viewModel.assignedContactsRepo.getAssignedContactForGroupIdNow(groupIdShown()) }

fun GroupDetailFragment.groupIdShown() = viewModel.currentlyViewingGroup!!.id!!
