package app.data.dao

import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.integrity.StandardIntegrityManager
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.data.model.Categories
import com.zenvovo.phoneapp.modules.dialer.activities.DialerActivityv2
import com.zenvovo.phoneapp.ui.activities.background.ViewCategories
import coroutines.CoroutineLauncher
import database.Database
import dbutil.CursorUtil
import utils.ViewUtils

class AssignedContactCallback(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val receiver = target as String
                val statement = (value as Database).query("SELECT * FROM assignedcontacts where contact_id =? limit 1")
                try {
                    statement.bindText(1, receiver)
                    val cursorDbIdIndex = CursorUtil.getColumnIndex(statement, "db_id")
                    val cursorContactNameIndex = CursorUtil.getColumnIndex(statement, "contact_name")
                    val cursorContactNumberIndex = CursorUtil.getColumnIndex(statement, "contact_number")
                    val cursorContactIdIndex = CursorUtil.getColumnIndex(statement, "contact_id")
                    val cursorTypeIndex = CursorUtil.getColumnIndex(statement, "type")
                    val cursorCategoryNameIndex = CursorUtil.getColumnIndex(statement, "categoryName")
                    val cursorMediaPathIndex = CursorUtil.getColumnIndex(statement, "mediaPath")
                    val cursorMediaTypeIndex = CursorUtil.getColumnIndex(statement, "mediaType")
                    val cursorRingingTypeIndex = CursorUtil.getColumnIndex(statement, "ringingType")
                    val cursorRingingMediaPathIndex = CursorUtil.getColumnIndex(statement, "ringingMediaPath")
                    val cursorDatetimeIndex = CursorUtil.getColumnIndex(statement, "datetime")
                    val cursorAssignedTypeIndex = CursorUtil.getColumnIndex(statement, "assignedType")
                    val cursorGroupIdIndex = CursorUtil.getColumnIndex(statement, "groupId")
                    var result: Any? = null
                    if (statement.step()) {
                        val dbIdVal: String? = if (statement.isNull(cursorDbIdIndex)) null else statement.getText(cursorDbIdIndex)
                        val contactNameVal: String? = if (statement.isNull(cursorContactNameIndex)) null else statement.getText(cursorContactNameIndex)
                        val contactNumberVal: String? = if (statement.isNull(cursorContactNumberIndex)) null else statement.getText(cursorContactNumberIndex)
                        val contactIdVal: String? = if (statement.isNull(cursorContactIdIndex)) null else statement.getText(cursorContactIdIndex)
                        val typeVal: String? = if (statement.isNull(cursorTypeIndex)) null else statement.getText(cursorTypeIndex)
                        val categoryNameVal: String? = if (statement.isNull(cursorCategoryNameIndex)) null else statement.getText(cursorCategoryNameIndex)
                        val mediaPathVal: String? = if (statement.isNull(cursorMediaPathIndex)) null else statement.getText(cursorMediaPathIndex)
                        val mediaTypeVal: String? = if (statement.isNull(cursorMediaTypeIndex)) null else statement.getText(cursorMediaTypeIndex)
                        val ringingTypeVal: String? = if (statement.isNull(cursorRingingTypeIndex)) null else statement.getText(cursorRingingTypeIndex)
                        val ringingMediaPathVal: String? = if (statement.isNull(cursorRingingMediaPathIndex)) null else statement.getText(cursorRingingMediaPathIndex)
                        val datetimeVal = statement.getLong(cursorDatetimeIndex)
                        val assignedTypeVal: String? = if (statement.isNull(cursorAssignedTypeIndex)) null else statement.getText(cursorAssignedTypeIndex)
                        val groupIdVal = statement.getLong(cursorGroupIdIndex)
                        result = AssignedContacts(
                            dbIdVal,
                            contactNameVal,
                            contactNumberVal,
                            contactIdVal,
                            typeVal,
                            categoryNameVal,
                            mediaPathVal,
                            mediaTypeVal,
                            ringingTypeVal,
                            ringingMediaPathVal,
                            datetimeVal,
                            assignedTypeVal,
                            groupIdVal
                        )
                    }
                    return result
                } finally {
                    statement.close()
                }
            }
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
