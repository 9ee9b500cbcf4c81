package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall

@Dao
interface ManagedCallDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(call: ManagedCall)

    @Query("SELECT * FROM ManagedCall order by time DESC")
    fun getAllCalls(): LiveData<List<ManagedCall>>

    @Query("DELETE FROM ManagedCall")
    suspend fun deleteAll()

    @Query("DELETE FROM ManagedCall where id in (:ids)")
    suspend fun deleteLogs(ids: List<Int>)
}
