package app.data.dao

import androidx.sqlite.SQLiteConnection
import androidx.room.util.SQLiteStatementUtil

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import coroutines.CoroutineLauncher


import utils.ViewUtils

class AssignedContactCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            1 -> {
                val categoriesActivity = target as ViewCategories
                val categoriesList = value as List<Categories>?
                // Pick the refreshed copy of the currently shown category
                var match: Categories? = null
                for (category in categoriesList!!) {
                    if (category.auto_id == categoriesActivity.selectedCategory!!.auto_id) {
                        match = category
                        break
                    }
                }
                if (match != null) {
                    categoriesActivity.selectedCategory = match
                    categoriesActivity.updateUi()
                }
                return Unit
            }
            else -> {
                val receiver = target as DialerActivityv2
                val token = value as StandardIntegrityManager.StandardIntegrityToken
                ViewUtils.log("Integrity Token received")
                CoroutineLauncher.launch(
                    receiver.lifecycleScope,
                    null,
                    null,
                    DialerActivityv2.IntegrityCheckCoroutine(receiver, token),
                    3
                )
                return Unit
            }
        }
    }
}
