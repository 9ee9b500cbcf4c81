package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import com.zenvovo.phoneapp.modules.welvitro.model.ManagedCall

@Dao
interface ManagedCallDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(call: ManagedCall)
}
