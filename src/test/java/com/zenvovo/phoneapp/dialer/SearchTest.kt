package com.zenvovo.phoneapp.dialer

import android.Manifest
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import biz.obretia.callingtunes.modules.dialer.fragments.SearchFragment
import com.zenvovo.phoneapp.AppClass
import com.zenvovo.phoneapp.FakeProvider
import com.zenvovo.phoneapp.R
import com.zenvovo.phoneapp.awaitTrue
import com.zenvovo.phoneapp.forgetAppSingletons
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.modules.dialer.models.Contact
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val app: AppClass = ApplicationProvider.getApplicationContext()

    @After
    fun forgetSingletons() = forgetAppSingletons(app)

    @Test
    fun searchFindsContactsByNameAndByDigits() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        FakeProvider.contacts().apply {
            addContact(1, "Alice Moreau", "+33 6 12 34 56 78")
            addContact(2, "Bob Stone", "555 0100")
        }
        val activity = Robolectric.buildActivity(DialerActivityv2::class.java).setup().get()
        activity.binding.searchBar.searchBarCard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        val search = navHost.childFragmentManager.primaryNavigationFragment as SearchFragment

        val box = search.binding.searchToolbar.searchBox
        fun found() = search.adapter.items.filterIsInstance<Contact>().mapNotNull { it.display_name }
        box.setText("ali")
        awaitTrue { found() == listOf("Alice Moreau") }
        box.setText("5550")
        awaitTrue { found() == listOf("Bob Stone") }
        box.setText("")
        awaitTrue { search.adapter.items.isEmpty() }
    }
}
