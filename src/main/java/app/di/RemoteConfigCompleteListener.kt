/*
 * Handles completion of a Boolean task by queueing unique download work and then logging the
 * task's result. Each step has its own try, so a failure in one does not stop the other.
 */
package app.di

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zenvovo.phoneapp.background.DownloadWork
import app.cache.ReminderScheduler
import utils.ViewUtils

class RemoteConfigCompleteListener : OnCompleteListener<Boolean>{
    companion object {
        /**
         * A null on either side becomes "null", for example null.concat("x") gives "nullx".
         */
        @JvmStatic
        fun String?.concat(str: String?): String = this + str
    }
    override fun onComplete(task: Task<Boolean>) {
        try{
            ReminderScheduler.enqueueUniqueWork(DownloadWork::class.java, "download_work")
            Unit
        }
        catch (e: Exception){
            e.printStackTrace()
            Result.failure<Unit>(e)
        }

        try{
            // task.result throws for a failed or unfinished task. In that case the catch prints
            // the exception and neither log line runs.
            val updated = task.result
            if (task.isSuccessful) {
                ViewUtils.log("Config params updated 1: ${task.result}"

                    )
            } else {
                ViewUtils.log("Config params updated 2: $updated"
                    )
            }
        }
        catch (e:java.lang.Exception){
            e.printStackTrace()
        }

    }


}
