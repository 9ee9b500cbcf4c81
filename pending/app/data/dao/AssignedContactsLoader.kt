/*
 * Serves as one function object whose work depends on the kind given at construction. Kind 0
 * treats value as a category title and p1 as an open SQLite connection, queries the assigned
 * contacts of type CB_CATEGORY in that category, and returns them as a list of AssignedContacts.
 * Any other kind treats value as the ViewAllAssignedContacts screen and p1 as a list of
 * AssignedContacts, and hands that list to the screen's adapter behind one extra leading item.
 * Both branches cast their inputs unchecked, so a kind paired with the wrong argument types fails
 * with ClassCastException inside invoke.
 */
package app.data.dao

import androidx.sqlite.SQLiteConnection


import app.data.util.CursorUtil
import com.zenvovo.phoneapp.data.model.AssignedContacts
import com.zenvovo.phoneapp.ui.activities.background.ViewAllAssignedContacts

/**
 * value and kind are fixed per instance, so one instance always runs the same branch, and the
 * caller must pass an invoke argument of the type that branch casts to.
 */
class AssignedContactsLoader(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val title = value as String?
                val _stmt = (p1 as SQLiteConnection).compileStatement("SELECT * FROM assignedcontacts where type =? and categoryName =?")
                val _result = mutableListOf<AssignedContacts>()
                try {
                    val _argIndex = 1
                    _stmt.bindString(_argIndex, "CB_CATEGORY")
                    val _argIndex1 = 2
                    val _tmpCategoryName: String? = title
                    // A null title is bound as SQL NULL; in SQL, categoryName = NULL is never
                    // true, so a null title returns an empty list rather than the rows that have
                    // no category.
                    if (_tmpCategoryName == null) {
                        _stmt.bindNull(_argIndex1)
                    } else {
                        _stmt.bindString(_argIndex1, _tmpCategoryName)
                    }
                    // Each column position is resolved by name once, before the loop, so every row
                    // is then read by index with no repeated lookup.
                    val _cursorIndexOfDbId = CursorUtil.columnIndex(_stmt, "db_id")
                    val _cursorIndexOfContactName = CursorUtil.columnIndex(_stmt, "contact_name")
                    val _cursorIndexOfContactNumber = CursorUtil.columnIndex(_stmt, "contact_number")
                    val _cursorIndexOfContactId = CursorUtil.columnIndex(_stmt, "contact_id")
                    val _cursorIndexOfType = CursorUtil.columnIndex(_stmt, "type")
                    val _cursorIndexOfCategoryName = CursorUtil.columnIndex(_stmt, "categoryName")
                    val _cursorIndexOfMediaPath = CursorUtil.columnIndex(_stmt, "mediaPath")
                    val _cursorIndexOfMediaType = CursorUtil.columnIndex(_stmt, "mediaType")
                    val _cursorIndexOfRingingType = CursorUtil.columnIndex(_stmt, "ringingType")
                    val _cursorIndexOfRingingMediaPath = CursorUtil.columnIndex(_stmt, "ringingMediaPath")
                    val _cursorIndexOfDateTime = CursorUtil.columnIndex(_stmt, "datetime")
                    val _cursorIndexOfAssignedType = CursorUtil.columnIndex(_stmt, "assignedType")
                    val _cursorIndexOfGroupId = CursorUtil.columnIndex(_stmt, "groupId")
                    // step() moves to the next row and returns false after the last one, so a
                    // query that matches nothing leaves _result empty.
                    while (_stmt.step()) {
                        val _tmpDbId: String?
                        if (_stmt.isNull(_cursorIndexOfDbId)) {
                            _tmpDbId = null
                        } else {
                            _tmpDbId = _stmt.getString(_cursorIndexOfDbId)
                        }
                        val _tmpContactName: String?
                        if (_stmt.isNull(_cursorIndexOfContactName)) {
                            _tmpContactName = null
                        } else {
                            _tmpContactName = _stmt.getString(_cursorIndexOfContactName)
                        }
                        val _tmpContactNumber: String?
                        if (_stmt.isNull(_cursorIndexOfContactNumber)) {
                            _tmpContactNumber = null
                        } else {
                            _tmpContactNumber = _stmt.getString(_cursorIndexOfContactNumber)
                        }
                        val _tmpContactId: String?
                        if (_stmt.isNull(_cursorIndexOfContactId)) {
                            _tmpContactId = null
                        } else {
                            _tmpContactId = _stmt.getString(_cursorIndexOfContactId)
                        }
                        val _tmpType: String?
                        if (_stmt.isNull(_cursorIndexOfType)) {
                            _tmpType = null
                        } else {
                            _tmpType = _stmt.getString(_cursorIndexOfType)
                        }
                        val _tmpCategoryName: String?
                        if (_stmt.isNull(_cursorIndexOfCategoryName)) {
                            _tmpCategoryName = null
                        } else {
                            _tmpCategoryName = _stmt.getString(_cursorIndexOfCategoryName)
                        }
                        val _tmpMediaPath: String?
                        if (_stmt.isNull(_cursorIndexOfMediaPath)) {
                            _tmpMediaPath = null
                        } else {
                            _tmpMediaPath = _stmt.getString(_cursorIndexOfMediaPath)
                        }
                        val _tmpMediaType: String?
                        if (_stmt.isNull(_cursorIndexOfMediaType)) {
                            _tmpMediaType = null
                        } else {
                            _tmpMediaType = _stmt.getString(_cursorIndexOfMediaType)
                        }
                        val _tmpRingingType: String?
                        if (_stmt.isNull(_cursorIndexOfRingingType)) {
                            _tmpRingingType = null
                        } else {
                            _tmpRingingType = _stmt.getString(_cursorIndexOfRingingType)
                        }
                        val _tmpRingingMediaPath: String?
                        if (_stmt.isNull(_cursorIndexOfRingingMediaPath)) {
                            _tmpRingingMediaPath = null
                        } else {
                            _tmpRingingMediaPath = _stmt.getString(_cursorIndexOfRingingMediaPath)
                        }
                        val _tmpDateTime: Long
                        // Unlike the text columns, datetime and later groupId are read straight
                        // into a non-null Long, with no isNull test.
                        _tmpDateTime = _stmt.getLong(_cursorIndexOfDateTime)
                        val _tmpAssignedType: String?
                        if (_stmt.isNull(_cursorIndexOfAssignedType)) {
                            _tmpAssignedType = null
                        } else {
                            _tmpAssignedType = _stmt.getString(_cursorIndexOfAssignedType)
                        }
                        val _tmpGroupId: Long
                        _tmpGroupId = _stmt.getLong(_cursorIndexOfGroupId)
                        // All thirteen values are passed by position, so their order must match
                        // the AssignedContacts constructor; if either side is reordered, fields
                        // are silently swapped rather than rejected.
                        _result.add(AssignedContacts(_tmpDbId,_tmpContactName,_tmpContactNumber,_tmpContactId,_tmpType,_tmpCategoryName,_tmpMediaPath,_tmpMediaType,_tmpRingingType,_tmpRingingMediaPath,_tmpDateTime,_tmpAssignedType,_tmpGroupId))
                    }
                } finally {
                    // The finally block closes the statement even when a bind or a row read
                    // throws; the exception still reaches the caller, and no partial list is
                    // returned.
                    _stmt.close()
                }
                return _result
            }
            else -> {
                val viewAll = value as ViewAllAssignedContacts
                val list = p1 as List<AssignedContacts>
                // A new list is built and the incoming p1 list is left unchanged.
                val tempList = ArrayList<AssignedContacts>()
                // A marker item built from the single string ASSIGNED_ADD goes first, so 3 loaded
                // contacts reach the adapter as 4 items, with the marker at index 0 and the
                // contacts at indexes 1 to 3.
                tempList.add(AssignedContacts("ASSIGNED_ADD"))
                tempList.addAll(list)
                viewAll.assignedAdapter.submitList(tempList)
            }
        }
        // Only the non-zero branch reaches this line, because kind 0 returns its list earlier.
        return Unit
    }
}
