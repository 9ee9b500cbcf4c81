package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvovo.phoneapp.modules.welvitro.model.Profile

@Dao
interface ProfileDao {

    @Query("SELECT * FROM profile where id =?")
    suspend fun getProfile(id: Int): Profile?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: Profile): Long

    @Query("Update profile set active = 1 where id =?")
    suspend fun setProfileActive(id: Int)

    @Query("SELECT * FROM profile order by id DESC")
    suspend fun getAllProfiles(): List<Profile>

    @Update
    suspend fun updateProfile(profile: Profile)

    @Query("delete from profile where id =?")
    suspend fun deleteProfile(id: Int)

    // The implementation binds the constant "time_repeating" to the placeholder
    @Query("SELECT * FROM profile where timeType = 'time_repeating'")
    suspend fun getRepeatingProfiles(): List<Profile>

    @Query("SELECT * FROM profile order by id DESC")
    fun getAllProfilesFlow(): LiveData<List<Profile>>

    @Query("Update profile set active = 0")
    suspend fun deactivateAllProfiles()

    @Query("SELECT * FROM profile where active = 1")
    fun observeActiveProfile(): LiveData<Profile?>

    @Query("SELECT * FROM profile where active = 1")
    suspend fun getActiveProfile(): Profile?
}
