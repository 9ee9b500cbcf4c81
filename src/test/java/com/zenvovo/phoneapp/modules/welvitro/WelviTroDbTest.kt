package com.zenvovo.phoneapp.modules.welvitro

import androidx.test.core.app.ApplicationProvider
import com.zenvovo.phoneapp.modules.welvitro.db.WelviTroDb
import com.zenvovo.phoneapp.modules.welvitro.model.Profile
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelviTroDbTest {

    @Test
    fun profilesAreStoredListedAndDeactivated() = runBlocking {
        val dao = WelviTroDb.getDatabase(ApplicationProvider.getApplicationContext()).getProfileDao()
        dao.insertProfile(Profile(name = "Meeting", action = "reject", active = true))
        val gymId = dao.insertProfile(Profile(name = "Gym", timeType = "time_repeating", days = "1,3,5"))

        assertEquals("Meeting", dao.getActiveProfile()!!.name)
        assertEquals(listOf("Gym"), dao.getRepeatingProfiles().map { it.name })
        assertEquals(setOf("Meeting", "Gym"), dao.getAllProfiles().map { it.name }.toSet())

        dao.deactivateAllProfiles()
        assertNull(dao.getActiveProfile())
        dao.setProfileActive(gymId.toInt())
        assertEquals("Gym", dao.getProfile(gymId.toInt())!!.takeIf { it.active }!!.name)
    }
}
